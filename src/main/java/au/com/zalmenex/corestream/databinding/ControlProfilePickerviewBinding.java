/*
 * Exposes the control_profile_pickerview layout. Its FrameLayout root contains a
 * HorizontalScrollView, a LinearLayout button container, an add-profile Button, a latest Button
 * and a plain View with the latest_underline id. inflate produces the tree and passes it to bind.
 * bind resolves the five ids in order and only then calls the private constructor; a missing one
 * ends binding with an exception naming it.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlProfilePickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button profilePickerButtonAddProfile;

  @NonNull
  public final LinearLayout profilePickerButtonContainer;

  @NonNull
  public final Button profilePickerButtonLatest;

  /**
   * Typed as plain View, so a view of any type with this id satisfies bind; the other children
   * must match their declared widget class.
   */
  @NonNull
  public final View profilePickerButtonLatestUnderline;

  @NonNull
  public final HorizontalScrollView profilePickerScrollview;

  private ControlProfilePickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull Button profilePickerButtonAddProfile,
      @NonNull LinearLayout profilePickerButtonContainer, @NonNull Button profilePickerButtonLatest,
      @NonNull View profilePickerButtonLatestUnderline,
      @NonNull HorizontalScrollView profilePickerScrollview) {
    this.rootView = rootView;
    this.profilePickerButtonAddProfile = profilePickerButtonAddProfile;
    this.profilePickerButtonContainer = profilePickerButtonContainer;
    this.profilePickerButtonLatest = profilePickerButtonLatest;
    this.profilePickerButtonLatestUnderline = profilePickerButtonLatestUnderline;
    this.profilePickerScrollview = profilePickerScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with no parent, the root gets no container LayoutParams.
   */
  @NonNull
  public static ControlProfilePickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlProfilePickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the new root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.control_profile_pickerview, parent, false);
    // A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlProfilePickerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_picker_button_add_profile;
      Button profilePickerButtonAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerButtonAddProfile == null) {
        break missingId;
      }

      id = R.id.profile_picker_button_container;
      LinearLayout profilePickerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerButtonContainer == null) {
        break missingId;
      }

      id = R.id.profile_picker_button_latest;
      Button profilePickerButtonLatest = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerButtonLatest == null) {
        break missingId;
      }

      id = R.id.profile_picker_button_latest_underline;
      View profilePickerButtonLatestUnderline = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerButtonLatestUnderline == null) {
        break missingId;
      }

      id = R.id.profile_picker_scrollview;
      // The lookup's result is cast by the assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      HorizontalScrollView profilePickerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (profilePickerScrollview == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; anything else throws ClassCastException
      // after all lookups passed.
      return new ControlProfilePickerviewBinding((FrameLayout) rootView,
          profilePickerButtonAddProfile, profilePickerButtonContainer, profilePickerButtonLatest,
          profilePickerButtonLatestUnderline, profilePickerScrollview);
    }
    // id holds the last attempted lookup. If add_profile and scrollview are both missing, only
    // profile_picker_button_add_profile is named, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
