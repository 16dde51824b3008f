/*
 * Gives typed access to the single label view of the cell_heading layout, which has a LinearLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * label and throws naming that ID if it is missing.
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

public final class CellHeadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellHeadingLabel;

  /**
   * Private, so the only way to get an instance is through bind, after the label has been found.
   */
  private CellHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView cellHeadingLabel) {
    this.rootView = rootView;
    this.cellHeadingLabel = cellHeadingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. When attachToParent is true the parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CellHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHeadingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names it if it is missing.
    int id;
    // The labelled block lets the failed lookup jump straight to the error path, skipping the
    // constructor call.
    missingId: {
      id = R.id.cell_heading_label;
      TextView cellHeadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellHeadingLabel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and raises a ClassCastException otherwise.
      return new CellHeadingBinding((LinearLayout) rootView, cellHeadingLabel);
    }
    // Reached only when cell_heading_label is absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
