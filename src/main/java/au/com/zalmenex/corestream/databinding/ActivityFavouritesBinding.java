/*
 * Wraps the activity_favourites layout: a ConstraintLayout root with a RecyclerView list and a
 * custom SegmentView control. inflate builds the tree and passes its root to bind. bind looks up
 * both children by ID, list first, and throws on the first one missing, so a returned binding
 * never has an unset field.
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
import au.com.zalmenex.corestream.view.controls.segment.SegmentView;

public final class ActivityFavouritesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityFavouritesRecyclerview;

  @NonNull
  public final SegmentView activityFavouritesSegmentview;

  private ActivityFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityFavouritesRecyclerview,
      @NonNull SegmentView activityFavouritesSegmentview) {
    this.rootView = rootView;
    this.activityFavouritesRecyclerview = activityFavouritesRecyclerview;
    this.activityFavouritesSegmentview = activityFavouritesSegmentview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The explicit addView does it instead, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the failing ID. If both
    // children are absent, only the list's ID is reported, because it is checked first.
    missingId: {
      id = R.id.activity_favourites_recyclerview;
      RecyclerView activityFavouritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityFavouritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.activity_favourites_segmentview;
      // findChildViewById returns the declared type, so a view with this ID of another class
      // throws ClassCastException at this assignment.
      SegmentView activityFavouritesSegmentview = ViewBindings.findChildViewById(rootView, id);
      if (activityFavouritesSegmentview == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ActivityFavouritesBinding((ConstraintLayout) rootView, activityFavouritesRecyclerview,
          activityFavouritesSegmentview);
    }
    // The integer ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
