/*
 * Binds the control_action_button layout: a LinearLayout root with an AppCompatImageView image and
 * a TextView label. inflate builds the tree and delegates to bind. bind finds the image and then
 * the label, or throws a NullPointerException naming the first id that cannot be found.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the AndroidX AppCompatImageView. A layout entry of a plain ImageView type under
   * this id would fail the implicit cast in bind.
   */
  @NonNull
  public final AppCompatImageView controlActionButtonImage;

  @NonNull
  public final TextView controlActionButtonLabel;

  private ControlActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView controlActionButtonImage,
      @NonNull TextView controlActionButtonLabel) {
    this.rootView = rootView;
    this.controlActionButtonImage = controlActionButtonImage;
    this.controlActionButtonLabel = controlActionButtonLabel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the later addView attaches the view, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlActionButtonBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labelled block ends early on any null lookup, keeping id set to the id that was missing.
    missingId: {
      id = R.id.control_action_button_image;
      // The generic return of findChildViewById is cast by the assignment. A wrong view type
      // throws ClassCastException rather than returning null.
      AppCompatImageView controlActionButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (controlActionButtonImage == null) {
        break missingId;
      }

      // Looked up after the image, so if both are missing the message names the image id.
      id = R.id.control_action_button_label;
      TextView controlActionButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (controlActionButtonLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException at this
      // point.
      return new ControlActionButtonBinding((LinearLayout) rootView, controlActionButtonImage,
          controlActionButtonLabel);
    }
    // Turns the failing int id into its package:type/entry name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
