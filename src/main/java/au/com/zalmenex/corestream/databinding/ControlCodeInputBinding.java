/*
 * Gives typed access to the views of the control_code_input layout: five EditText inputs numbered
 * 0 to 4, plus a left and a right Guideline, all inside a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind is also the entry point for a view inflated elsewhere. bind
 * looks up all seven children by id and reaches the private constructor only when every lookup
 * succeeded, so any instance holds seven non-null views. The first missing id ends binding with an
 * exception that names it.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlCodeInputBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText controlCodeInput0;

  @NonNull
  public final EditText controlCodeInput1;

  @NonNull
  public final EditText controlCodeInput2;

  @NonNull
  public final EditText controlCodeInput3;

  @NonNull
  public final EditText controlCodeInput4;

  /**
   * The guidelines are required just like the inputs, so removing either id from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private ControlCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText controlCodeInput0, @NonNull EditText controlCodeInput1,
      @NonNull EditText controlCodeInput2, @NonNull EditText controlCodeInput3,
      @NonNull EditText controlCodeInput4, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.controlCodeInput0 = controlCodeInput0;
    this.controlCodeInput1 = controlCodeInput1;
    this.controlCodeInput2 = controlCodeInput2;
    this.controlCodeInput3 = controlCodeInput3;
    this.controlCodeInput4 = controlCodeInput4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view: no parent is given, so the root gets no container LayoutParams and
   * this call adds it nowhere.
   */
  @NonNull
  public static ControlCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies LayoutParams, and attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.control_code_input, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCodeInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.control_code_input_0;
      EditText controlCodeInput0 = ViewBindings.findChildViewById(rootView, id);
      if (controlCodeInput0 == null) {
        break missingId;
      }

      id = R.id.control_code_input_1;
      EditText controlCodeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (controlCodeInput1 == null) {
        break missingId;
      }

      id = R.id.control_code_input_2;
      EditText controlCodeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (controlCodeInput2 == null) {
        break missingId;
      }

      id = R.id.control_code_input_3;
      EditText controlCodeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (controlCodeInput3 == null) {
        break missingId;
      }

      id = R.id.control_code_input_4;
      EditText controlCodeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (controlCodeInput4 == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A layout whose top view is not a ConstraintLayout
      // therefore fails here with ClassCastException.
      return new ControlCodeInputBinding((ConstraintLayout) rootView, controlCodeInput0,
          controlCodeInput1, controlCodeInput2, controlCodeInput3, controlCodeInput4, guidelineLeft,
          guidelineRight);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName yields
    // a package:type/entry name, so a missing second input is reported with a name ending in
    // id/control_code_input_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
