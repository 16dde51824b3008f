/*
 * Binds the cell_profile_manage layout: a RelativeLayout root with a SwipeRevealLayout, a
 * LinearLayout top layer, a delete image and title, and an included reveal layer. bind looks up
 * the five ids in a fixed order and throws a NullPointerException naming the first one missing.
 * The reveal layer is found as a plain View and handed to RevealButtonsResetDeleteBinding.bind.
 * Its field therefore holds that nested binding object rather than the view itself.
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

public final class CellProfileManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellProfileDeleteImage;

  @NonNull
  public final TextView cellProfileDeleteTitle;

  /**
   * Holds the object returned by RevealButtonsResetDeleteBinding.bind for the reveal layer view,
   * so views inside that layer are reached through this nested binding.
   */
  @NonNull
  public final RevealButtonsResetDeleteBinding profileManageRevealLayer;

  /**
   * SwipeRevealLayout comes from the com.chauthai.swipereveallayout library.
   */
  @NonNull
  public final SwipeRevealLayout profileManageSwipeLayout;

  @NonNull
  public final LinearLayout profileManageTopLayer;

  private CellProfileManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellProfileDeleteImage, @NonNull TextView cellProfileDeleteTitle,
      @NonNull RevealButtonsResetDeleteBinding profileManageRevealLayer,
      @NonNull SwipeRevealLayout profileManageSwipeLayout,
      @NonNull LinearLayout profileManageTopLayer) {
    this.rootView = rootView;
    this.cellProfileDeleteImage = cellProfileDeleteImage;
    this.cellProfileDeleteTitle = cellProfileDeleteTitle;
    this.profileManageRevealLayer = profileManageRevealLayer;
    this.profileManageSwipeLayout = profileManageSwipeLayout;
    this.profileManageTopLayer = profileManageTopLayer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; addView below attaches it only when requested, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.cell_profile_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileManageBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.cell_profile_delete_image;
      ImageView cellProfileDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (cellProfileDeleteImage == null) {
        break missingId;
      }

      id = R.id.cell_profile_delete_title;
      TextView cellProfileDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellProfileDeleteTitle == null) {
        break missingId;
      }

      id = R.id.profile_manage_reveal_layer;
      // Typed as a plain View because it is only passed on to the nested binding.
      View profileManageRevealLayer = ViewBindings.findChildViewById(rootView, id);
      if (profileManageRevealLayer == null) {
        break missingId;
      }
      // The nested bind runs before the swipe layout and top layer are checked. A failure inside
      // it is therefore thrown first, even if later ids here are also missing.
      RevealButtonsResetDeleteBinding binding_profileManageRevealLayer = RevealButtonsResetDeleteBinding.bind(profileManageRevealLayer);

      id = R.id.profile_manage_swipe_layout;
      // findChildViewById is generic. If the view under this id is not a SwipeRevealLayout, the
      // assignment throws ClassCastException instead of yielding null.
      SwipeRevealLayout profileManageSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileManageSwipeLayout == null) {
        break missingId;
      }

      id = R.id.profile_manage_top_layer;
      LinearLayout profileManageTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (profileManageTopLayer == null) {
        break missingId;
      }

      // Each argument has passed a null check, which keeps the NonNull promise on every public
      // field.
      return new CellProfileManageBinding((RelativeLayout) rootView, cellProfileDeleteImage,
          cellProfileDeleteTitle, binding_profileManageRevealLayer, profileManageSwipeLayout,
          profileManageTopLayer);
    }
    // Reached only via break; id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
