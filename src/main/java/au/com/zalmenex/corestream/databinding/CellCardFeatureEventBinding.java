/*
 * Wraps one inflated cell_card_feature_event layout and exposes thirteen of its views as typed
 * fields, so callers never search the tree by id. Control enters through inflate, which builds the
 * tree and hands its root to bind, or directly through bind when a tree already exists. bind looks
 * up each id in a fixed order and calls the private constructor only after every lookup succeeds,
 * so a returned binding never has a null field. The reveal layer is exposed as its own nested
 * binding; the swipe layout, top layer, texts and icons stay plain views. If any id is absent from
 * the tree, construction stops with a NullPointerException that names that id.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCardFeatureEventBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is typed RelativeLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the reveal layer subtree, so the views inside it are reached through
   * this object's fields rather than by id.
   */
  @NonNull
  public final RevealButtonsSaveArchiveBinding cardFeatureEventRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardFeatureEventSwipeLayout;

  @NonNull
  public final RelativeLayout cardFeatureEventTopLayer;

  @NonNull
  public final TextView cellFeatureEventDate;

  /**
   * Typed as AspectRatioImageView, so if the layout puts any other view class at this id, bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AspectRatioImageView cellFeatureEventImage;

  @NonNull
  public final TextView cellFeatureEventLocation;

  @NonNull
  public final ImageView cellFeatureEventMessageIcon;

  @NonNull
  public final ImageView cellFeatureEventProfileIcon;

  @NonNull
  public final TextView cellFeatureEventStartDate;

  @NonNull
  public final TextView cellFeatureEventSummary;

  @NonNull
  public final TextView cellFeatureEventTitle;

  @NonNull
  public final ImageView cellFeatureEventTypeIcon;

  @NonNull
  public final ImageView cellFeatureEventViewedIcon;

  /**
   * Private, so instances come only from bind after all lookups have passed; the arguments are
   * stored exactly as given, with no further checks.
   */
  private CellCardFeatureEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardFeatureEventRevealLayer,
      @NonNull SwipeRevealLayout cardFeatureEventSwipeLayout,
      @NonNull RelativeLayout cardFeatureEventTopLayer, @NonNull TextView cellFeatureEventDate,
      @NonNull AspectRatioImageView cellFeatureEventImage,
      @NonNull TextView cellFeatureEventLocation,
      @NonNull ImageView cellFeatureEventMessageIcon,
      @NonNull ImageView cellFeatureEventProfileIcon,
      @NonNull TextView cellFeatureEventStartDate, @NonNull TextView cellFeatureEventSummary,
      @NonNull TextView cellFeatureEventTitle, @NonNull ImageView cellFeatureEventTypeIcon,
      @NonNull ImageView cellFeatureEventViewedIcon) {
    this.rootView = rootView;
    this.cardFeatureEventRevealLayer = cardFeatureEventRevealLayer;
    this.cardFeatureEventSwipeLayout = cardFeatureEventSwipeLayout;
    this.cardFeatureEventTopLayer = cardFeatureEventTopLayer;
    this.cellFeatureEventDate = cellFeatureEventDate;
    this.cellFeatureEventImage = cellFeatureEventImage;
    this.cellFeatureEventLocation = cellFeatureEventLocation;
    this.cellFeatureEventMessageIcon = cellFeatureEventMessageIcon;
    this.cellFeatureEventProfileIcon = cellFeatureEventProfileIcon;
    this.cellFeatureEventStartDate = cellFeatureEventStartDate;
    this.cellFeatureEventSummary = cellFeatureEventSummary;
    this.cellFeatureEventTitle = cellFeatureEventTitle;
    this.cellFeatureEventTypeIcon = cellFeatureEventTypeIcon;
    this.cellFeatureEventViewedIcon = cellFeatureEventViewedIcon;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific calls without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static CellCardFeatureEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardFeatureEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent, but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.cell_card_feature_event, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. The lookups search only rootView's
   * descendants, so rootView itself never matches an id.
   */
  @NonNull
  public static CellCardFeatureEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the view that failed.
      // For example, if the date view is the first one absent, id holds
      // R.id.cell_feature_event_date at the break and the error names it.
      id = R.id.card_feature_event_reveal_layer;
      View cardFeatureEventRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureEventRevealLayer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws for the reveal
      // layer's own children surfaces before any later id here is checked.
      RevealButtonsSaveArchiveBinding binding_cardFeatureEventRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardFeatureEventRevealLayer);

      id = R.id.card_feature_event_swipe_layout;
      SwipeRevealLayout cardFeatureEventSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureEventSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_feature_event_top_layer;
      RelativeLayout cardFeatureEventTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatureEventTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_date;
      TextView cellFeatureEventDate = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventDate == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_image;
      AspectRatioImageView cellFeatureEventImage = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventImage == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_location;
      TextView cellFeatureEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventLocation == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_message_icon;
      ImageView cellFeatureEventMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventMessageIcon == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_profile_icon;
      ImageView cellFeatureEventProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventProfileIcon == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_start_date;
      TextView cellFeatureEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventStartDate == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_summary;
      TextView cellFeatureEventSummary = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventSummary == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_title;
      TextView cellFeatureEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventTitle == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_type_icon;
      ImageView cellFeatureEventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventTypeIcon == null) {
        break missingId;
      }

      id = R.id.cell_feature_event_viewed_icon;
      ImageView cellFeatureEventViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellFeatureEventViewedIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires rootView to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new CellCardFeatureEventBinding((RelativeLayout) rootView,
          binding_cardFeatureEventRevealLayer, cardFeatureEventSwipeLayout,
          cardFeatureEventTopLayer, cellFeatureEventDate, cellFeatureEventImage,
          cellFeatureEventLocation, cellFeatureEventMessageIcon, cellFeatureEventProfileIcon,
          cellFeatureEventStartDate, cellFeatureEventSummary, cellFeatureEventTitle,
          cellFeatureEventTypeIcon, cellFeatureEventViewedIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
