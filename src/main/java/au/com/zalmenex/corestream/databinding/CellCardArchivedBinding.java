/*
 * Holds typed references to an archived card row: a RelativeLayout root holding a
 * SwipeRevealLayout, a top LinearLayout, and two included layouts. It exposes the included layouts
 * as their own binding objects rather than as plain views. inflate inflates the row and calls
 * bind, which checks each view by id and binds each included layout through that layout's own
 * bind. A missing view, here or inside an included layout, ends in a NullPointerException naming
 * the id that failed.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCardArchivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included reveal layer, so its buttons are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final RevealButtonsRestoreBinding cardArchivedRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardArchivedSwipeLayout;

  @NonNull
  public final LinearLayout cardArchivedTopLayer;

  /**
   * A nested binding for the included favourite card content.
   */
  @NonNull
  public final CellCardFavouriteBinding cellCardFavourite;

  private CellCardArchivedBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsRestoreBinding cardArchivedRevealLayer,
      @NonNull SwipeRevealLayout cardArchivedSwipeLayout,
      @NonNull LinearLayout cardArchivedTopLayer,
      @NonNull CellCardFavouriteBinding cellCardFavourite) {
    this.rootView = rootView;
    this.cardArchivedRevealLayer = cardArchivedRevealLayer;
    this.cardArchivedSwipeLayout = cardArchivedSwipeLayout;
    this.cardArchivedTopLayer = cardArchivedTopLayer;
    this.cellCardFavourite = cellCardFavourite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_card_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardArchivedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run reveal layer, swipe layout, top layer, favourite. id holds the id of the lookup
    // in progress when a break happens.
    missingId: {
      id = R.id.card_archived_reveal_layer;
      View cardArchivedRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardArchivedRevealLayer == null) {
        break missingId;
      }
      // Binding the include here runs its own checks at once. A view missing inside the reveal
      // layer throws from that bind before the swipe layout is ever looked up.
      RevealButtonsRestoreBinding binding_cardArchivedRevealLayer = RevealButtonsRestoreBinding.bind(cardArchivedRevealLayer);

      id = R.id.card_archived_swipe_layout;
      SwipeRevealLayout cardArchivedSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardArchivedSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_archived_top_layer;
      LinearLayout cardArchivedTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardArchivedTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_card_favourite;
      View cellCardFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cellCardFavourite == null) {
        break missingId;
      }
      // As with the reveal layer, a view missing inside the favourite include throws from its
      // bind, not from this method's missingId path.
      CellCardFavouriteBinding binding_cellCardFavourite = CellCardFavouriteBinding.bind(cellCardFavourite);

      // Stores the nested bindings, not the raw included views; the root must be a RelativeLayout
      // for the cast to succeed.
      return new CellCardArchivedBinding((RelativeLayout) rootView,
          binding_cardArchivedRevealLayer, cardArchivedSwipeLayout, cardArchivedTopLayer,
          binding_cellCardFavourite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
