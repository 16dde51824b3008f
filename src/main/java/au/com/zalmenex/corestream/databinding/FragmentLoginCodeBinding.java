/*
 * Binds the login code layout. It has five separate code input fields numbered 0 to 4, plus a
 * progress bar, a resend button, a title, a subtitle and two guidelines. inflate builds the view
 * tree and passes it to bind. bind looks up all eleven children under the root in a fixed order,
 * casts the root to ConstraintLayout and hands them to the private constructor, which only stores
 * final fields. The inputs are kept as five distinct fields rather than an array, so any code
 * walking them must name each field.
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

public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of the five inputs. Input fields 0 to 4 match the resource ids
   * fragment_login_code_input_0 to fragment_login_code_input_4 in the same order.
   */
  @NonNull
  public final EditText fragmentLoginCodeInput0;

  @NonNull
  public final EditText fragmentLoginCodeInput1;

  @NonNull
  public final EditText fragmentLoginCodeInput2;

  @NonNull
  public final EditText fragmentLoginCodeInput3;

  @NonNull
  public final EditText fragmentLoginCodeInput4;

  @NonNull
  public final ProgressBar fragmentLoginCodeProgressbar;

  @NonNull
  public final Button fragmentLoginCodeResend;

  @NonNull
  public final TextView fragmentLoginCodeSubtitle;

  @NonNull
  public final TextView fragmentLoginCodeTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private FragmentLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fragmentLoginCodeInput0, @NonNull EditText fragmentLoginCodeInput1,
      @NonNull EditText fragmentLoginCodeInput2, @NonNull EditText fragmentLoginCodeInput3,
      @NonNull EditText fragmentLoginCodeInput4, @NonNull ProgressBar fragmentLoginCodeProgressbar,
      @NonNull Button fragmentLoginCodeResend, @NonNull TextView fragmentLoginCodeSubtitle,
      @NonNull TextView fragmentLoginCodeTitle, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.fragmentLoginCodeInput0 = fragmentLoginCodeInput0;
    this.fragmentLoginCodeInput1 = fragmentLoginCodeInput1;
    this.fragmentLoginCodeInput2 = fragmentLoginCodeInput2;
    this.fragmentLoginCodeInput3 = fragmentLoginCodeInput3;
    this.fragmentLoginCodeInput4 = fragmentLoginCodeInput4;
    this.fragmentLoginCodeProgressbar = fragmentLoginCodeProgressbar;
    this.fragmentLoginCodeResend = fragmentLoginCodeResend;
    this.fragmentLoginCodeSubtitle = fragmentLoginCodeSubtitle;
    this.fragmentLoginCodeTitle = fragmentLoginCodeTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and its layout attributes get no
    // parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The explicit addView below attaches, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break from any of the eleven checks skips the return. id then holds the resource id of the
    // first lookup that failed, and the code after the block turns it into a name.
    missingId: {
      // The inputs are looked up 0 through 4 before the other views. Example: with input 2 and the
      // resend button both absent, inputs 0 and 1 succeed, id becomes fragment_login_code_input_2,
      // and that is the only id reported.
      id = R.id.fragment_login_code_input_0;
      EditText fragmentLoginCodeInput0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeInput0 == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_input_1;
      EditText fragmentLoginCodeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeInput1 == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_input_2;
      EditText fragmentLoginCodeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeInput2 == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_input_3;
      EditText fragmentLoginCodeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeInput3 == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_input_4;
      EditText fragmentLoginCodeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeInput4 == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_progressbar;
      ProgressBar fragmentLoginCodeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_resend;
      Button fragmentLoginCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeResend == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_subtitle;
      TextView fragmentLoginCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_code_title;
      TextView fragmentLoginCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCodeTitle == null) {
        break missingId;
      }

      // R.id.guideline_left and R.id.guideline_right are the same constants the login completion
      // binding uses. The search runs only under this root, so a guideline in another layout
      // cannot be picked up here.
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

      // Reached only after all eleven lookups return views. A root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, fragmentLoginCodeInput0,
          fragmentLoginCodeInput1, fragmentLoginCodeInput2, fragmentLoginCodeInput3,
          fragmentLoginCodeInput4, fragmentLoginCodeProgressbar, fragmentLoginCodeResend,
          fragmentLoginCodeSubtitle, fragmentLoginCodeTitle, guidelineLeft, guidelineRight);
    }
    // getResourceName gives the "package:type/entry" form, so the NullPointerException message
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
