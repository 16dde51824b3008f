/*
 * Wraps the views of the cell_card_square_event layout in typed fields, including separate date,
 * day and month text views besides the title and summary. A caller inflates the layout through one
 * of the inflate methods, which passes the new root on to bind, or calls bind directly on a root
 * it already holds. bind first finds and wraps the included reveal layer, then checks each
 * remaining child in a fixed order. It returns the holder only when every child was found; on the
 * first miss it throws an exception carrying that child's resource name.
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
 * Instances come only from bind, which calls the private constructor after every lookup succeeds,
 * so no public field is ever null.
 */
public final class CellCardSquareEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a nested binding, so the reveal layer's own children are reached through that binding
   * rather than through this class.
   */
  @NonNull
  public final RevealButtonsSaveArchiveBinding cardSquareEventRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardSquareEventSwipeLayout;

  @NonNull
  public final LinearLayout cardSquareEventTopLayer;

  @NonNull
  public final TextView cellSquareEventDate;

  @NonNull
  public final TextView cellSquareEventDay;

  @NonNull
  public final AspectRatioImageView cellSquareEventImage;

  @NonNull
  public final ImageView cellSquareEventMessageIcon;

  @NonNull
  public final TextView cellSquareEventMonth;

  @NonNull
  public final ImageView cellSquareEventProfileIcon;

  @NonNull
  public final TextView cellSquareEventSummary;

  @NonNull
  public final TextView cellSquareEventTitle;

  @NonNull
  public final ImageView cellSquareEventTypeIcon;

  @NonNull
  public final ImageView cellSquareEventViewedIcon;

  private CellCardSquareEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardSquareEventRevealLayer,
      @NonNull SwipeRevealLayout cardSquareEventSwipeLayout,
      @NonNull LinearLayout cardSquareEventTopLayer, @NonNull TextView cellSquareEventDate,
      @NonNull TextView cellSquareEventDay, @NonNull AspectRatioImageView cellSquareEventImage,
      @NonNull ImageView cellSquareEventMessageIcon, @NonNull TextView cellSquareEventMonth,
      @NonNull ImageView cellSquareEventProfileIcon, @NonNull TextView cellSquareEventSummary,
      @NonNull TextView cellSquareEventTitle, @NonNull ImageView cellSquareEventTypeIcon,
      @NonNull ImageView cellSquareEventViewedIcon) {
    this.rootView = rootView;
    this.cardSquareEventRevealLayer = cardSquareEventRevealLayer;
    this.cardSquareEventSwipeLayout = cardSquareEventSwipeLayout;
    this.cardSquareEventTopLayer = cardSquareEventTopLayer;
    this.cellSquareEventDate = cellSquareEventDate;
    this.cellSquareEventDay = cellSquareEventDay;
    this.cellSquareEventImage = cellSquareEventImage;
    this.cellSquareEventMessageIcon = cellSquareEventMessageIcon;
    this.cellSquareEventMonth = cellSquareEventMonth;
    this.cellSquareEventProfileIcon = cellSquareEventProfileIcon;
    this.cellSquareEventSummary = cellSquareEventSummary;
    this.cellSquareEventTitle = cellSquareEventTitle;
    this.cellSquareEventTypeIcon = cellSquareEventTypeIcon;
    this.cellSquareEventViewedIcon = cellSquareEventViewedIcon;
  }

  /**
   * Narrows the return type to RelativeLayout, matching the cast done in bind, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout parameters are dropped by LayoutInflater; prefer
   * the three-argument form when the card goes into a known container.
   */
  @NonNull
  public static CellCardSquareEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardSquareEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can generate fitting layout parameters, and
    // the view is added separately. attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_card_square_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout at the end means a root of any other type fails with a
   * ClassCastException, and only after every child was found.
   */
  @NonNull
  public static CellCardSquareEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at the break id names exactly the view that
    // was not found. Later views are never checked once one is missing.
    missingId: {
      id = R.id.card_square_event_reveal_layer;
      View cardSquareEventRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareEventRevealLayer == null) {
        break missingId;
      }
      // The reveal layer is looked up and bound first, so a failure in the nested binding is
      // raised before any other child of this layout is checked.
      RevealButtonsSaveArchiveBinding binding_cardSquareEventRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardSquareEventRevealLayer);

      id = R.id.card_square_event_swipe_layout;
      SwipeRevealLayout cardSquareEventSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareEventSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_square_event_top_layer;
      LinearLayout cardSquareEventTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardSquareEventTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_square_event_date;
      TextView cellSquareEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventDate == null) {
        break missingId;
      }

      id = R.id.cell_square_event_day;
      TextView cellSquareEventDay = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventDay == null) {
        break missingId;
      }

      id = R.id.cell_square_event_image;
      AspectRatioImageView cellSquareEventImage = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventImage == null) {
        break missingId;
      }

      id = R.id.cell_square_event_message_icon;
      ImageView cellSquareEventMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventMessageIcon == null) {
        break missingId;
      }

      id = R.id.cell_square_event_month;
      TextView cellSquareEventMonth = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventMonth == null) {
        break missingId;
      }

      id = R.id.cell_square_event_profile_icon;
      ImageView cellSquareEventProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventProfileIcon == null) {
        break missingId;
      }

      id = R.id.cell_square_event_summary;
      TextView cellSquareEventSummary = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventSummary == null) {
        break missingId;
      }

      id = R.id.cell_square_event_title;
      TextView cellSquareEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventTitle == null) {
        break missingId;
      }

      id = R.id.cell_square_event_type_icon;
      ImageView cellSquareEventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventTypeIcon == null) {
        break missingId;
      }

      id = R.id.cell_square_event_viewed_icon;
      ImageView cellSquareEventViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellSquareEventViewedIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the constructor argument order
      // must match the parameter order, because several neighbours share a type, such as the
      // TextView date, day, month, summary and title.
      return new CellCardSquareEventBinding((RelativeLayout) rootView,
          binding_cardSquareEventRevealLayer, cardSquareEventSwipeLayout, cardSquareEventTopLayer,
          cellSquareEventDate, cellSquareEventDay, cellSquareEventImage, cellSquareEventMessageIcon,
          cellSquareEventMonth, cellSquareEventProfileIcon, cellSquareEventSummary,
          cellSquareEventTitle, cellSquareEventTypeIcon, cellSquareEventViewedIcon);
    }
    // For example, if cell_square_event_day is missing but everything before it was found, id is
    // R.id.cell_square_event_day. The thrown message then ends with the resource name of the form
    // package:id/cell_square_event_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
