/*
 * Wraps the activity_empty layout: a ConstraintLayout root and one required Button. inflate builds
 * the tree and passes the root to bind. bind throws a NullPointerException naming the ID if the
 * button is absent, so a returned binding always has it set.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGc;

  private ActivityEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGc) {
    this.rootView = rootView;
    this.buttonGc = buttonGc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, when attachToParent is true, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out of this labeled block with id still set, so the message below
    // can name it.
    missingId: {
      id = R.id.button_gc;
      // If the view with this ID is not a Button, the assignment throws ClassCastException instead
      // of reaching the null check.
      Button buttonGc = ViewBindings.findChildViewById(rootView, id);
      if (buttonGc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ActivityEmptyBinding((ConstraintLayout) rootView, buttonGc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
