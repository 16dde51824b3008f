/*
 * Wraps the search layout in one object: a ConstraintLayout root with a button, a Spinner, a
 * SearchView and a RecyclerView. Both inflate overloads create the tree and pass its root to bind,
 * which can also take a root inflated elsewhere. bind finds the four children in a fixed order and
 * throws on the first one that is not there.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activitySearchButton;

  @NonNull
  public final Spinner activitySearchProfileDropdown;

  @NonNull
  public final SearchView activitySearchProfileSearchbar;

  @NonNull
  public final RecyclerView activitySearchRecycleview;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activitySearchButton, @NonNull Spinner activitySearchProfileDropdown,
      @NonNull SearchView activitySearchProfileSearchbar,
      @NonNull RecyclerView activitySearchRecycleview) {
    this.rootView = rootView;
    this.activitySearchButton = activitySearchButton;
    this.activitySearchProfileDropdown = activitySearchProfileDropdown;
    this.activitySearchProfileSearchbar = activitySearchProfileSearchbar;
    this.activitySearchRecycleview = activitySearchRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the search root instead of the parent; attaching happens
    // below, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, dropdown, search bar, list, and id always holds the view being searched
    // for. So if both the dropdown and the list are absent, only the dropdown is reported.
    missingId: {
      id = R.id.activity_search_button;
      Button activitySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchButton == null) {
        break missingId;
      }

      id = R.id.activity_search_profile_dropdown;
      Spinner activitySearchProfileDropdown = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchProfileDropdown == null) {
        break missingId;
      }

      id = R.id.activity_search_profile_searchbar;
      SearchView activitySearchProfileSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchProfileSearchbar == null) {
        break missingId;
      }

      id = R.id.activity_search_recycleview;
      RecyclerView activitySearchRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchRecycleview == null) {
        break missingId;
      }

      // Every view was found by this point, so each field of the new binding is non-null. Only the
      // cast of the root can still fail.
      return new ActivitySearchBinding((ConstraintLayout) rootView, activitySearchButton,
          activitySearchProfileDropdown, activitySearchProfileSearchbar,
          activitySearchRecycleview);
    }
    // getResourceName maps the stored numeric id back to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
