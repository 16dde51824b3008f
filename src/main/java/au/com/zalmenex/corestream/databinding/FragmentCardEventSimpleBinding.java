/*
 * Binds the fragment_card_event_simple layout, a ConstraintLayout root with card action buttons,
 * two Buttons, a LinearLayout header, a ParallaxWebView and a FrameLayout message view. It reuses
 * several ids from FragmentCardEventBinding but expects different types for two of them: the
 * header is a LinearLayout and the web view a ParallaxWebView. It also has no content
 * CoordinatorLayout. inflate leads into bind, which checks the six children in order and builds
 * the binding only when all are present.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.card.CardActionButtons;
import au.com.zalmenex.corestream.view.controls.webview.ParallaxWebView;

public final class FragmentCardEventSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardActionButtons fragmentCardEventActionButtons;

  @NonNull
  public final Button fragmentCardEventGetdirectionsButton;

  /**
   * Declared as a LinearLayout. The same id is an AppBarLayout in FragmentCardEventBinding, so
   * each binding must only be used with its own layout.
   */
  @NonNull
  public final LinearLayout fragmentCardEventHeader;

  @NonNull
  public final Button fragmentCardEventShowfullmapButton;

  /**
   * Typed as ParallaxWebView, so callers get that class's members without casting. Any other view
   * under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final ParallaxWebView fragmentCardEventWebView;

  @NonNull
  public final FrameLayout fragmentCardMessageView;

  private FragmentCardEventSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardActionButtons fragmentCardEventActionButtons,
      @NonNull Button fragmentCardEventGetdirectionsButton,
      @NonNull LinearLayout fragmentCardEventHeader,
      @NonNull Button fragmentCardEventShowfullmapButton,
      @NonNull ParallaxWebView fragmentCardEventWebView,
      @NonNull FrameLayout fragmentCardMessageView) {
    this.rootView = rootView;
    this.fragmentCardEventActionButtons = fragmentCardEventActionButtons;
    this.fragmentCardEventGetdirectionsButton = fragmentCardEventGetdirectionsButton;
    this.fragmentCardEventHeader = fragmentCardEventHeader;
    this.fragmentCardEventShowfullmapButton = fragmentCardEventShowfullmapButton;
    this.fragmentCardEventWebView = fragmentCardEventWebView;
    this.fragmentCardMessageView = fragmentCardMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardEventSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEventSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_card_event_simple, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardEventSimpleBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // The order of lookups only decides which missing view gets reported when several are
      // absent. Here the action buttons are checked first.
      id = R.id.fragment_card_event_action_buttons;
      CardActionButtons fragmentCardEventActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventActionButtons == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_getdirections_button;
      Button fragmentCardEventGetdirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventGetdirectionsButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_header;
      LinearLayout fragmentCardEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventHeader == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_showfullmap_button;
      Button fragmentCardEventShowfullmapButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventShowfullmapButton == null) {
        break missingId;
      }

      // Same camelCase id as in the event layout, so renaming it in either layout means changing
      // this reference as well.
      id = R.id.fragment_card_event_webView;
      ParallaxWebView fragmentCardEventWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventWebView == null) {
        break missingId;
      }

      id = R.id.fragment_card_message_view;
      FrameLayout fragmentCardMessageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardMessageView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root cast still needs a
      // ConstraintLayout.
      return new FragmentCardEventSimpleBinding((ConstraintLayout) rootView,
          fragmentCardEventActionButtons, fragmentCardEventGetdirectionsButton,
          fragmentCardEventHeader, fragmentCardEventShowfullmapButton, fragmentCardEventWebView,
          fragmentCardMessageView);
    }
    // Reports the id of the failed lookup in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
