/*
 * Wraps the login layout in one object: a ConstraintLayout root with a close button, a content
 * frame, a LoginStepper and two guidelines. Both inflate overloads create the view tree and pass
 * its root to bind, which can also take a root inflated elsewhere. bind checks the five children
 * in a fixed order and throws on the first one it cannot find. The activityLoginLayout field
 * refers to the root itself, not to a child.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.stepper.LoginStepper;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton activityLoginClose;

  @NonNull
  public final FrameLayout activityLoginContainer;

  @NonNull
  public final ConstraintLayout activityLoginLayout;

  @NonNull
  public final LoginStepper activityLoginStepper;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton activityLoginClose,
      @NonNull FrameLayout activityLoginContainer,
      @NonNull ConstraintLayout activityLoginLayout, @NonNull LoginStepper activityLoginStepper,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.activityLoginClose = activityLoginClose;
    this.activityLoginContainer = activityLoginContainer;
    this.activityLoginLayout = activityLoginLayout;
    this.activityLoginStepper = activityLoginStepper;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the new root instead of the parent; attaching is then
    // done by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The search order is close button, container, stepper, left guideline, then right guideline,
    // and id always holds the view being searched for. So when both guidelines are absent, the
    // error names only guideline_left.
    missingId: {
      id = R.id.activity_login_close;
      AppCompatImageButton activityLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginClose == null) {
        break missingId;
      }

      id = R.id.activity_login_container;
      FrameLayout activityLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginContainer == null) {
        break missingId;
      }

      // No search here, since this id belongs to the root view itself and findChildViewById looks
      // only below the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout activityLoginLayout = (ConstraintLayout) rootView;

      id = R.id.activity_login_stepper;
      LoginStepper activityLoginStepper = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginStepper == null) {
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

      // Here rootView and activityLoginLayout are the same object, passed in once as the root and
      // once as the layout field.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginClose,
          activityLoginContainer, activityLoginLayout, activityLoginStepper, guidelineLeft,
          guidelineRight);
    }
    // getResourceName turns the numeric id back into its full package, type and entry name, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
