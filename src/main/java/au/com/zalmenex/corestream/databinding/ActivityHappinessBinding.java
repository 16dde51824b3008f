/*
 * Holds typed references to the views of the activity_happiness layout: a background image, title
 * and subtitle labels, and two button groups, each with its own image and label. inflate builds
 * the tree from the layout and hands the root to bind. bind looks up all nine children by ID in a
 * fixed order and throws on the first one absent, so a returned instance always has every field
 * set. The root must be a ConstraintLayout, because bind casts it.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityHappinessBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityHappinessBackground;

  /**
   * The confirm and deny controls are Buttons. Their images and labels are separate views held in
   * the fields next to them, not parts of the Button.
   */
  @NonNull
  public final Button activityHappinessConfirm;

  @NonNull
  public final ImageView activityHappinessConfirmImage;

  @NonNull
  public final TextView activityHappinessConfirmLabel;

  @NonNull
  public final Button activityHappinessDeny;

  @NonNull
  public final ImageView activityHappinessDenyImage;

  @NonNull
  public final TextView activityHappinessDenyLabel;

  @NonNull
  public final TextView activityHappinessSubtitleLabel;

  @NonNull
  public final TextView activityHappinessTitleLabel;

  private ActivityHappinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityHappinessBackground, @NonNull Button activityHappinessConfirm,
      @NonNull ImageView activityHappinessConfirmImage,
      @NonNull TextView activityHappinessConfirmLabel, @NonNull Button activityHappinessDeny,
      @NonNull ImageView activityHappinessDenyImage, @NonNull TextView activityHappinessDenyLabel,
      @NonNull TextView activityHappinessSubtitleLabel,
      @NonNull TextView activityHappinessTitleLabel) {
    this.rootView = rootView;
    this.activityHappinessBackground = activityHappinessBackground;
    this.activityHappinessConfirm = activityHappinessConfirm;
    this.activityHappinessConfirmImage = activityHappinessConfirmImage;
    this.activityHappinessConfirmLabel = activityHappinessConfirmLabel;
    this.activityHappinessDeny = activityHappinessDeny;
    this.activityHappinessDenyImage = activityHappinessDenyImage;
    this.activityHappinessDenyLabel = activityHappinessDenyLabel;
    this.activityHappinessSubtitleLabel = activityHappinessSubtitleLabel;
    this.activityHappinessTitleLabel = activityHappinessTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHappinessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHappinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView does it instead, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_happiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHappinessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id on the ID that failed. The
    // error after the block therefore names the first missing view in this order. For example,
    // with both deny views absent, only activity_happiness_deny is reported.
    missingId: {
      id = R.id.activity_happiness_background;
      // findChildViewById is generic and returns the declared type. A view with this ID but of
      // another class throws ClassCastException at this assignment, before the null check.
      ImageView activityHappinessBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessBackground == null) {
        break missingId;
      }

      id = R.id.activity_happiness_confirm;
      // The confirm button is checked before its image and label, so a missing button is reported
      // even if those are missing too.
      Button activityHappinessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessConfirm == null) {
        break missingId;
      }

      id = R.id.activity_happiness_confirm_image;
      ImageView activityHappinessConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessConfirmImage == null) {
        break missingId;
      }

      id = R.id.activity_happiness_confirm_label;
      TextView activityHappinessConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessConfirmLabel == null) {
        break missingId;
      }

      id = R.id.activity_happiness_deny;
      // Same order for the deny group: button first, then its image, then its label.
      Button activityHappinessDeny = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessDeny == null) {
        break missingId;
      }

      id = R.id.activity_happiness_deny_image;
      ImageView activityHappinessDenyImage = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessDenyImage == null) {
        break missingId;
      }

      id = R.id.activity_happiness_deny_label;
      TextView activityHappinessDenyLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessDenyLabel == null) {
        break missingId;
      }

      id = R.id.activity_happiness_subtitle_label;
      // The title label is looked up last, although its field is declared after the subtitle's.
      // That order only affects which missing ID is reported first.
      TextView activityHappinessSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.activity_happiness_title_label;
      TextView activityHappinessTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityHappinessTitleLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityHappinessBinding((ConstraintLayout) rootView, activityHappinessBackground,
          activityHappinessConfirm, activityHappinessConfirmImage, activityHappinessConfirmLabel,
          activityHappinessDeny, activityHappinessDenyImage, activityHappinessDenyLabel,
          activityHappinessSubtitleLabel, activityHappinessTitleLabel);
    }
    // Converts the failing integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
