/*
 * Binds the fragment_login_facebook layout, which needs only a label and a progress bar under a
 * ConstraintLayout root. Both inflate methods end in bind. bind resolves the two children by id
 * and builds the instance through the private constructor, or throws a NullPointerException naming
 * the first id it could not find.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class FragmentLoginFacebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentLoginFacebookLabel;

  @NonNull
  public final ProgressBar fragmentLoginFacebookProgressbar;

  private FragmentLoginFacebookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentLoginFacebookLabel,
      @NonNull ProgressBar fragmentLoginFacebookProgressbar) {
    this.rootView = rootView;
    this.fragmentLoginFacebookLabel = fragmentLoginFacebookLabel;
    this.fragmentLoginFacebookProgressbar = fragmentLoginFacebookProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that the inflated root, not parent, is what gets
    // bound; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_login_facebook, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFacebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the missing view; the label
    // is checked before the progress bar.
    missingId: {
      id = R.id.fragment_login_facebook_label;
      TextView fragmentLoginFacebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFacebookLabel == null) {
        break missingId;
      }

      id = R.id.fragment_login_facebook_progressbar;
      ProgressBar fragmentLoginFacebookProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFacebookProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoginFacebookBinding((ConstraintLayout) rootView,
          fragmentLoginFacebookLabel, fragmentLoginFacebookProgressbar);
    }
    // Converts the id to its resource name for the message; when only the progress bar is missing,
    // the name ends in id/fragment_login_facebook_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
