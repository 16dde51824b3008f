/*
 * Wraps the control_profile_button layout: a LinearLayout root holding a divider LinearLayout, an
 * ImageView, a TextView label and a ProgressBar. inflate builds the tree and hands its root to
 * bind, and bind can also be called on a tree inflated elsewhere. The binding is constructed only
 * after bind has found all four children. The first one missing aborts binding with an exception
 * carrying its resource name.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlProfileButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is bound as a LinearLayout, so the view with this id must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout controlProfileButtonDivider;

  @NonNull
  public final ImageView controlProfileButtonImage;

  @NonNull
  public final TextView controlProfileButtonLabel;

  @NonNull
  public final ProgressBar controlProfileButtonProgressbar;

  private ControlProfileButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlProfileButtonDivider, @NonNull ImageView controlProfileButtonImage,
      @NonNull TextView controlProfileButtonLabel,
      @NonNull ProgressBar controlProfileButtonProgressbar) {
    this.rootView = rootView;
    this.controlProfileButtonDivider = controlProfileButtonDivider;
    this.controlProfileButtonImage = controlProfileButtonImage;
    this.controlProfileButtonLabel = controlProfileButtonLabel;
    this.controlProfileButtonProgressbar = controlProfileButtonProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's LayoutParams; adding the root to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.control_profile_button, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlProfileButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.control_profile_button_divider;
      LinearLayout controlProfileButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileButtonDivider == null) {
        break missingId;
      }

      id = R.id.control_profile_button_image;
      ImageView controlProfileButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileButtonImage == null) {
        break missingId;
      }

      id = R.id.control_profile_button_label;
      TextView controlProfileButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileButtonLabel == null) {
        break missingId;
      }

      id = R.id.control_profile_button_progressbar;
      ProgressBar controlProfileButtonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileButtonProgressbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ControlProfileButtonBinding((LinearLayout) rootView, controlProfileButtonDivider,
          controlProfileButtonImage, controlProfileButtonLabel, controlProfileButtonProgressbar);
    }
    // id holds whichever lookup broke out. If the label and the progressbar are both absent, the
    // label is checked first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
