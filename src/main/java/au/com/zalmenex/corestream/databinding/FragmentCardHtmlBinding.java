/*
 * Gives callers typed, non-null references to the seven required child views of the card-HTML
 * layout, so they need no id lookups of their own. Calls run through inflate, then bind, then the
 * private constructor. inflate builds the view tree from the layout resource. bind finds each
 * child by id under the root and casts the root to ConstraintLayout. The constructor only stores
 * the results in final fields, so an instance stays tied to the one view tree it was bound from.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;
import au.com.zalmenex.corestream.view.controls.webview.NestedWebView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCardHtmlBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as the ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardActionButtons fragmentCardHtmlActionButtons;

  @NonNull
  public final CoordinatorLayout fragmentCardHtmlContent;

  @NonNull
  public final AppBarLayout fragmentCardHtmlHeader;

  @NonNull
  public final AspectRatioImageView fragmentCardHtmlHeaderImage;

  @NonNull
  public final NestedWebView fragmentCardHtmlWebView;

  @NonNull
  public final Button fragmentCardMessageCoverButton;

  @NonNull
  public final FrameLayout fragmentCardMessageView;

  private FragmentCardHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardActionButtons fragmentCardHtmlActionButtons,
      @NonNull CoordinatorLayout fragmentCardHtmlContent, @NonNull AppBarLayout fragmentCardHtmlHeader,
      @NonNull AspectRatioImageView fragmentCardHtmlHeaderImage,
      @NonNull NestedWebView fragmentCardHtmlWebView,
      @NonNull Button fragmentCardMessageCoverButton, @NonNull FrameLayout fragmentCardMessageView) {
    this.rootView = rootView;
    this.fragmentCardHtmlActionButtons = fragmentCardHtmlActionButtons;
    this.fragmentCardHtmlContent = fragmentCardHtmlContent;
    this.fragmentCardHtmlHeader = fragmentCardHtmlHeader;
    this.fragmentCardHtmlHeaderImage = fragmentCardHtmlHeaderImage;
    this.fragmentCardHtmlWebView = fragmentCardHtmlWebView;
    this.fragmentCardMessageCoverButton = fragmentCardMessageCoverButton;
    this.fragmentCardMessageView = fragmentCardMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardHtmlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup leave with one break. After the break, id still
    // holds the resource id that was not found. The label and the later local String share a name,
    // which Java allows because labels and variables are separate namespaces.
    missingId: {
      id = R.id.fragment_card_html_action_buttons;
      CardActionButtons fragmentCardHtmlActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardHtmlActionButtons == null) {
        break missingId;
      }

      id = R.id.fragment_card_html_content;
      CoordinatorLayout fragmentCardHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardHtmlContent == null) {
        break missingId;
      }

      id = R.id.fragment_card_html_header;
      AppBarLayout fragmentCardHtmlHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardHtmlHeader == null) {
        break missingId;
      }

      // Example: if only the header image is absent, the first three lookups succeed, id becomes
      // fragment_card_html_header_image, and the break sends control to the throw with that id.
      id = R.id.fragment_card_html_header_image;
      AspectRatioImageView fragmentCardHtmlHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardHtmlHeaderImage == null) {
        break missingId;
      }

      id = R.id.fragment_card_html_webView;
      NestedWebView fragmentCardHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardHtmlWebView == null) {
        break missingId;
      }

      id = R.id.fragment_card_message_cover_button;
      Button fragmentCardMessageCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardMessageCoverButton == null) {
        break missingId;
      }

      id = R.id.fragment_card_message_view;
      FrameLayout fragmentCardMessageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardMessageView == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCardHtmlBinding((ConstraintLayout) rootView, fragmentCardHtmlActionButtons,
          fragmentCardHtmlContent, fragmentCardHtmlHeader, fragmentCardHtmlHeaderImage,
          fragmentCardHtmlWebView, fragmentCardMessageCoverButton, fragmentCardMessageView);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the exact missing
    // id. No partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
