/*
 * Gives typed access to the image and title views of the cell_home_tile layout, which has a
 * RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the image and then the title, and throws naming the first ID that is missing.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;

public final class CellHomeTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup assigns this ID to an AspectRatioImageView, so the layout must declare that class
   * at cell_home_tile_image or binding fails with a ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView cellHomeTileImage;

  @NonNull
  public final TextView cellHomeTileTitle;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private CellHomeTileBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView cellHomeTileImage, @NonNull TextView cellHomeTileTitle) {
    this.rootView = rootView;
    this.cellHomeTileImage = cellHomeTileImage;
    this.cellHomeTileTitle = cellHomeTileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the tile's own root. Attachment happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CellHomeTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_home_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeTileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception below names whichever one is missing.
    int id;
    // The image is checked before the title, so if both are missing the exception names
    // cell_home_tile_image.
    missingId: {
      id = R.id.cell_home_tile_image;
      AspectRatioImageView cellHomeTileImage = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeTileImage == null) {
        break missingId;
      }

      id = R.id.cell_home_tile_title;
      TextView cellHomeTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellHomeTileTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws a ClassCastException for any
      // other root type.
      return new CellHomeTileBinding((RelativeLayout) rootView, cellHomeTileImage, cellHomeTileTitle);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
