/*
 * Binds the cell_show_categories layout: a RelativeLayout root and one required TextView. inflate
 * builds the tree and passes it to bind. bind finds the label by id or throws a
 * NullPointerException carrying the resource name of the missing id.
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

public final class CellShowCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the id cell_home_simple_label that bind looks up, not the layout's own
   * name.
   */
  @NonNull
  public final TextView cellHomeSimpleLabel;

  private CellShowCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellHomeSimpleLabel) {
    this.rootView = rootView;
    this.cellHomeSimpleLabel = cellHomeSimpleLabel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShowCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params without
    // attaching twice.
    View root = inflater.inflate(R.layout.cell_show_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShowCategoriesBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this block so the error path below can report the id.
    missingId: {
      id = R.id.cell_home_simple_label;
      // The search covers the root's child views only. A non-ViewGroup root yields null and
      // reports this id as missing.
      TextView cellHomeSimpleLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeSimpleLabel == null) {
        break missingId;
      }

      // The root is cast directly; a root of another type throws ClassCastException here.
      return new CellShowCategoriesBinding((RelativeLayout) rootView, cellHomeSimpleLabel);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
