/*
 * Gives typed access to the views of the cell_card_video layout that are looked up by ID, so
 * callers never search the view tree themselves. Every instance comes from bind, either called on
 * an existing view tree or reached through an inflate overload, which inflates the layout and then
 * binds it. bind checks each required view in a fixed order and wraps the reveal layer in its own
 * nested binding. If any ID is missing, it throws and names the first one it could not find. After
 * construction the fields never change, and they all point into the tree returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCardVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the view found at card_video_reveal_layer rather than the raw view,
   * so the buttons inside that layer are reached through this binding's own fields.
   */
  @NonNull
  public final RevealButtonsSaveArchiveBinding cardVideoRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardVideoSwipeLayout;

  @NonNull
  public final LinearLayout cardVideoTopLayer;

  @NonNull
  public final TextView cellHomeStandardDate;

  /**
   * The lookup in bind assigns this ID to an AspectRatioImageView, so the layout must declare that
   * class here or binding fails with a ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView cellHomeStandardImage;

  @NonNull
  public final ImageView cellHomeStandardMessageIcon;

  @NonNull
  public final AppCompatImageView cellHomeStandardPlayIcon;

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

  /**
   * Private so that instances exist only after bind has found every view, which is why no field
   * here is ever null.
   */
  private CellCardVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardVideoRevealLayer,
      @NonNull SwipeRevealLayout cardVideoSwipeLayout, @NonNull LinearLayout cardVideoTopLayer,
      @NonNull TextView cellHomeStandardDate, @NonNull AspectRatioImageView cellHomeStandardImage,
      @NonNull ImageView cellHomeStandardMessageIcon,
      @NonNull AppCompatImageView cellHomeStandardPlayIcon,
      @NonNull ImageView cellHomeStandardProfileIcon, @NonNull TextView cellHomeStandardSummary,
      @NonNull TextView cellHomeStandardTitle, @NonNull ImageView cellHomeStandardTypeIcon,
      @NonNull ImageView cellHomeStandardViewedIcon) {
    this.rootView = rootView;
    this.cardVideoRevealLayer = cardVideoRevealLayer;
    this.cardVideoSwipeLayout = cardVideoSwipeLayout;
    this.cardVideoTopLayer = cardVideoTopLayer;
    this.cellHomeStandardDate = cellHomeStandardDate;
    this.cellHomeStandardImage = cellHomeStandardImage;
    this.cellHomeStandardMessageIcon = cellHomeStandardMessageIcon;
    this.cellHomeStandardPlayIcon = cellHomeStandardPlayIcon;
    this.cellHomeStandardProfileIcon = cellHomeStandardProfileIcon;
    this.cellHomeStandardSummary = cellHomeStandardSummary;
    this.cellHomeStandardTitle = cellHomeStandardTitle;
    this.cellHomeStandardTypeIcon = cellHomeStandardTypeIcon;
    this.cellHomeStandardViewedIcon = cellHomeStandardViewedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to become layout params, so they
   * are not applied until the view is later added to a container.
   */
  @NonNull
  public static CellCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params. Attachment is
   * left to addView, so that inflate returns the layout's own root (not the parent) and bind
   * receives the view it expects.
   */
  @NonNull
  public static CellCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_card_video, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required view in the order written. That order decides which
   * ID is reported when several are missing, since the first failure ends the search.
   */
  @NonNull
  public static CellCardVideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names whichever one is missing.
    int id;
    missingId: {
      id = R.id.card_video_reveal_layer;
      View cardVideoRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoRevealLayer == null) {
        break missingId;
      }
      // The nested binding is built at once, so any exception it throws stops the remaining
      // lookups before they run.
      RevealButtonsSaveArchiveBinding binding_cardVideoRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardVideoRevealLayer);

      id = R.id.card_video_swipe_layout;
      SwipeRevealLayout cardVideoSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoSwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_video_top_layer;
      LinearLayout cardVideoTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_date;
      TextView cellHomeStandardDate = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardDate == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_image;
      AspectRatioImageView cellHomeStandardImage = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardImage == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_message_icon;
      ImageView cellHomeStandardMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardMessageIcon == null) {
        break missingId;
      }

      id = R.id.cell_home_standard_play_icon;
      AppCompatImageView cellHomeStandardPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeStandardPlayIcon == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises a
      // ClassCastException here.
      return new CellCardVideoBinding((RelativeLayout) rootView, binding_cardVideoRevealLayer,
          cardVideoSwipeLayout, cardVideoTopLayer, cellHomeStandardDate, cellHomeStandardImage,
          cellHomeStandardMessageIcon, cellHomeStandardPlayIcon, cellHomeStandardProfileIcon,
          cellHomeStandardSummary, cellHomeStandardTitle, cellHomeStandardTypeIcon,
          cellHomeStandardViewedIcon);
    }
    // Reached only through a break. For example, if the first three views are found but the date
    // view is not, id still holds R.id.cell_home_standard_date, and getResourceName turns it into
    // a package:id/cell_home_standard_date string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
