/*
 * Binds the home layout's three required children: a ProfileMessageView, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * locates each child under the root, casts the root to ConstraintLayout and hands all four to the
 * private constructor, which keeps them in final fields.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.view.ProfileMessageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileMessageView fragmentHomeMessageView;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerview;

  @NonNull
  public final SwipeRefreshLayout fragmentHomeSwipeContainer;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileMessageView fragmentHomeMessageView,
      @NonNull RecyclerView fragmentHomeRecyclerview,
      @NonNull SwipeRefreshLayout fragmentHomeSwipeContainer) {
    this.rootView = rootView;
    this.fragmentHomeMessageView = fragmentHomeMessageView;
    this.fragmentHomeRecyclerview = fragmentHomeRecyclerview;
    this.fragmentHomeSwipeContainer = fragmentHomeSwipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and without parent-made
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params without attaching it. The
    // addView below then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out here with id still set to the missing view's resource id.
    // Lookups run message view, recycler view, swipe container, so the earliest missing one in
    // that order is the one reported.
    missingId: {
      id = R.id.fragment_home_message_view;
      ProfileMessageView fragmentHomeMessageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeMessageView == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview;
      RecyclerView fragmentHomeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_home_swipe_container;
      SwipeRefreshLayout fragmentHomeSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeSwipeContainer == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if
      // bind was given a root that is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentHomeMessageView,
          fragmentHomeRecyclerview, fragmentHomeSwipeContainer);
    }
    // The thrown NullPointerException carries the full resource name, so no binding with a null
    // field is ever built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
