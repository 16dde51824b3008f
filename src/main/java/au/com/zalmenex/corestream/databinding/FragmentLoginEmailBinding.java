/*
 * Gives typed, non-null access to the views of the fragment_login_email layout: a submit button,
 * an input field, a progress bar, title and subtitle text, and four guidelines under a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind, and both paths end in bind. bind looks up every
 * required child by id and builds the instance through the private constructor. A missing child
 * stops construction with a NullPointerException naming that id, so an instance that exists holds
 * every view.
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

public final class FragmentLoginEmailBinding implements ViewBinding {
  /**
   * The layout root stays private and is exposed only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentLoginEmailButtonSubmit;

  @NonNull
  public final EditText fragmentLoginEmailInput;

  @NonNull
  public final ProgressBar fragmentLoginEmailProgressbar;

  @NonNull
  public final TextView fragmentLoginEmailSubtitle;

  @NonNull
  public final TextView fragmentLoginEmailTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftInner;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightInner;

  /**
   * Private, so bind is the only place instances come from, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentLoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLoginEmailButtonSubmit, @NonNull EditText fragmentLoginEmailInput,
      @NonNull ProgressBar fragmentLoginEmailProgressbar,
      @NonNull TextView fragmentLoginEmailSubtitle, @NonNull TextView fragmentLoginEmailTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftInner,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRightInner) {
    this.rootView = rootView;
    this.fragmentLoginEmailButtonSubmit = fragmentLoginEmailButtonSubmit;
    this.fragmentLoginEmailInput = fragmentLoginEmailInput;
    this.fragmentLoginEmailProgressbar = fragmentLoginEmailProgressbar;
    this.fragmentLoginEmailSubtitle = fragmentLoginEmailSubtitle;
    this.fragmentLoginEmailTitle = fragmentLoginEmailTitle;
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

  /**
   * Form for use without a container: the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns root itself and uses parent only to
    // build layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the required ids, including one inflated elsewhere; the
   * root itself must be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and id always
    // holds the last id tried, so it names the view that was missing.
    missingId: {
      // Lookups run in field order, so if several views are absent the error reports the first of
      // them, for example the submit button rather than the input.
      id = R.id.fragment_login_email_button_submit;
      Button fragmentLoginEmailButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_input;
      EditText fragmentLoginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailInput == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_progressbar;
      ProgressBar fragmentLoginEmailProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_subtitle;
      TextView fragmentLoginEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_email_title;
      TextView fragmentLoginEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailTitle == null) {
        break missingId;
      }

      // The guideline ids are the same R.id values that the other login bindings use, but each
      // lookup searches only under this rootView.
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

      // Reached only when all nine lookups succeeded, so every argument passed to the constructor
      // is non-null.
      return new FragmentLoginEmailBinding((ConstraintLayout) rootView,
          fragmentLoginEmailButtonSubmit, fragmentLoginEmailInput, fragmentLoginEmailProgressbar,
          fragmentLoginEmailSubtitle, fragmentLoginEmailTitle, guidelineLeft, guidelineLeftInner,
          guidelineRight, guidelineRightInner);
    }
    // Turns the numeric id into its full resource name, in the form
    // package:id/fragment_login_email_input with the app's package in front, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, and callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
