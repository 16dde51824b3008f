/*
 * Wraps the home layout, a LinearLayout root with a content FrameLayout and a ProfilePickerView,
 * in one object with final fields. Both inflate overloads build the view tree and pass its root to
 * bind, which can also take a root inflated elsewhere. bind fails at once if a required child is
 * absent, so a binding never holds a null view.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.picker.ProfilePickerView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityHomeContent;

  @NonNull
  public final ProfilePickerView profilePicker;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityHomeContent, @NonNull ProfilePickerView profilePicker) {
    this.rootView = rootView;
    this.activityHomeContent = activityHomeContent;
    this.profilePicker = profilePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs for its cast; parent still supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found; if the content frame is absent, the picker is never looked up.
    missingId: {
      id = R.id.activity_home_content;
      FrameLayout activityHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (activityHomeContent == null) {
        break missingId;
      }

      id = R.id.profile_picker;
      ProfilePickerView profilePicker = ViewBindings.findChildViewById(rootView, id);
      if (profilePicker == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, activityHomeContent, profilePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
