/*
 * Holds typed references to the children of the activity_calendar layout, among them the custom
 * MonthView and SegmentView controls. inflate builds the tree from the layout and hands its root
 * to bind. bind looks up each child by ID in a fixed order and throws on the first one absent, so
 * a returned instance never has an unset field. The root must be a ConstraintLayout, since bind
 * casts it without a check.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.calendar.MonthView;
import au.com.zalmenex.corestream.view.controls.segment.SegmentView;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityCalendarHeader;

  @NonNull
  public final MonthView activityCalendarMonthview;

  @NonNull
  public final Spinner activityCalendarProfileDropdown;

  @NonNull
  public final RecyclerView activityCalendarRecycleviewCards;

  @NonNull
  public final SegmentView activityCalendarSegmentview;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityCalendarHeader, @NonNull MonthView activityCalendarMonthview,
      @NonNull Spinner activityCalendarProfileDropdown,
      @NonNull RecyclerView activityCalendarRecycleviewCards,
      @NonNull SegmentView activityCalendarSegmentview) {
    this.rootView = rootView;
    this.activityCalendarHeader = activityCalendarHeader;
    this.activityCalendarMonthview = activityCalendarMonthview;
    this.activityCalendarProfileDropdown = activityCalendarProfileDropdown;
    this.activityCalendarRecycleviewCards = activityCalendarRecycleviewCards;
    this.activityCalendarSegmentview = activityCalendarSegmentview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens through addView below, which
    // throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id still holds the ID that failed,
    // so the error after the block names the first missing view in this order.
    missingId: {
      id = R.id.activity_calendar_header;
      RelativeLayout activityCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarHeader == null) {
        break missingId;
      }

      id = R.id.activity_calendar_monthview;
      // findChildViewById is generic and returns whatever type the local declares. If the view
      // with this ID is of another class, the assignment throws ClassCastException before the null
      // check is reached.
      MonthView activityCalendarMonthview = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarMonthview == null) {
        break missingId;
      }

      id = R.id.activity_calendar_profile_dropdown;
      Spinner activityCalendarProfileDropdown = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarProfileDropdown == null) {
        break missingId;
      }

      id = R.id.activity_calendar_recycleview_cards;
      RecyclerView activityCalendarRecycleviewCards = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarRecycleviewCards == null) {
        break missingId;
      }

      id = R.id.activity_calendar_segmentview;
      SegmentView activityCalendarSegmentview = ViewBindings.findChildViewById(rootView, id);
      if (activityCalendarSegmentview == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCalendarBinding((ConstraintLayout) rootView, activityCalendarHeader,
          activityCalendarMonthview, activityCalendarProfileDropdown, activityCalendarRecycleviewCards,
          activityCalendarSegmentview);
    }
    // Turns the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
