/*
 * Gives typed access to the views of the cell_category layout: a swipe layout, a nested binding
 * for its reveal layer, a top layer, and the cover, image and title views. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each ID in turn, builds the nested
 * binding for the reveal layer, and throws naming the first ID it cannot find. Instances are built
 * only after every lookup succeeds.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the category_reveal_layer view, so the buttons in that layer are
   * reached through its fields.
   */
  @NonNull
  public final RevealButtonsNotificationsArchiveBinding categoryRevealLayer;

  @NonNull
  public final SwipeRevealLayout categorySwipeLayout;

  @NonNull
  public final RelativeLayout categoryTopLayer;

  /**
   * Typed as a plain View, so any view class declared at cell_category_cover satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View cellCategoryCover;

  @NonNull
  public final ImageView cellCategoryImage;

  @NonNull
  public final TextView cellCategoryTitle;

  /**
   * Private, so only bind can build an instance, and it does so only once all six views have been
   * found.
   */
  private CellCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RevealButtonsNotificationsArchiveBinding categoryRevealLayer,
      @NonNull SwipeRevealLayout categorySwipeLayout, @NonNull RelativeLayout categoryTopLayer,
      @NonNull View cellCategoryCover, @NonNull ImageView cellCategoryImage,
      @NonNull TextView cellCategoryTitle) {
    this.rootView = rootView;
    this.categoryRevealLayer = categoryRevealLayer;
    this.categorySwipeLayout = categorySwipeLayout;
    this.categoryTopLayer = categoryTopLayer;
    this.cellCategoryCover = cellCategoryCover;
    this.cellCategoryImage = cellCategoryImage;
    this.cellCategoryTitle = cellCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, since attachToRoot is false. When attachToParent is
   * true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first missing view stops the search. If both the
   * cover and the title are missing, only cell_category_cover is reported.
   */
  @NonNull
  public static CellCategoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names whichever one is missing.
    int id;
    missingId: {
      id = R.id.category_reveal_layer;
      View categoryRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (categoryRevealLayer == null) {
        break missingId;
      }
      // The reveal layer is wrapped immediately; if its nested bind throws, the later lookups
      // never run.
      RevealButtonsNotificationsArchiveBinding binding_categoryRevealLayer = RevealButtonsNotificationsArchiveBinding.bind(categoryRevealLayer);

      id = R.id.category_swipe_layout;
      SwipeRevealLayout categorySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (categorySwipeLayout == null) {
        break missingId;
      }

      id = R.id.category_top_layer;
      RelativeLayout categoryTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (categoryTopLayer == null) {
        break missingId;
      }

      id = R.id.cell_category_cover;
      View cellCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (cellCategoryCover == null) {
        break missingId;
      }

      id = R.id.cell_category_image;
      ImageView cellCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (cellCategoryImage == null) {
        break missingId;
      }

      id = R.id.cell_category_title;
      TextView cellCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCategoryTitle == null) {
        break missingId;
      }

      // Both the root and categoryTopLayer are RelativeLayouts, but the cast here assumes only the
      // outer root is one, and it throws a ClassCastException if the root is not.
      return new CellCategoryBinding((RelativeLayout) rootView, binding_categoryRevealLayer,
          categorySwipeLayout, categoryTopLayer, cellCategoryCover, cellCategoryImage,
          cellCategoryTitle);
    }
    // id still holds the ID whose lookup failed, so getResourceName gives its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
