/*
 * Binds the control_month_view layout. Its LinearLayout root contains a RelativeLayout container,
 * a GridView, a ConstraintLayout header, left and right ImageViews and a name TextView. Callers
 * get an instance from inflate, which creates the view tree and passes it to bind, or from bind on
 * an existing tree. bind resolves the six children one by one in a fixed order and builds the
 * binding only after all six were found. Otherwise it throws, naming the first id that had no
 * view.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ControlMonthViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlMonthviewContainer;

  @NonNull
  public final GridView controlMonthviewGrid;

  @NonNull
  public final ConstraintLayout controlMonthviewHeader;

  @NonNull
  public final ImageView controlMonthviewLeft;

  @NonNull
  public final TextView controlMonthviewName;

  @NonNull
  public final ImageView controlMonthviewRight;

  private ControlMonthViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlMonthviewContainer, @NonNull GridView controlMonthviewGrid,
      @NonNull ConstraintLayout controlMonthviewHeader, @NonNull ImageView controlMonthviewLeft,
      @NonNull TextView controlMonthviewName, @NonNull ImageView controlMonthviewRight) {
    this.rootView = rootView;
    this.controlMonthviewContainer = controlMonthviewContainer;
    this.controlMonthviewGrid = controlMonthviewGrid;
    this.controlMonthviewHeader = controlMonthviewHeader;
    this.controlMonthviewLeft = controlMonthviewLeft;
    this.controlMonthviewName = controlMonthviewName;
    this.controlMonthviewRight = controlMonthviewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its LayoutParams but never attaches during inflation; the
    // attach, if asked for, happens below.
    View root = inflater.inflate(R.layout.control_month_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMonthViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Success leaves the method by the return at the block's end. Every break skips that return
    // and lands on the error path.
    missingId: {
      id = R.id.control_monthview_container;
      RelativeLayout controlMonthviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewContainer == null) {
        break missingId;
      }

      id = R.id.control_monthview_grid;
      // The lookup's result type follows the variable it is assigned to. If the view with this id
      // is not a GridView, the assignment throws ClassCastException instead of reporting a missing
      // view.
      GridView controlMonthviewGrid = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewGrid == null) {
        break missingId;
      }

      id = R.id.control_monthview_header;
      ConstraintLayout controlMonthviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewHeader == null) {
        break missingId;
      }

      id = R.id.control_monthview_left;
      ImageView controlMonthviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewLeft == null) {
        break missingId;
      }

      id = R.id.control_monthview_name;
      TextView controlMonthviewName = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewName == null) {
        break missingId;
      }

      id = R.id.control_monthview_right;
      ImageView controlMonthviewRight = ViewBindings.findChildViewById(rootView, id);
      if (controlMonthviewRight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children were found, so a wrong root type
      // surfaces once the lookups have passed.
      return new ControlMonthViewBinding((LinearLayout) rootView, controlMonthviewContainer,
          controlMonthviewGrid, controlMonthviewHeader, controlMonthviewLeft, controlMonthviewName,
          controlMonthviewRight);
    }
    // Lookups run container, grid, header, left, name, right. With both grid and name missing,
    // only the grid's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
