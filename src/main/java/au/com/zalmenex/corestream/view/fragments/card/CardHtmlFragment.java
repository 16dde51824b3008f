/*
 * Shows a card's HTML body in a WebView, with an optional header image, action buttons and, for
 * messenger-enabled cards, an embedded MessagesFragment panel. On start it builds the
 * message-panel animation and keyboard listener, configures the WebView, and then either renders
 * the card it already has or asks the inherited network request for content. Successful content
 * requests arrive through cardContent_updated, which renders in place instead of asking the
 * activity to show the card. The keyboard observer and the MessagesFragment listener both drive
 * the same MessageViewAnimation, expanding or collapsing the message panel.
 */
package au.com.zalmenex.corestream.view.fragments.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.FragmentCardHtmlSimpleBinding;
import au.com.zalmenex.corestream.network.translate.TranslationLink;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.animation.MessageViewAnimation;
import au.com.zalmenex.corestream.view.fragments.chat.MessagesFragment;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.KeyboardHeightProvider;

import com.squareup.picasso.Picasso;

public class CardHtmlFragment extends CardLoadingFragment  {

    private FragmentCardHtmlSimpleBinding binding;

    /**
     * Created anew on each loadContent call for a messenger card, and asked to drop input focus
     * when the keyboard closes.
     */
    MessagesFragment m_messageFragment;
    MessageViewAnimation m_messageViewAnimation;
    KeyboardHeightProvider m_keyboardHeightProvider;
    /**
     * Read once per onStart; it decides whether the login cover button is shown and whether the
     * keyboard listener is started at all.
     */
    boolean m_hasUserAccount;


    /**
     * Sets the card directly on the instance rather than through arguments, so the card exists
     * only in this object.
     */
    public static CardHtmlFragment newFragment(CardEntity card) {
        CardHtmlFragment new_fragment = new CardHtmlFragment();

        new_fragment.card = card;
        return  new_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCardHtmlSimpleBinding.inflate(getLayoutInflater());
        addViewListeners();

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Refreshed on every start so that a login made elsewhere is seen when the fragment
        // becomes visible again.
        m_hasUserAccount = UserAccount.hasCurrentAccount();

        m_messageViewAnimation = new MessageViewAnimation(binding.fragmentCardMessageView, binding.getRoot());
        setUpKeyboardListener();

        setUpWebView();

        // A card already carrying HTML is rendered at once; otherwise the base class's content
        // request runs and its result comes back through cardContent_updated.
        if (card != null && card.hasHtml())
            loadContent();
        else
            requestCardContent();
    }
    

