/*
 * Binds the cell_profile_add layout: a RelativeLayout root holding a LinearLayout container, an
 * ImageView and a TextView title. inflate builds the view tree and hands it to bind. bind finds
 * the three children in a fixed order and stops at the first one missing, throwing with that
 * view's resource name. The resulting public final fields give callers direct, non-null references
 * to each view.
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

public final class CellProfileAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cellProfileAddContainer;

  @NonNull
  public final ImageView cellProfileAddImage;

  @NonNull
  public final TextView cellProfileAddTitle;

  private CellProfileAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellProfileAddContainer, @NonNull ImageView cellProfileAddImage,
      @NonNull TextView cellProfileAddTitle) {
    this.rootView = rootView;
    this.cellProfileAddContainer = cellProfileAddContainer;
    this.cellProfileAddImage = cellProfileAddImage;
    this.cellProfileAddTitle = cellProfileAddTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the parent's layout
    // params apply while the view is added at most once.
    View root = inflater.inflate(R.layout.cell_profile_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileAddBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any null lookup breaks out of this block with id set to the failing id, skipping the
    // constructor call.
    missingId: {
      id = R.id.cell_profile_add_container;
      LinearLayout cellProfileAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellProfileAddContainer == null) {
        break missingId;
      }

      // Lookups run in the order container, image, title. If both the image and the title are
      // missing, only the image is reported.
      id = R.id.cell_profile_add_image;
      ImageView cellProfileAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cellProfileAddImage == null) {
        break missingId;
      }

      id = R.id.cell_profile_add_title;
      TextView cellProfileAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellProfileAddTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is another ViewGroup type fails
      // here with ClassCastException.
      return new CellProfileAddBinding((RelativeLayout) rootView, cellProfileAddContainer,
          cellProfileAddImage, cellProfileAddTitle);
    }
    // The exception message is built from the resource name of whichever id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
