/*
 * Binds a cell_card_history tree that pairs a swipeable card frame with an embedded favourite
 * card. inflate builds the tree and delegates to bind. bind finds the reveal layer, swipe layout,
 * top layer and favourite view in that order, and wraps the first and last of these in their own
 * nested bindings. The object is constructed only after all four are found; otherwise a
 * NullPointerException names the first missing id.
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

public final class CellCardHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevealButtonsSaveArchiveBinding cardHistoryRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardHistorySwipeLayout;

  @NonNull
  public final LinearLayout cardHistoryTopLayer;

  /**
   * A nested binding for the included favourite card, so its views are reached as fields of
   * cellCardFavourite.
   */
  @NonNull
  public final CellCardFavouriteBinding cellCardFavourite;

  private CellCardHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardHistoryRevealLayer,
      @NonNull SwipeRevealLayout cardHistorySwipeLayout,
      @NonNull LinearLayout cardHistoryTopLayer,
      @NonNull CellCardFavouriteBinding cellCardFavourite) {
    this.rootView = rootView;
    this.cardHistoryRevealLayer = cardHistoryRevealLayer;
    this.cardHistorySwipeLayout = cardHistorySwipeLayout;
    this.cardHistoryTopLayer = cardHistoryTopLayer;
    this.cellCardFavourite = cellCardFavourite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here. Attaching, if requested, happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_history_reveal_layer;
      View cardHistoryRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryRevealLayer == null) {
        break missingId;
      }
      RevealButtonsSaveArchiveBinding binding_cardHistoryRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardHistoryRevealLayer);

      id = R.id.card_history_swipe_layout;
      SwipeRevealLayout cardHistorySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardHistorySwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_history_top_layer;
      LinearLayout cardHistoryTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryTopLayer == null) {
        break missingId;
      }

      // The favourite view is fetched as a plain View and wrapped only after its null check, so a
      // missing include is reported by this id and not from inside the nested bind.
      id = R.id.cell_card_favourite;
      View cellCardFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cellCardFavourite == null) {
        break missingId;
      }
      CellCardFavouriteBinding binding_cellCardFavourite = CellCardFavouriteBinding.bind(cellCardFavourite);

      // The cast needs a RelativeLayout root. Both nested bindings already exist at this point, so
      // the constructor just stores them.
      return new CellCardHistoryBinding((RelativeLayout) rootView, binding_cardHistoryRevealLayer,
          cardHistorySwipeLayout, cardHistoryTopLayer, binding_cellCardFavourite);
    }
    // Resolves the id left by the failed lookup to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
