/*
 * Gives typed access to the single label of the cell_loadmore layout, which has a RelativeLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * label by the ID cell_home_simple_label and throws naming that ID if it is missing.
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

public final class CellLoadmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the ID cell_home_simple_label, not from an ID named after this layout, so renaming
   * that ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final TextView cellHomeSimpleLabel;

  /**
   * Private, so only bind creates instances, and only after the label has been found.
   */
  private CellLoadmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellHomeSimpleLabel) {
    this.rootView = rootView;
    this.cellHomeSimpleLabel = cellHomeSimpleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. When attachToParent is true the parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CellLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLoadmoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names it if it is missing.
    int id;
    missingId: {
      id = R.id.cell_home_simple_label;
      TextView cellHomeSimpleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeSimpleLabel == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws a ClassCastException otherwise.
      return new CellLoadmoreBinding((RelativeLayout) rootView, cellHomeSimpleLabel);
    }
    // Reached only when the label's ID is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
