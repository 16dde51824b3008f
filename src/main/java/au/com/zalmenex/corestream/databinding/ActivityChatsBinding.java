/*
 * Wraps the activity_chats layout, a ConstraintLayout root holding one RecyclerView. inflate
 * builds the tree and passes its root to bind. bind requires the RecyclerView to be present,
 * throwing a NullPointerException that names its ID otherwise, so a returned binding always has
 * the list set.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityChatsRecyclerview;

  private ActivityChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityChatsRecyclerview) {
    this.rootView = rootView;
    this.activityChatsRecyclerview = activityChatsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The addView below does it when attachToParent
    // is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, leaving id as the missing ID for the error
    // message.
    missingId: {
      id = R.id.activity_chats_recyclerview;
      RecyclerView activityChatsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityChatsRecyclerview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityChatsBinding((ConstraintLayout) rootView, activityChatsRecyclerview);
    }
    // The integer ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
