/*
 * Holds typed references to the views of the activity_base_navigation layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by ID, wraps the nav bar child in its own NavBarBinding, and builds an instance.
 * It throws as soon as one required view is absent, so any instance that exists has every field
 * set. The root must be a RelativeLayout, because bind casts it without checking.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.google.android.material.navigation.NavigationView;

public final class ActivityBaseNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding over the nav_bar child rather than the raw view, so that child's own views
   * are reached through it.
   */
  @NonNull
  public final NavBarBinding navBar;

  @NonNull
  public final RelativeLayout navFooterLayout;

  @NonNull
  public final AppCompatImageView navFooterLogo;

  @NonNull
  public final TextView navFooterSubtitle;

  @NonNull
  public final TextView navFooterTitle;

  @NonNull
  public final NavigationView navView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot always
   * give the same layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityBaseNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavBarBinding navBar,
      @NonNull RelativeLayout navFooterLayout, @NonNull AppCompatImageView navFooterLogo,
      @NonNull TextView navFooterSubtitle, @NonNull TextView navFooterTitle,
      @NonNull NavigationView navView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navBar = navBar;
    this.navFooterLayout = navFooterLayout;
    this.navFooterLogo = navFooterLogo;
    this.navFooterSubtitle = navFooterSubtitle;
    this.navFooterTitle = navFooterTitle;
    this.navView = navView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Here parent only supplies layout params,
    // and attaching is done by the explicit addView below. With attachToParent true the parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the ID that was
    // missing, and the code after the block turns it into the error message. Lookups run in this
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Fetched as a plain View and only then passed to NavBarBinding.bind, so a missing nav_bar
      // is reported here before that call.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Any views missing inside the nav bar surface from this call, before the footer lookups
      // below run.
      NavBarBinding binding_navBar = NavBarBinding.bind(navBar);

      id = R.id.nav_footer_layout;
      RelativeLayout navFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (navFooterLayout == null) {
        break missingId;
      }

      id = R.id.nav_footer_logo;
      AppCompatImageView navFooterLogo = ViewBindings.findChildViewById(rootView, id);
      if (navFooterLogo == null) {
        break missingId;
      }

      id = R.id.nav_footer_subtitle;
      TextView navFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (navFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.nav_footer_title;
      TextView navFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (navFooterTitle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // A plain cast of the root: a root of another type throws ClassCastException rather than the
      // missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityBaseNavigationBinding((RelativeLayout) rootView, drawerLayout, binding_navBar,
          navFooterLayout, navFooterLogo, navFooterSubtitle, navFooterTitle, navView, rootLayout);
    }
    // Converts the integer ID into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
