/*
 * Wraps the login alert layout, whose ConstraintLayout root is the only view it exposes; inflate
 * inflates it and bind wraps the given view.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.com.zalmenex.corestream.R;

public final class AlertLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AlertLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLoginBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookups happen, so any ConstraintLayout is accepted; another view type throws
    // ClassCastException.
    return new AlertLoginBinding((ConstraintLayout) rootView);
  }
}
