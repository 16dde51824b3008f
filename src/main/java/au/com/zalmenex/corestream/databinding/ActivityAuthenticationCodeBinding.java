/*
 * Binds the authentication-code screen layout, whose only required child is a FrameLayout
 * container. inflate inflates the layout and passes it to bind, which finds the container and
 * builds the binding or throws naming the missing id.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityAuthenticationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityAuthCodeContainer;

  private ActivityAuthenticationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityAuthCodeContainer) {
    this.rootView = rootView;
    this.activityAuthCodeContainer = activityAuthCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout parameters and attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authentication_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCodeBinding bind(@NonNull View rootView) {
    // A missing required view ends in the exception below.
    int id;
    missingId: {
      id = R.id.activity_auth_code_container;
      FrameLayout activityAuthCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAuthCodeContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAuthenticationCodeBinding((ConstraintLayout) rootView,
          activityAuthCodeContainer);
    }
    // The message carries the resource name of the id that was not found, so a renamed container
    // id shows up here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
