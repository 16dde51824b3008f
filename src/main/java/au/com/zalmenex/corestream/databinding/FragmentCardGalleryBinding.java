/*
 * Binds the fragment_card_gallery layout: a ConstraintLayout root holding a close ImageButton, a
 * LinearLayout for dots and a ViewPager. inflate produces the root and passes it to bind. bind
 * finds the three children or throws a NullPointerException naming the first one missing.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.zalmenex.corestream.R;

public final class FragmentCardGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fragmentCardGalleryCloseButton;

  /**
   * The binding only exposes this container. Adding or updating the dot views inside it is left to
   * the caller.
   */
  @NonNull
  public final LinearLayout fragmentCardGalleryDotContainer;

  @NonNull
  public final ViewPager fragmentCardGalleryViewpager;

  private FragmentCardGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fragmentCardGalleryCloseButton,
      @NonNull LinearLayout fragmentCardGalleryDotContainer,
      @NonNull ViewPager fragmentCardGalleryViewpager) {
    this.rootView = rootView;
    this.fragmentCardGalleryCloseButton = fragmentCardGalleryCloseButton;
    this.fragmentCardGalleryDotContainer = fragmentCardGalleryDotContainer;
    this.fragmentCardGalleryViewpager = fragmentCardGalleryViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout params while making
    // sure bind gets the gallery root.
    View root = inflater.inflate(R.layout.fragment_card_gallery, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardGalleryBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Lookups run close button, dot container, then viewpager. If, for example, both the
      // container and the pager are missing, only the container's id is reported.
      id = R.id.fragment_card_gallery_close_button;
      ImageButton fragmentCardGalleryCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardGalleryCloseButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_gallery_dot_container;
      LinearLayout fragmentCardGalleryDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardGalleryDotContainer == null) {
        break missingId;
      }

      id = R.id.fragment_card_gallery_viewpager;
      ViewPager fragmentCardGalleryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardGalleryViewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCardGalleryBinding((ConstraintLayout) rootView,
          fragmentCardGalleryCloseButton, fragmentCardGalleryDotContainer,
          fragmentCardGalleryViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a returned binding always has all three views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
