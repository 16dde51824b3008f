/*
 * Binds the small cell_card_html layout, whose LinearLayout root holds one required title text.
 * inflate creates the tree and calls bind. bind returns a binding once the title is found and
 * otherwise throws a NullPointerException naming the id.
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

public final class CellCardHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellHomeCardTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after the title
   * has been found.
   */
  private CellCardHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellHomeCardTitle) {
    this.rootView = rootView;
    this.cellHomeCardTitle = cellHomeCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_card_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, the id reported on a failure can only be cell_home_card_title.
      id = R.id.cell_home_card_title;
      TextView cellHomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeCardTitle == null) {
        break missingId;
      }

      // This cast means bind must receive a LinearLayout root, unlike the RelativeLayout roots of
      // the swipeable cards.
      return new CellCardHtmlBinding((LinearLayout) rootView, cellHomeCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