    protected void setUpWebView() {

        // The WebView starts fully transparent and fades in over 500 ms in onPageFinished, so the
        // page is hidden until it has loaded and any padding has been injected.
        binding.fragmentCardHtmlWebView.setAlpha(0.0f);

        binding.fragmentCardHtmlWebView.getSettings().setJavaScriptEnabled(true);
        binding.fragmentCardHtmlWebView.getSettings().setBuiltInZoomControls(true);
        binding.fragmentCardHtmlWebView.getSettings().setSupportZoom(true);

        binding.fragmentCardHtmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri link = request.getUrl();

                Log.debug("Debug: Web View - Execute shouldOverrideUrlLoading for " + request.getUrl());

                if (link != null) {
                    Intent it = new Intent(Intent.ACTION_VIEW, link);
                    view.getContext().startActivity(it);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // With a hero image, padding is injected at the top of the body so the text starts
                // below the header; for example, a htmlTopPadding of 0.5 multiplied by 100 gives
                // the rule padding-top: 50.0% !important.
                if (card.hasHeroImage()) {
                    String heightStyle = "body { padding-top: " + card.htmlTopPadding() * 100.0f + "% !important; }";
                    String css        = "var style = document.createElement('style'); style.innerHTML = '" + heightStyle + "'; document.head.appendChild(style);";
                    String injection  = "javascript:(function() { " + css + "})()";

                    view.loadUrl(injection);
                }

                view.animate().alpha(1.0f).setDuration(500);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (m_keyboardHeightProvider != null)
            m_keyboardHeightProvider.close();
    }


    @Override
    public String fragmentID() {
        // Built from the runtime class name, the app profile id and the card id, so card must not
        // be null here.
        return this.getClass().toString() + card.id_app_profile + "." + card.id_card;
    }


    @Override
    protected void cardContent_updated(CardEntity in_card) {
        card = in_card;
        loadContent();
    }



    //region Data Loading
    //----------------------------------------------------------------------------------------------

    void loadContent() {

        // The header image is loaded asynchronously by Picasso and registered with the WebView
        // together with the same top padding ratio used for the injected CSS.
        if (card.hasThumbnail()) {
            Picasso.get().load(card.image).into(binding.fragmentCardHtmlHeaderImage);
            binding.fragmentCardHtmlWebView.setHeaderView(binding.fragmentCardHtmlHeaderImage, card.htmlTopPadding());
        } else {
            binding.fragmentCardHtmlHeaderImage.setVisibility(View.GONE);
        }


        card.cardText().setWebviewContent(binding.fragmentCardHtmlWebView);
        // Called after the content is set on every load, so the JavaScript bridge always refers to
        // the card currently shown.
        addTranslationLinkClickHandler();

        binding.fragmentCardHtmlActionButtons.setCard(card);

        if (card.status_messenger)
            setMessagesFragment();
        else
            binding.fragmentCardMessageView.setVisibility(View.GONE);
    }

    void setMessagesFragment() {

        binding.fragmentCardMessageView.setVisibility(View.VISIBLE);
        // Without a user account the cover button stays visible over the message panel, and
        // tapping it shows a login prompt instead of letting the user type.
        binding.fragmentCardMessageCoverButton.setVisibility(m_hasUserAccount ? View.GONE : View.VISIBLE);

        m_messageFragment = new MessagesFragment();
        m_messageFragment.card = card;
        m_messageFragment.setListener(recyclerListener);

        // replace swaps out any MessagesFragment already in the container, so calling loadContent
        // again does not stack panels.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment_card_message_view, m_messageFragment).commit();
    }

    MessagesFragment.Listener recyclerListener = new MessagesFragment.Listener() {
        @Override public void minHeight_changed(int minHeight) {
            // Defers applying the new collapsed height and the top border to a later pass of the
            // current thread's message loop rather than applying them inside the adapter callback.
            new Handler().post(() -> {
                m_messageViewAnimation.setCollapsedHeight(minHeight);
                binding.fragmentCardMessageView.setBackgroundResource(R.drawable.border_top);
            });
        }
    };
    

    void addTranslationLinkClickHandler() {
        // The old interface is removed first so that the name translateFullContent, which is
        // exposed to page JavaScript, is bound only to a handler for the current card.
        binding.fragmentCardHtmlWebView.removeJavascriptInterface("translateFullContent");
        binding.fragmentCardHtmlWebView.addJavascriptInterface(TranslationLink.clickHandler(card), "translateFullContent");
    }


    private void addViewListeners() {
        binding.fragmentCardMessageCoverButton.setOnClickListener(v -> onClickButtonMessageCover());
    }

    void onClickButtonMessageCover() {
        Alert.showAlertIfNotLoggedIn(R.string.alert_login_sendMessages_text);
    }

    //endregion Data Loading
    //----------------------------------------------------------------------------------------------


    void setUpKeyboardListener() {
        // Returns with no listener when the fragment is detached; the null case is recorded by
        // getCardActivity.
        CardActivity activity = getCardActivity();
        if (activity == null) return;

        // onStart runs on every return to the foreground, so any earlier provider is closed before
        // a new one replaces it.
        if (m_keyboardHeightProvider != null)
            m_keyboardHeightProvider.close();

        m_keyboardHeightProvider = new KeyboardHeightProvider(activity);

        m_keyboardHeightProvider.setKeyboardHeightObserver((keyboardHeight, orientation) -> {
            // A height above 10 counts as an open keyboard: the action buttons are hidden and the
            // message panel expands; otherwise the buttons return, the panel collapses and the
            // message input loses focus.
            if (keyboardHeight > 10) {
                binding.fragmentCardHtmlActionButtons.setVisibility(View.GONE);
                binding.fragmentCardHtmlActionButtons.forceLayout();
                m_messageViewAnimation.expand();
            } else {
                binding.fragmentCardHtmlActionButtons.setVisibility(View.VISIBLE);
                m_messageViewAnimation.collapse();

                if (m_messageFragment != null)
                    m_messageFragment.resignFocus();
            }
        });

        if (m_hasUserAccount)
            binding.getRoot().post(() -> m_keyboardHeightProvider.start());
    }   
}
