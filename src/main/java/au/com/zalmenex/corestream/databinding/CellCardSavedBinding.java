/*
 * Binds a cell_card_saved tree with the same shape as the history card: a reveal layer and an
 * included favourite card, each wrapped in a nested binding, plus a swipe layout and a
 * LinearLayout top layer. inflate creates the tree and hands it to bind. bind checks the four ids
 * in order and constructs the object only when all of them exist. A missing id ends bind with a
 * NullPointerException that carries the id's resource name.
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

public final class CellCardSavedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevealButtonsSaveArchiveBinding cardSavedRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardSavedSwipeLayout;

  @NonNull
  public final LinearLayout cardSavedTopLayer;

  /**
   * Looked up with R.id.cell_card_favourite, the same id the history card uses, so both layouts
   * must keep that id on their included favourite card.
   */
  @NonNull
  public final CellCardFavouriteBinding cellCardFavourite;

  private CellCardSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardSavedRevealLayer,
      @NonNull SwipeRevealLayout cardSavedSwipeLayout, @NonNull LinearLayout cardSavedTopLayer,
      @NonNull CellCardFavouriteBinding cellCardFavourite) {
    this.rootView = rootView;
    this.cardSavedRevealLayer = cardSavedRevealLayer;
    this.cardSavedSwipeLayout = cardSavedSwipeLayout;
    this.cardSavedTopLayer = cardSavedTopLayer;
    this.cellCardFavourite = cellCardFavourite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.cell_card_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardSavedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_saved_reveal_layer;
      View cardSavedRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSavedRevealLayer == null) {
        break missingId;
      }
      // Wrapped as soon as the view is found, so any failure inside this nested bind surfaces
      // before the swipe layout is even looked up.
      RevealButtonsSaveArchiveBinding binding_cardSavedRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardSavedRevealLayer);

      id = R.id.card_saved_swipe_layout;
      SwipeRevealLayout cardSavedSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSavedSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_saved_top_layer;
      LinearLayout cardSavedTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSavedTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_card_favourite;
      View cellCardFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cellCardFavourite == null) {
        break missingId;
      }
      CellCardFavouriteBinding binding_cellCardFavourite = CellCardFavouriteBinding.bind(cellCardFavourite);

      // Reached only with all four parts found; the cast requires the root to be a RelativeLayout.
      return new CellCardSavedBinding((RelativeLayout) rootView, binding_cardSavedRevealLayer,
          cardSavedSwipeLayout, cardSavedTopLayer, binding_cellCardFavourite);
    }
    // id still holds the failed lookup's value, and getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
