/*
 * Gives typed access to the cell_no_content layout: its RelativeLayout root and one required
 * TextView label. Both inflate overloads end in bind. bind searches the root's children for the
 * label and either builds the binding or throws a NullPointerException naming the missing id.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class CellNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellNoContentLabel;

  private CellNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellNoContentLabel) {
    this.rootView = rootView;
    this.cellNoContentLabel = cellNoContentLabel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Inflating with false and calling addView afterwards
    // attaches the view exactly once, and only when asked.
    View root = inflater.inflate(R.layout.cell_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNoContentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.cell_no_content_label;
      // findChildViewById searches inside the root's child views, not the root itself, and returns
      // null if the root is not a ViewGroup. In that case the label is reported as missing.
      TextView cellNoContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellNoContentLabel == null) {
        break missingId;
      }

      return new CellNoContentBinding((RelativeLayout) rootView, cellNoContentLabel);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message shows which
    // view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
