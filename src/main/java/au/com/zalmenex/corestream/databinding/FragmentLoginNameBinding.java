/*
 * Binds the fragment_login_name layout, whose two text inputs, submit button, progress bar, title,
 * subtitle and four guidelines sit under a ConstraintLayout root. Every instance is created
 * through bind, either called directly or reached from one of the inflate methods. bind checks all
 * ten children before calling the private constructor. If any lookup fails, it throws a
 * NullPointerException whose message names the missing id, so no instance is built with a null
 * field.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class FragmentLoginNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentLoginNameButtonSubmit;

  /**
   * First of the two input fields; its id has no suffix, while the second field's id ends in
   * _last.
   */
  @NonNull
  public final EditText fragmentLoginNameInput;

  /**
   * Second input field, looked up right after the first, so when both are missing the error names
   * the first.
   */
  @NonNull
  public final EditText fragmentLoginNameInputLast;

  @NonNull
  public final ProgressBar fragmentLoginNameProgressbar;

  @NonNull
  public final TextView fragmentLoginNameSubtitle;

  @NonNull
  public final TextView fragmentLoginNameTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftInner;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightInner;

  /**
   * Takes the views in declaration order; only bind calls it, after every lookup has returned
   * non-null.
   */
  private FragmentLoginNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLoginNameButtonSubmit, @NonNull EditText fragmentLoginNameInput,
      @NonNull EditText fragmentLoginNameInputLast,
      @NonNull ProgressBar fragmentLoginNameProgressbar,
      @NonNull TextView fragmentLoginNameSubtitle, @NonNull TextView fragmentLoginNameTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftInner,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRightInner) {
    this.rootView = rootView;
    this.fragmentLoginNameButtonSubmit = fragmentLoginNameButtonSubmit;
    this.fragmentLoginNameInput = fragmentLoginNameInput;
    this.fragmentLoginNameInputLast = fragmentLoginNameInputLast;
    this.fragmentLoginNameProgressbar = fragmentLoginNameProgressbar;
    this.fragmentLoginNameSubtitle = fragmentLoginNameSubtitle;
    this.fragmentLoginNameTitle = fragmentLoginNameTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftInner = guidelineLeftInner;
    this.guidelineRight = guidelineRight;
    this.guidelineRightInner = guidelineRightInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters, and root, not parent, is
    // the view returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_login_name, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if bind throws, the root stays in parent; a null parent with
      // attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; id is assigned
    // before every lookup, so it always holds the id that failed.
    missingId: {
      id = R.id.fragment_login_name_button_submit;
      Button fragmentLoginNameButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_login_name_input;
      EditText fragmentLoginNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameInput == null) {
        break missingId;
      }

      // fragment_login_name_input_last is a separate id from fragment_login_name_input, so the
      // layout must contain both fields.
      id = R.id.fragment_login_name_input_last;
      EditText fragmentLoginNameInputLast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameInputLast == null) {
        break missingId;
      }

      id = R.id.fragment_login_name_progressbar;
      ProgressBar fragmentLoginNameProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_login_name_subtitle;
      TextView fragmentLoginNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_name_title;
      TextView fragmentLoginNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNameTitle == null) {
        break missingId;
      }

      // guideline_left is the same id used by the other login bindings; the lookup searches only
      // under this rootView.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_left_inner;
      Guideline guidelineLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftInner == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right_inner;
      Guideline guidelineRightInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightInner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the bound root is another view
      // type.
      return new FragmentLoginNameBinding((ConstraintLayout) rootView, fragmentLoginNameButtonSubmit,
          fragmentLoginNameInput, fragmentLoginNameInputLast, fragmentLoginNameProgressbar,
          fragmentLoginNameSubtitle, fragmentLoginNameTitle, guidelineLeft, guidelineLeftInner,
          guidelineRight, guidelineRightInner);
    }
    // getResourceName gives the full name, for example one ending in id/guideline_right_inner when
    // only the last guideline is missing, which reads better than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
