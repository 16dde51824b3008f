/*
 * Holds typed references to the views of the control_year_view layout: a LinearLayout root, twelve
 * MonthView children, a ScrollView, a RelativeLayout header, two ImageViews and a TextView. A
 * caller either uses one of the inflate overloads, which inflate the layout and then call bind, or
 * passes an already inflated root straight to bind. bind looks up all seventeen children by id and
 * builds the binding only when every one is found. As a result, every public field is non-null
 * once an instance exists. The fields are assigned once in the constructor, and the binding holds
 * no other state.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.calendar.MonthView;

/**
 * The constructor is private, so instances only come from bind. This ties every instance to a root
 * that has already passed all seventeen lookups.
 */
public final class ControlYearViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthView controlYearViewApril;

  @NonNull
  public final MonthView controlYearViewAug;

  @NonNull
  public final ScrollView controlYearViewCalendarBackground;

  @NonNull
  public final MonthView controlYearViewDec;

  @NonNull
  public final MonthView controlYearViewFeb;

  @NonNull
  public final RelativeLayout controlYearViewHeader;

  @NonNull
  public final MonthView controlYearViewJan;

  @NonNull
  public final MonthView controlYearViewJuly;

  @NonNull
  public final MonthView controlYearViewJun;

  /**
   * controlYearViewLeft and controlYearViewRight are only held here. This binding attaches no
   * listeners to them or to any other view.
   */
  @NonNull
  public final ImageView controlYearViewLeft;

  @NonNull
  public final MonthView controlYearViewMarch;

  @NonNull
  public final MonthView controlYearViewMay;

  @NonNull
  public final TextView controlYearViewName;

  @NonNull
  public final MonthView controlYearViewNov;

  @NonNull
  public final MonthView controlYearViewOct;

  @NonNull
  public final ImageView controlYearViewRight;

  @NonNull
  public final MonthView controlYearViewSept;

  /**
   * Stores the references without checking them, because bind has already rejected any null before
   * it reaches this call.
   */
  private ControlYearViewBinding(@NonNull LinearLayout rootView,
      @NonNull MonthView controlYearViewApril, @NonNull MonthView controlYearViewAug,
      @NonNull ScrollView controlYearViewCalendarBackground, @NonNull MonthView controlYearViewDec,
      @NonNull MonthView controlYearViewFeb, @NonNull RelativeLayout controlYearViewHeader,
      @NonNull MonthView controlYearViewJan, @NonNull MonthView controlYearViewJuly,
      @NonNull MonthView controlYearViewJun, @NonNull ImageView controlYearViewLeft,
      @NonNull MonthView controlYearViewMarch, @NonNull MonthView controlYearViewMay,
      @NonNull TextView controlYearViewName, @NonNull MonthView controlYearViewNov,
      @NonNull MonthView controlYearViewOct, @NonNull ImageView controlYearViewRight,
      @NonNull MonthView controlYearViewSept) {
    this.rootView = rootView;
    this.controlYearViewApril = controlYearViewApril;
    this.controlYearViewAug = controlYearViewAug;
    this.controlYearViewCalendarBackground = controlYearViewCalendarBackground;
    this.controlYearViewDec = controlYearViewDec;
    this.controlYearViewFeb = controlYearViewFeb;
    this.controlYearViewHeader = controlYearViewHeader;
    this.controlYearViewJan = controlYearViewJan;
    this.controlYearViewJuly = controlYearViewJuly;
    this.controlYearViewJun = controlYearViewJun;
    this.controlYearViewLeft = controlYearViewLeft;
    this.controlYearViewMarch = controlYearViewMarch;
    this.controlYearViewMay = controlYearViewMay;
    this.controlYearViewName = controlYearViewName;
    this.controlYearViewNov = controlYearViewNov;
    this.controlYearViewOct = controlYearViewOct;
    this.controlYearViewRight = controlYearViewRight;
    this.controlYearViewSept = controlYearViewSept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received. After inflate, that is the layout's own root,
    // not the parent.
    return rootView;
  }

  @NonNull
  public static ControlYearViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlYearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, so the inflater can build matching layout params from it.
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching is then done by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.control_year_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlYearViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // A break leaves the labelled block, skips the return and falls through to the throw. The
    // return inside the block is the only way to get a binding.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing view is reported.
      // For example, with both jan and may absent, the message names control_year_view_jan.
      id = R.id.control_year_view_april;
      // findChildViewById searches below the root. Its generic result is cast to MonthView on
      // assignment, so a view that has this id but a different class throws ClassCastException
      // instead of being reported as missing.
      MonthView controlYearViewApril = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewApril == null) {
        break missingId;
      }

      id = R.id.control_year_view_aug;
      MonthView controlYearViewAug = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewAug == null) {
        break missingId;
      }

      id = R.id.control_year_view_calendar_background;
      ScrollView controlYearViewCalendarBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewCalendarBackground == null) {
        break missingId;
      }

      id = R.id.control_year_view_dec;
      MonthView controlYearViewDec = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewDec == null) {
        break missingId;
      }

      id = R.id.control_year_view_feb;
      MonthView controlYearViewFeb = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewFeb == null) {
        break missingId;
      }

      id = R.id.control_year_view_header;
      RelativeLayout controlYearViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewHeader == null) {
        break missingId;
      }

      id = R.id.control_year_view_jan;
      MonthView controlYearViewJan = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewJan == null) {
        break missingId;
      }

      id = R.id.control_year_view_july;
      MonthView controlYearViewJuly = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewJuly == null) {
        break missingId;
      }

      id = R.id.control_year_view_jun;
      MonthView controlYearViewJun = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewJun == null) {
        break missingId;
      }

      id = R.id.control_year_view_left;
      ImageView controlYearViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewLeft == null) {
        break missingId;
      }

      id = R.id.control_year_view_march;
      MonthView controlYearViewMarch = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewMarch == null) {
        break missingId;
      }

      id = R.id.control_year_view_may;
      MonthView controlYearViewMay = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewMay == null) {
        break missingId;
      }

      id = R.id.control_year_view_name;
      TextView controlYearViewName = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewName == null) {
        break missingId;
      }

      id = R.id.control_year_view_nov;
      MonthView controlYearViewNov = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewNov == null) {
        break missingId;
      }

      id = R.id.control_year_view_oct;
      MonthView controlYearViewOct = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewOct == null) {
        break missingId;
      }

      id = R.id.control_year_view_right;
      ImageView controlYearViewRight = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewRight == null) {
        break missingId;
      }

      id = R.id.control_year_view_sept;
      MonthView controlYearViewSept = ViewBindings.findChildViewById(rootView, id);
      if (controlYearViewSept == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout. Any other root type fails with
      // ClassCastException even when all children were found.
      return new ControlYearViewBinding((LinearLayout) rootView, controlYearViewApril,
          controlYearViewAug, controlYearViewCalendarBackground, controlYearViewDec,
          controlYearViewFeb, controlYearViewHeader, controlYearViewJan, controlYearViewJuly,
          controlYearViewJun, controlYearViewLeft, controlYearViewMarch, controlYearViewMay,
          controlYearViewName, controlYearViewNov, controlYearViewOct, controlYearViewRight,
          controlYearViewSept);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in
    // id/control_year_view_sept when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
