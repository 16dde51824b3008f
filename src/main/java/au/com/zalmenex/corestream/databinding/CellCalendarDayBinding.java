/*
 * Holds typed references to one calendar day cell: a LinearLayout root with a dot ImageView and
 * two TextViews for the day's number and name. inflate inflates the layout, attaches it only when
 * asked, and passes it to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class CellCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellCalendarDayDot;

  @NonNull
  public final TextView cellCalendarDayInteger;

  @NonNull
  public final TextView cellCalendarDayName;

  private CellCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellCalendarDayDot, @NonNull TextView cellCalendarDayInteger,
      @NonNull TextView cellCalendarDayName) {
    this.rootView = rootView;
    this.cellCalendarDayDot = cellCalendarDayDot;
    this.cellCalendarDayInteger = cellCalendarDayInteger;
    this.cellCalendarDayName = cellCalendarDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the cell's own LinearLayout; the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.cell_calendar_day, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run dot, integer, name; a cell missing both TextViews reports the integer id,
    // because it is checked first.
    missingId: {
      id = R.id.cell_calendar_day_dot;
      ImageView cellCalendarDayDot = ViewBindings.findChildViewById(rootView, id);
      if (cellCalendarDayDot == null) {
        break missingId;
      }

      id = R.id.cell_calendar_day_integer;
      TextView cellCalendarDayInteger = ViewBindings.findChildViewById(rootView, id);
      if (cellCalendarDayInteger == null) {
        break missingId;
      }

      id = R.id.cell_calendar_day_name;
      TextView cellCalendarDayName = ViewBindings.findChildViewById(rootView, id);
      if (cellCalendarDayName == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout for the cast to succeed.
      return new CellCalendarDayBinding((LinearLayout) rootView, cellCalendarDayDot,
          cellCalendarDayInteger, cellCalendarDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
