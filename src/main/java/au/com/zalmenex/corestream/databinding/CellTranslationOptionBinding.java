/*
 * Binds the cell_translation_option layout: a LinearLayout root with a TextView label and a
 * divider view. inflate creates the tree and hands it to bind. bind looks up the label and then
 * the divider, and throws a NullPointerException naming the first id it cannot find.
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

public final class CellTranslationOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellTranslationOptionLabel;

  /**
   * Typed as a plain View, so only View members are available on the divider without a cast.
   */
  @NonNull
  public final View cellTranslationOptiondivider;

  private CellTranslationOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellTranslationOptionLabel, @NonNull View cellTranslationOptiondivider) {
    this.rootView = rootView;
    this.cellTranslationOptionLabel = cellTranslationOptionLabel;
    this.cellTranslationOptiondivider = cellTranslationOptiondivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTranslationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTranslationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view is attached below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_translation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTranslationOptionBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the lookup that
    // failed.
    missingId: {
      id = R.id.cell_translation_option_label;
      TextView cellTranslationOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellTranslationOptionLabel == null) {
        break missingId;
      }

      // Checked after the label. If both are missing, the message names only the label id.
      id = R.id.cell_translation_optiondivider;
      View cellTranslationOptiondivider = ViewBindings.findChildViewById(rootView, id);
      if (cellTranslationOptiondivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not looked up. A different root type throws
      // ClassCastException here.
      return new CellTranslationOptionBinding((LinearLayout) rootView, cellTranslationOptionLabel,
          cellTranslationOptiondivider);
    }
    // Builds the message from the resource name of the failing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
