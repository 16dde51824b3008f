/*
 * Binds the dropdown_calendar_view layout, whose RelativeLayout root holds an arrow ImageView and
 * a text TextView. inflate creates the layout and hands its root to bind. bind finds both children
 * or throws, so both public fields are always non-null on a built instance.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class DropdownCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView spinnerItemArrow;

  @NonNull
  public final TextView spinnerItemText;

  private DropdownCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView spinnerItemArrow, @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemArrow = spinnerItemArrow;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is passed on to bind. The parent
    // only supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.dropdown_calendar_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownCalendarViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // The arrow is looked up before the text. If both are missing, the message names
      // spinner_item_arrow.
      id = R.id.spinner_item_arrow;
      ImageView spinnerItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemArrow == null) {
        break missingId;
      }

      id = R.id.spinner_item_text;
      TextView spinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DropdownCalendarViewBinding((RelativeLayout) rootView, spinnerItemArrow,
          spinnerItemText);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
