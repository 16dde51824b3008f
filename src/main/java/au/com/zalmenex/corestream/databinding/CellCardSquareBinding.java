/*
 * Wraps the views of the cell_card_square layout so callers reach each child through a typed field
 * instead of looking it up by id. A caller either inflates the layout, which then hands the new
 * root to bind, or passes an already inflated root straight to bind. bind looks up every required
 * child in a fixed order and wraps the reveal layer in its own nested binding. It builds the
 * holder only once all lookups have succeeded, and otherwise throws, naming the first id it could
 * not find.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * The constructor is private and is called only from bind after every lookup has returned a view,
 * so each public field is set and none is null.
 */
public final class CellCardSquareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardSquareDate;

  @NonNull
  public final AspectRatioImageView cardSquareImage;

  @NonNull
  public final ImageView cardSquareMessageIcon;

  @NonNull
  public final ImageView cardSquareProfileIcon;

  /**
   * Holds a nested binding rather than a bare View, so the reveal layer's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final RevealButtonsSaveArchiveBinding cardSquareRevealLayer;

  @NonNull
  public final TextView cardSquareSummary;

  @NonNull
  public final SwipeRevealLayout cardSquareSwipeLayout;

  @NonNull
  public final TextView cardSquareTitle;

  @NonNull
  public final LinearLayout cardSquareTopLayer;

  @NonNull
  public final ImageView cardSquareTypeIcon;

  @NonNull
  public final ImageView cardSquareViewedIcon;

  private CellCardSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardSquareDate, @NonNull AspectRatioImageView cardSquareImage,
      @NonNull ImageView cardSquareMessageIcon, @NonNull ImageView cardSquareProfileIcon,
      @NonNull RevealButtonsSaveArchiveBinding cardSquareRevealLayer,
      @NonNull TextView cardSquareSummary, @NonNull SwipeRevealLayout cardSquareSwipeLayout,
      @NonNull TextView cardSquareTitle, @NonNull LinearLayout cardSquareTopLayer,
      @NonNull ImageView cardSquareTypeIcon, @NonNull ImageView cardSquareViewedIcon) {
    this.rootView = rootView;
    this.cardSquareDate = cardSquareDate;
    this.cardSquareImage = cardSquareImage;
    this.cardSquareMessageIcon = cardSquareMessageIcon;
    this.cardSquareProfileIcon = cardSquareProfileIcon;
    this.cardSquareRevealLayer = cardSquareRevealLayer;
    this.cardSquareSummary = cardSquareSummary;
    this.cardSquareSwipeLayout = cardSquareSwipeLayout;
    this.cardSquareTitle = cardSquareTitle;
    this.cardSquareTopLayer = cardSquareTopLayer;
    this.cardSquareTypeIcon = cardSquareTypeIcon;
    this.cardSquareViewedIcon = cardSquareViewedIcon;
  }

  /**
   * Returns the concrete RelativeLayout type rather than View, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout parameters on the root element;
   * use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static CellCardSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that suit
    // the parent, while leaving the add to the next step. If attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cell_card_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast when the holder is built and any other
   * type throws a ClassCastException after all lookups pass.
   */
  @NonNull
  public static CellCardSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss, so when several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.card_square_date;
      TextView cardSquareDate = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareDate == null) {
        break missingId;
      }

      id = R.id.card_square_image;
      AspectRatioImageView cardSquareImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareImage == null) {
        break missingId;
      }

      id = R.id.card_square_message_icon;
      ImageView cardSquareMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareMessageIcon == null) {
        break missingId;
      }

      id = R.id.card_square_profile_icon;
      ImageView cardSquareProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareProfileIcon == null) {
        break missingId;
      }

      id = R.id.card_square_reveal_layer;
      View cardSquareRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareRevealLayer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing id further down this list.
      RevealButtonsSaveArchiveBinding binding_cardSquareRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardSquareRevealLayer);

      id = R.id.card_square_summary;
      TextView cardSquareSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareSummary == null) {
        break missingId;
      }

      id = R.id.card_square_swipe_layout;
      SwipeRevealLayout cardSquareSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_square_title;
      TextView cardSquareTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareTitle == null) {
        break missingId;
      }

      id = R.id.card_square_top_layer;
      LinearLayout cardSquareTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareTopLayer == null) {
        break missingId;
      }

      id = R.id.card_square_type_icon;
      ImageView cardSquareTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareTypeIcon == null) {
        break missingId;
      }

      id = R.id.card_square_viewed_icon;
      ImageView cardSquareViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareViewedIcon == null) {
        break missingId;
      }

      return new CellCardSquareBinding((RelativeLayout) rootView, cardSquareDate, cardSquareImage,
          cardSquareMessageIcon, cardSquareProfileIcon, binding_cardSquareRevealLayer,
          cardSquareSummary, cardSquareSwipeLayout, cardSquareTitle, cardSquareTopLayer,
          cardSquareTypeIcon, cardSquareViewedIcon);
    }
    // For example, if card_square_date is present but card_square_image is absent, id still holds
    // R.id.card_square_image here. The message then ends with its full resource name, of the form
    // package:id/card_square_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
