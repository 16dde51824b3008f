/*
 * Holds typed references to a weekday heading cell: a LinearLayout root and one label TextView.
 * inflate inflates the layout, optionally attaches it, and passes it to bind. bind fails with a
 * NullPointerException naming the label id when that view is absent.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class CellCalendarWeekdayHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellCalendarWeekDayHeadingLabel;

  private CellCalendarWeekdayHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellCalendarWeekDayHeadingLabel) {
    this.rootView = rootView;
    this.cellCalendarWeekDayHeadingLabel = cellCalendarWeekDayHeadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarWeekdayHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarWeekdayHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this cell rather than the parent passed in.
    View root = inflater.inflate(R.layout.cell_calendar_weekday_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarWeekdayHeadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only the label is required; if it is missing, the break leaves id holding its id for the
    // message.
    missingId: {
      id = R.id.cell_calendar_week_day_heading_label;
      TextView cellCalendarWeekDayHeadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellCalendarWeekDayHeadingLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CellCalendarWeekdayHeadingBinding((LinearLayout) rootView,
          cellCalendarWeekDayHeadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
