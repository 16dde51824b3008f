/*
 * Wraps the root RelativeLayout of the cell_no_messages layout. No child views are bound, so
 * inflate simply builds the tree and bind checks and casts the root.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.zalmenex.corestream.R;

public final class CellNoMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CellNoMessagesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNoMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNoMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. It is added below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cell_no_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNoMessagesBinding bind(@NonNull View rootView) {
    // The null check is kept despite the annotation. Without it, a null root would pass the cast
    // and be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellNoMessagesBinding((RelativeLayout) rootView);
  }
}
