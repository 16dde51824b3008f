/*
 * Holds typed references to a calendar day item cell: a LinearLayout root and a single label
 * TextView. inflate inflates the layout and calls bind, which throws a NullPointerException naming
 * the label's id if it is absent.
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

public final class CellCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellCalendarDayLabel;

  private CellCalendarDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellCalendarDayLabel) {
    this.rootView = rootView;
    this.cellCalendarDayLabel = cellCalendarDayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCalendarDayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With one lookup, a break can only leave id as R.id.cell_calendar_day_label, so the error
    // always names that view.
    missingId: {
      id = R.id.cell_calendar_day_label;
      TextView cellCalendarDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellCalendarDayLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CellCalendarDayItemBinding((LinearLayout) rootView, cellCalendarDayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
