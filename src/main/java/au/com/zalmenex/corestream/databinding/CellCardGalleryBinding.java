/*
 * Binds one cell_card_gallery tree. inflate creates the tree and passes its root to bind, and bind
 * fetches ten required views by id before it builds the object, so no field is ever null. The
 * reveal layer comes back as a nested binding. The swipe layout, the LinearLayout top layer, the
 * count and date texts, three image slots numbered 0 to 2, a profile icon and a title stay plain
 * views. The root must be a RelativeLayout, and a missing id ends bind with a NullPointerException
 * that carries that id's resource name.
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

public final class CellCardGalleryBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RevealButtonsSaveArchiveBinding cardGalleryRevealLayer;

  @NonNull
  public final SwipeRevealLayout cardGallerySwipeLayout;

  /**
   * Here the top layer is a LinearLayout, whereas the feature-event card uses a RelativeLayout, so
   * code shared between card types cannot assume a single class for it.
   */
  @NonNull
  public final LinearLayout cardGalleryTopLayer;

  @NonNull
  public final TextView cellHomeGalleryCount;

  @NonNull
  public final TextView cellHomeGalleryDate;

  /**
   * Image slots 0, 1 and 2 are separate required fields; bind fails if any one of them is absent,
   * so the layout must keep all three ids.
   */
  @NonNull
  public final ImageView cellHomeGalleryImage0;

  @NonNull
  public final ImageView cellHomeGalleryImage1;

  @NonNull
  public final ImageView cellHomeGalleryImage2;

  @NonNull
  public final ImageView cellHomeGalleryProfileIcon;

  @NonNull
  public final TextView cellHomeGalleryTitle;

  /**
   * Private; bind calls it only once all ten views and the nested binding exist.
   */
  private CellCardGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsSaveArchiveBinding cardGalleryRevealLayer,
      @NonNull SwipeRevealLayout cardGallerySwipeLayout,
      @NonNull LinearLayout cardGalleryTopLayer, @NonNull TextView cellHomeGalleryCount,
      @NonNull TextView cellHomeGalleryDate, @NonNull ImageView cellHomeGalleryImage0,
      @NonNull ImageView cellHomeGalleryImage1, @NonNull ImageView cellHomeGalleryImage2,
      @NonNull ImageView cellHomeGalleryProfileIcon, @NonNull TextView cellHomeGalleryTitle) {
    this.rootView = rootView;
    this.cardGalleryRevealLayer = cardGalleryRevealLayer;
    this.cardGallerySwipeLayout = cardGallerySwipeLayout;
    this.cardGalleryTopLayer = cardGalleryTopLayer;
    this.cellHomeGalleryCount = cellHomeGalleryCount;
    this.cellHomeGalleryDate = cellHomeGalleryDate;
    this.cellHomeGalleryImage0 = cellHomeGalleryImage0;
    this.cellHomeGalleryImage1 = cellHomeGalleryImage1;
    this.cellHomeGalleryImage2 = cellHomeGalleryImage2;
    this.cellHomeGalleryProfileIcon = cellHomeGalleryProfileIcon;
    this.cellHomeGalleryTitle = cellHomeGalleryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.cell_card_gallery, parent, false);
    // When this is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block: each failed lookup jumps past the return to the error code that follows.
    missingId: {
      // Lookups run in declaration order. If both the count and date views are absent, the break
      // happens at the count lookup, so only cell_home_gallery_count is reported.
      id = R.id.card_gallery_reveal_layer;
      View cardGalleryRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardGalleryRevealLayer == null) {
        break missingId;
      }
      // The reveal layer is wrapped at once, before the swipe layout is looked up; any failure
      // inside that nested bind comes ahead of the checks below.
      RevealButtonsSaveArchiveBinding binding_cardGalleryRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardGalleryRevealLayer);

      id = R.id.card_gallery_swipe_layout;
      SwipeRevealLayout cardGallerySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardGallerySwipeLayout == null) {
        break missingId;
      }

      id = R.id.card_gallery_top_layer;
      LinearLayout cardGalleryTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardGalleryTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_count;
      TextView cellHomeGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryCount == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_date;
      TextView cellHomeGalleryDate = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryDate == null) {
        break missingId;
      }

      // Each image slot is checked on its own. If image1 is removed from the layout, image1 is
      // reported even when image0 and image2 are present.
      id = R.id.cell_home_gallery_image0;
      ImageView cellHomeGalleryImage0 = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryImage0 == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_image1;
      ImageView cellHomeGalleryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryImage1 == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_image2;
      ImageView cellHomeGalleryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryImage2 == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_profile_icon;
      ImageView cellHomeGalleryProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryProfileIcon == null) {
        break missingId;
      }

      id = R.id.cell_home_gallery_title;
      TextView cellHomeGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeGalleryTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout means bind must receive this layout's root and not some inner
      // view, or a ClassCastException follows.
      return new CellCardGalleryBinding((RelativeLayout) rootView, binding_cardGalleryRevealLayer,
          cardGallerySwipeLayout, cardGalleryTopLayer, cellHomeGalleryCount, cellHomeGalleryDate,
          cellHomeGalleryImage0, cellHomeGalleryImage1, cellHomeGalleryImage2,
          cellHomeGalleryProfileIcon, cellHomeGalleryTitle);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
