/*
 * Holds the nine views of the control_stepper layout under a ConstraintLayout root: for each of
 * three steps, a Button, an ImageView icon and a TextView label. inflate creates the tree and
 * calls bind, and bind also works on any already inflated tree. bind looks the views up step by
 * step, button then icon then label, and constructs the binding only when all nine were found. The
 * first missing id is reported by resource name in the thrown exception.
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

public final class ControlStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped per step, and the digit in each name matches the digit in its layout id.
   * Step 2's views, for example, come from control_step_2_button, _icon and _label.
   */
  @NonNull
  public final Button controlStep1Button;

  @NonNull
  public final ImageView controlStep1Icon;

  @NonNull
  public final TextView controlStep1Label;

  @NonNull
  public final Button controlStep2Button;

  @NonNull
  public final ImageView controlStep2Icon;

  @NonNull
  public final TextView controlStep2Label;

  @NonNull
  public final Button controlStep3Button;

  @NonNull
  public final ImageView controlStep3Icon;

  @NonNull
  public final TextView controlStep3Label;

  private ControlStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button controlStep1Button, @NonNull ImageView controlStep1Icon,
      @NonNull TextView controlStep1Label, @NonNull Button controlStep2Button,
      @NonNull ImageView controlStep2Icon, @NonNull TextView controlStep2Label,
      @NonNull Button controlStep3Button, @NonNull ImageView controlStep3Icon,
      @NonNull TextView controlStep3Label) {
    this.rootView = rootView;
    this.controlStep1Button = controlStep1Button;
    this.controlStep1Icon = controlStep1Icon;
    this.controlStep1Label = controlStep1Label;
    this.controlStep2Button = controlStep2Button;
    this.controlStep2Icon = controlStep2Icon;
    this.controlStep2Label = controlStep2Label;
    this.controlStep3Button = controlStep3Button;
    this.controlStep3Icon = controlStep3Icon;
    this.controlStep3Label = controlStep3Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach: the root is returned detached, without
   * container LayoutParams.
   */
  @NonNull
  public static ControlStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root rather than parent, which is
    // the view bind needs to receive.
    View root = inflater.inflate(R.layout.control_stepper, parent, false);
    // When true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlStepperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path below, so the block yields a binding only
    // when all nine views were found.
    missingId: {
      id = R.id.control_step_1_button;
      Button controlStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (controlStep1Button == null) {
        break missingId;
      }

      id = R.id.control_step_1_icon;
      ImageView controlStep1Icon = ViewBindings.findChildViewById(rootView, id);
      if (controlStep1Icon == null) {
        break missingId;
      }

      id = R.id.control_step_1_label;
      TextView controlStep1Label = ViewBindings.findChildViewById(rootView, id);
      if (controlStep1Label == null) {
        break missingId;
      }

      id = R.id.control_step_2_button;
      Button controlStep2Button = ViewBindings.findChildViewById(rootView, id);
      if (controlStep2Button == null) {
        break missingId;
      }

      id = R.id.control_step_2_icon;
      ImageView controlStep2Icon = ViewBindings.findChildViewById(rootView, id);
      if (controlStep2Icon == null) {
        break missingId;
      }

      id = R.id.control_step_2_label;
      TextView controlStep2Label = ViewBindings.findChildViewById(rootView, id);
      if (controlStep2Label == null) {
        break missingId;
      }

      // Reaching here means step 1 and step 2 are complete. A missing step 3 view is still
      // reported even when the earlier six are fine.
      id = R.id.control_step_3_button;
      Button controlStep3Button = ViewBindings.findChildViewById(rootView, id);
      if (controlStep3Button == null) {
        break missingId;
      }

      id = R.id.control_step_3_icon;
      ImageView controlStep3Icon = ViewBindings.findChildViewById(rootView, id);
      if (controlStep3Icon == null) {
        break missingId;
      }

      id = R.id.control_step_3_label;
      TextView controlStep3Label = ViewBindings.findChildViewById(rootView, id);
      if (controlStep3Label == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view other than ConstraintLayout throws
      // ClassCastException here.
      return new ControlStepperBinding((ConstraintLayout) rootView, controlStep1Button,
          controlStep1Icon, controlStep1Label, controlStep2Button, controlStep2Icon,
          controlStep2Label, controlStep3Button, controlStep3Icon, controlStep3Label);
    }
    // id names the failed lookup, and getResourceName gives a package:type/entry string. For
    // example, the name ends in id/control_step_1_icon if step 1 has a button but no icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
