/*
 * Binds the content_home layout: a LinearLayout root holding a FrameLayout content holder and a
 * ProfilePickerView. inflate creates the tree and passes it to bind. bind resolves the content
 * holder and then the picker, throwing a NullPointerException that names the first missing id. The
 * picker is the app's own view class, reached through the public field.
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

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentHolder;

  /**
   * findChildViewById returns whatever type the caller assigns to. A view under profile_picker
   * that is not a ProfilePickerView therefore fails with ClassCastException, not with the
   * missing-id error.
   */
  @NonNull
  public final ProfilePickerView profilePicker;

  private ContentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentHolder,
      @NonNull ProfilePickerView profilePicker) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.profilePicker = profilePicker;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means layout params come from parent while the
    // view is added only when requested.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A null lookup breaks out of this block, leaving id at the failing value for the error path.
    missingId: {
      id = R.id.content_holder;
      // The search covers only the root's children. A root that is not a ViewGroup makes this
      // first lookup fail and reports content_holder.
      FrameLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.profile_picker;
      ProfilePickerView profilePicker = ViewBindings.findChildViewById(rootView, id);
      if (profilePicker == null) {
        break missingId;
      }

      // Both children have passed null checks before construction, so both public fields are
      // non-null.
      return new ContentHomeBinding((LinearLayout) rootView, contentHolder, profilePicker);
    }
    // getResourceName maps the failing int id to a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
