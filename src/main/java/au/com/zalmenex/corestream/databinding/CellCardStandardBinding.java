/*
 * Wraps the views of the cell_card_standard layout in typed fields, with the image held as a plain
 * ImageView. Both inflate methods inflate the layout and pass the new root to bind, and bind can
 * also be called on an existing root. bind finds the included reveal layer first and wraps it in
 * its own binding, then checks each other child, mixing ids with card_standard and
 * cell_home_standard prefixes. The holder is built only after every lookup succeeds; otherwise an
 * exception names the first missing id.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Only bind creates instances, and it does so after confirming every child exists, so all public
 * fields are non-null for the object's lifetime.
 */
public final class CellCardStandardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View, giving typed access to the reveal layer's own children.
   */
  @NonNull
  public final RevealButtonsSaveArchiveBinding cardStandardRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardStandardSwipeLayout;

  @NonNull
  public final LinearLayout cardStandardTopLayer;

  @NonNull
  public final TextView cellHomeStandardDate;

  @NonNull
  public final ImageView cellHomeStandardImage;

  @NonNull
  public final ImageView cellHomeStandardMessageIcon;

  @NonNull
  public final ImageView cellHomeStandardProfileIcon;

  @NonNull
  public final TextView cellHomeStandardSummary;

  @NonNull
  public final TextView cellHomeStandardTitle;

  @NonNull
  public final ImageView cellHomeStandardTypeIcon;

  @NonNull
  public final ImageView cellHomeStandardViewedIcon;

  private CellCardStandardBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardStandardRevealLayer,
      @NonNull SwipeRevealLayout cardStandardSwipeLayout,
      @NonNull LinearLayout cardStandardTopLayer, @NonNull TextView cellHomeStandardDate,
      @NonNull ImageView cellHomeStandardImage, @NonNull ImageView cellHomeStandardMessageIcon,
      @NonNull ImageView cellHomeStandardProfileIcon, @NonNull TextView cellHomeStandardSummary,
      @NonNull TextView cellHomeStandardTitle, @NonNull ImageView cellHomeStandardTypeIcon,
      @NonNull ImageView cellHomeStandardViewedIcon) {
    this.rootView = rootView;
    this.cardStandardRevealLayer = cardStandardRevealLayer;
    this.cardStandardSwipeLayout = cardStandardSwipeLayout;
    this.cardStandardTopLayer = cardStandardTopLayer;
    this.cellHomeStandardDate = cellHomeStandardDate;
    this.cellHomeStandardImage = cellHomeStandardImage;
    this.cellHomeStandardMessageIcon = cellHomeStandardMessageIcon;
    this.cellHomeStandardProfileIcon = cellHomeStandardProfileIcon;
    this.cellHomeStandardSummary = cellHomeStandardSummary;
    this.cellHomeStandardTitle = cellHomeStandardTitle;
    this.cellHomeStandardTypeIcon = cellHomeStandardTypeIcon;
    this.cellHomeStandardViewedIcon = cellHomeStandardViewedIcon;
  }

  /**
   * Returns RelativeLayout instead of View, so callers can use root-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root element's layout parameters are ignored by LayoutInflater; pass
   * the target ViewGroup through the three-argument form when one is known.
   */
  @NonNull
  public static CellCardStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create matching layout
    // parameters; the add, if any, happens next and needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_card_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; any other type passes every lookup and then fails the cast
   * with a ClassCastException.
   */
  @NonNull
  public static CellCardStandardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent child ends the block, so only that one is reported even when several are
    // missing from the layout.
    missingId: {
      id = R.id.card_standard_reveal_layer;
      View cardStandardRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardStandardRevealLayer == null) {
        break missingId;
      }
      // Binding the nested layer happens before the other lookups, so its failures are raised
      // ahead of any missing id listed below.
      RevealButtonsSaveArchiveBinding binding_cardStandardRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardStandardRevealLayer);

      id = R.id.card_standard_swipe_layout;
      SwipeRevealLayout cardStandardSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardStandardSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_standard_top_layer;
      LinearLayout cardStandardTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardStandardTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_date;
      TextView cellHomeStandardDate = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardDate == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_image;
      ImageView cellHomeStandardImage = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardImage == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_message_icon;
      ImageView cellHomeStandardMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardMessageIcon == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_profile_icon;
      ImageView cellHomeStandardProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardProfileIcon == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_summary;
      TextView cellHomeStandardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardSummary == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_title;
      TextView cellHomeStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardTitle == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_type_icon;
      ImageView cellHomeStandardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardTypeIcon == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_viewed_icon;
      ImageView cellHomeStandardViewedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardViewedIcon == null) {
        break missingId;
      }

      // The order of the ImageView arguments matters, since image, message, profile, type and
      // viewed icons share a type, and a swap would still compile but wire the wrong views.
      return new CellCardStandardBinding((RelativeLayout) rootView, binding_cardStandardRevealLayer,
          cardStandardSwipeLayout, cardStandardTopLayer, cellHomeStandardDate,
          cellHomeStandardImage, cellHomeStandardMessageIcon, cellHomeStandardProfileIcon,
          cellHomeStandardSummary, cellHomeStandardTitle, cellHomeStandardTypeIcon,
          cellHomeStandardViewedIcon);
    }
    // For example, if cell_home_standard_title is absent, id still holds
    // R.id.cell_home_standard_title at the break. The message then ends with a resource name of
    // the form package:id/cell_home_standard_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
