/*
 * Binds the login completion layout: a button, a title, a subtitle and two guidelines. inflate
 * builds the tree from the layout resource and calls bind. bind finds each child under the root,
 * casts the root to ConstraintLayout and passes all six to the private constructor. The
 * constructor only keeps them in final fields, so the binding holds nothing beyond references into
 * that one view tree.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class FragmentLoginCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentLoginCompleteButton;

  @NonNull
  public final TextView fragmentLoginCompleteSubtitle;

  @NonNull
  public final TextView fragmentLoginCompleteTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  private FragmentLoginCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLoginCompleteButton,
      @NonNull TextView fragmentLoginCompleteSubtitle,
      @NonNull TextView fragmentLoginCompleteTitle, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.fragmentLoginCompleteButton = fragmentLoginCompleteButton;
    this.fragmentLoginCompleteSubtitle = fragmentLoginCompleteSubtitle;
    this.fragmentLoginCompleteTitle = fragmentLoginCompleteTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with no layout params made from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The addView below attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCompletionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the missing view's resource id. The order is
    // button, subtitle, title, left guideline, right guideline, so the first absent one in that
    // order is reported.
    missingId: {
      id = R.id.fragment_login_complete_button;
      Button fragmentLoginCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCompleteButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_complete_subtitle;
      TextView fragmentLoginCompleteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCompleteSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_complete_title;
      TextView fragmentLoginCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCompleteTitle == null) {
        break missingId;
      }

      // Uses the same guideline id constants as the login code binding. The lookup stays under
      // this root, so each binding gets its own layout's guidelines.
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

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLoginCompletionBinding((ConstraintLayout) rootView,
          fragmentLoginCompleteButton, fragmentLoginCompleteSubtitle, fragmentLoginCompleteTitle,
          guidelineLeft, guidelineRight);
    }
    // Example: a layout missing only the title fails at fragment_login_complete_title, and the
    // message ends with that id's full "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
