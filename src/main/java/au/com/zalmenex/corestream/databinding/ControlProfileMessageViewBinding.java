/*
 * Provides the views of the control_profile_message_view layout under a ConstraintLayout root.
 * These are an image, a title, a progress bar, a RelativeLayout for buttons, and four buttons for
 * add, login, refresh and remove. The inflate overloads create the tree and delegate to bind,
 * which also works on a tree built elsewhere. bind checks eight ids in a fixed order and
 * constructs the binding only once all of them resolve, so every public field is non-null. The
 * first unresolved id is turned into its resource name and thrown.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlProfileMessageViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button controlProfileMessageAddButton;

  /**
   * Bound separately from the four Button fields; bind requires this container as well as each
   * button id.
   */
  @NonNull
  public final RelativeLayout controlProfileMessageButtonLayout;

  @NonNull
  public final ImageView controlProfileMessageImage;

  @NonNull
  public final Button controlProfileMessageLoginButton;

  @NonNull
  public final ProgressBar controlProfileMessageProgressbar;

  @NonNull
  public final Button controlProfileMessageRefreshButton;

  @NonNull
  public final Button controlProfileMessageRemoveButton;

  @NonNull
  public final TextView controlProfileMessageTitle;

  private ControlProfileMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button controlProfileMessageAddButton,
      @NonNull RelativeLayout controlProfileMessageButtonLayout,
      @NonNull ImageView controlProfileMessageImage,
      @NonNull Button controlProfileMessageLoginButton,
      @NonNull ProgressBar controlProfileMessageProgressbar,
      @NonNull Button controlProfileMessageRefreshButton,
      @NonNull Button controlProfileMessageRemoveButton,
      @NonNull TextView controlProfileMessageTitle) {
    this.rootView = rootView;
    this.controlProfileMessageAddButton = controlProfileMessageAddButton;
    this.controlProfileMessageButtonLayout = controlProfileMessageButtonLayout;
    this.controlProfileMessageImage = controlProfileMessageImage;
    this.controlProfileMessageLoginButton = controlProfileMessageLoginButton;
    this.controlProfileMessageProgressbar = controlProfileMessageProgressbar;
    this.controlProfileMessageRefreshButton = controlProfileMessageRefreshButton;
    this.controlProfileMessageRemoveButton = controlProfileMessageRemoveButton;
    this.controlProfileMessageTitle = controlProfileMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving placement to the caller, who can add getRoot to
   * a container later.
   */
  @NonNull
  public static ControlProfileMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlProfileMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives the root's LayoutParams from it. attachToRoot stays
    // false, so the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.control_profile_message_view, parent, false);
    // parent must be non-null when this is true, since addView is called on it. A null parent
    // works only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlProfileMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return and goes to the error path. Finishing all eight
    // checks returns from inside the block.
    missingId: {
      id = R.id.control_profile_message_add_button;
      Button controlProfileMessageAddButton = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageAddButton == null) {
        break missingId;
      }

      id = R.id.control_profile_message_button_layout;
      RelativeLayout controlProfileMessageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageButtonLayout == null) {
        break missingId;
      }

      id = R.id.control_profile_message_image;
      ImageView controlProfileMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageImage == null) {
        break missingId;
      }

      id = R.id.control_profile_message_login_button;
      Button controlProfileMessageLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageLoginButton == null) {
        break missingId;
      }

      id = R.id.control_profile_message_progressbar;
      ProgressBar controlProfileMessageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageProgressbar == null) {
        break missingId;
      }

      // Checks continue in order after the progress bar. For example, a layout missing only the
      // refresh button passes the first five lookups and stops here.
      id = R.id.control_profile_message_refresh_button;
      Button controlProfileMessageRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageRefreshButton == null) {
        break missingId;
      }

      id = R.id.control_profile_message_remove_button;
      Button controlProfileMessageRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageRemoveButton == null) {
        break missingId;
      }

      id = R.id.control_profile_message_title;
      TextView controlProfileMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileMessageTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException even
      // though all eight children were found.
      return new ControlProfileMessageViewBinding((ConstraintLayout) rootView,
          controlProfileMessageAddButton, controlProfileMessageButtonLayout,
          controlProfileMessageImage, controlProfileMessageLoginButton,
          controlProfileMessageProgressbar, controlProfileMessageRefreshButton,
          controlProfileMessageRemoveButton, controlProfileMessageTitle);
    }
    // Converts the failed id to its package:type/entry name. The message therefore ends with id/
    // and the layout id, such as id/control_profile_message_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
