/*
 * Binds the fragment_card_event layout: a ConstraintLayout root with a CardActionButtons control,
 * a CoordinatorLayout content area, two Buttons, an AppBarLayout header, a WebView and a
 * FrameLayout message view. inflate creates the layout and passes its root to bind. bind looks up
 * the seven children in a fixed order and throws on the first one that is missing. The constructor
 * therefore only ever receives non-null views.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.card.CardActionButtons;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views but attaches no listeners or content. Loading the WebView and wiring the buttons
 * are left to the code that uses the binding.
 */
public final class FragmentCardEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardActionButtons fragmentCardEventActionButtons;

  @NonNull
  public final CoordinatorLayout fragmentCardEventContent;

  @NonNull
  public final Button fragmentCardEventGetdirectionsButton;

  @NonNull
  public final AppBarLayout fragmentCardEventHeader;

  @NonNull
  public final Button fragmentCardEventShowfullmapButton;

  @NonNull
  public final WebView fragmentCardEventWebView;

  /**
   * Its id follows the fragment_card_message_view pattern rather than fragment_card_event_*, but
   * it is required just like the rest.
   */
  @NonNull
  public final FrameLayout fragmentCardMessageView;

  private FragmentCardEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardActionButtons fragmentCardEventActionButtons,
      @NonNull CoordinatorLayout fragmentCardEventContent,
      @NonNull Button fragmentCardEventGetdirectionsButton,
      @NonNull AppBarLayout fragmentCardEventHeader,
      @NonNull Button fragmentCardEventShowfullmapButton, @NonNull WebView fragmentCardEventWebView,
      @NonNull FrameLayout fragmentCardMessageView) {
    this.rootView = rootView;
    this.fragmentCardEventActionButtons = fragmentCardEventActionButtons;
    this.fragmentCardEventContent = fragmentCardEventContent;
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
  public static FragmentCardEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Because attachToRoot is false, the returned
    // view is the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_card_event, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardEventBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // The custom CardActionButtons control is matched by id and then cast. A view with this id
      // but a different class throws ClassCastException, not the missing-view error.
      id = R.id.fragment_card_event_action_buttons;
      CardActionButtons fragmentCardEventActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventActionButtons == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_content;
      CoordinatorLayout fragmentCardEventContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventContent == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_getdirections_button;
      Button fragmentCardEventGetdirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventGetdirectionsButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_header;
      AppBarLayout fragmentCardEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventHeader == null) {
        break missingId;
      }

      id = R.id.fragment_card_event_showfullmap_button;
      Button fragmentCardEventShowfullmapButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventShowfullmapButton == null) {
        break missingId;
      }

      // The id ends in webView with a capital V, so it differs from the snake_case of the other
      // ids. Renaming it in the layout means changing this reference as well.
      id = R.id.fragment_card_event_webView;
      WebView fragmentCardEventWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardEventWebView == null) {
        break missingId;
      }

      id = R.id.fragment_card_message_view;
      FrameLayout fragmentCardMessageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardMessageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new FragmentCardEventBinding((ConstraintLayout) rootView,
          fragmentCardEventActionButtons, fragmentCardEventContent,
          fragmentCardEventGetdirectionsButton, fragmentCardEventHeader,
          fragmentCardEventShowfullmapButton, fragmentCardEventWebView, fragmentCardMessageView);
    }
    // id holds the last id tried, so if, say, only the header is missing, the message names
    // fragment_card_event_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
