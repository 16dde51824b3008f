/*
 * Holds the label and progress bar of the card loading layout. inflate builds the tree and calls
 * bind, bind finds both children under the root, and the private constructor keeps them in final
 * fields alongside the root.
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

public final class FragmentCardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCardLoadingLabel;

  @NonNull
  public final ProgressBar fragmentCardLoadingProgressbar;

  private FragmentCardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCardLoadingLabel,
      @NonNull ProgressBar fragmentCardLoadingProgressbar) {
    this.rootView = rootView;
    this.fragmentCardLoadingLabel = fragmentCardLoadingLabel;
    this.fragmentCardLoadingProgressbar = fragmentCardLoadingProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The label is checked before the progress bar, so if both are absent the message names
      // fragment_card_loading_label.
      id = R.id.fragment_card_loading_label;
      TextView fragmentCardLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardLoadingLabel == null) {
        break missingId;
      }

      id = R.id.fragment_card_loading_progressbar;
      ProgressBar fragmentCardLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardLoadingProgressbar == null) {
        break missingId;
      }

      // Only reached with both children found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentCardLoadingBinding((ConstraintLayout) rootView, fragmentCardLoadingLabel,
          fragmentCardLoadingProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
