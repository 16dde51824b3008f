/*
 * Shows an event card as a web page drawn under a native map header, with an optional messages
 * panel and buttons that open an external map or directions. onStart builds the message animation,
 * the keyboard observer and the WebView. It then renders the card's HTML at once if the card
 * already has it, or calls requestCardContent. The superclass delivers new content through
 * cardContent_updated, which runs the same loadContent. loadContent asks for the map
 * asynchronously, and loadMapLocation then places the marker or hides the header. onStop and
 * onDestroy drop the map references, so the next loadContent requests the map again.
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
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.FragmentCardEventSimpleBinding;
import au.com.zalmenex.corestream.network.translate.TranslationLink;
import au.com.zalmenex.corestream.utilities.utils.ExternalIntentUtil;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.animation.MessageViewAnimation;
import au.com.zalmenex.corestream.view.fragments.chat.MessagesFragment;
import au.com.zalmenex.corestream.view.utils.KeyboardHeightProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CardEventFragment extends CardLoadingFragment {

    private FragmentCardEventSimpleBinding binding;

    MessageViewAnimation m_messageViewAnimation;
    SupportMapFragment m_mapFragment;
    GoogleMap m_map;

    MessagesFragment m_messageFragment;
    KeyboardHeightProvider m_keyboardHeightProvider;

    /**
     * Sets the inherited card field directly, before any lifecycle call; fragmentID dereferences
     * it without a null check.
     */
    public static CardEventFragment newFragment(CardEntity card) {
        CardEventFragment fragment = new CardEventFragment();
        fragment.card = card;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardEventSimpleBinding.inflate(getLayoutInflater());

        addViewListeners();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recreated on every start, binding the messages container to the root view for expand and
        // collapse.
        m_messageViewAnimation = new MessageViewAnimation(binding.fragmentCardMessageView, binding.getRoot());

        setUpKeyboardListener();
        setUpWebView();

        // A card that already carries HTML is shown immediately; a null card or one without HTML
        // goes through requestCardContent.
        if(card != null && card.hasHtml()) {
            loadContent();
        } else {
            requestCardContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the map references, so isMapLoaded is false on the next start and
        // setupMapFragment fetches the map again.
        destroyMapFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(m_keyboardHeightProvider != null) {
            m_keyboardHeightProvider.close();
        }
        destroyMapFragment();
    }

    @Override
    public String fragmentID() {
        // Concatenates the class string, profile id and card id, so profile 12 and card 34 give
        // "class ...CardEventFragment12.34".
        return this.getClass().toString() + card.id_app_profile + "." + card.id_card;
    }

    @Override
    protected void cardContent_updated(CardEntity card) {
        this.card = card;
        loadContent();
    }

    protected void setUpWebView() {
        // The page starts fully transparent and fades in from onPageFinished, which hides the
        // moment before the padding script runs.
        binding.fragmentCardEventWebView.setAlpha(0);
        binding.fragmentCardEventWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach TranslationLink's handler for this card under the JavaScript name
        // translateFullContent.
        binding.fragmentCardEventWebView.addJavascriptInterface(TranslationLink.clickHandler(card), "translateFullContent");
        binding.fragmentCardEventWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation the page attempts is handed to an external ACTION_VIEW
                // activity. Returning true, even for a null URL, keeps the WebView on the card
                // HTML.
                Uri uri = request.getUrl();
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if(card.hasEventData()) {
                    // Add top padding to the page so the native map header is displayed over it
                    String paddingStyle = "body { padding-top: " + ((card.htmlTopPadding() * 100) + "% !important; }");
                    // Padding is multiplied by 100 and used as a CSS percentage, so a fraction of
                    // one half gives 50 percent. The style text holds no single quotes, so it fits
                    // inside the quoted innerHTML string.
                    String scriptStr = "var style = document.createElement('style'); style.innerHTML = '" + paddingStyle + "'; document.head.appendChild(style);";
                    // The style is injected after load with a javascript: URL, because the HTML is
                    // passed in as data rather than served.
                    view.loadUrl("javascript:(function() { "+ scriptStr +"})()");
                }

                view.animate().alpha(1).setDuration(500);
            }

        });

    }

    private void loadContent() {
        // The map is requested before the HTML loads; its callback may fire before or after the
        // page finishes.
        setupMapFragment();
        binding.fragmentCardEventWebView.loadDataWithBaseURL(null, card.card().getHtml(), "text/html", "UTF-8", null);
        binding.fragmentCardEventWebView.setHeaderView(binding.fragmentCardEventHeader, card.htmlTopPadding());
        binding.fragmentCardEventActionButtons.setCard(card);

        // The messages panel exists only when the card enables messenger. Otherwise its container
        // is removed from layout.
        if(card.status_messenger) {
            setMessagesFragment();
        } else {
            binding.fragmentCardMessageView.setVisibility(View.GONE);
        }
    }

    private boolean isMapLoaded() {
        return m_map != null;
    }

    private void setupMapFragment() {
        // Once a map is held, later loadContent calls, such as from cardContent_updated, stop
        // here, so the marker is added only once per start.
        if(isMapLoaded()) {
            return;
        }
        // getChildFragmentManager throws when the fragment is not attached, so the method logs and
        // returns instead.
        if(!isAdded()) {
            Log.error("CardEventFragment.setupMapFragment Child fragment manager not attached");
            return;
        }
        // The SupportMapFragment comes from the layout by id; if it is absent, no map or header
        // update happens.
        m_mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_card_event_map);
        if(m_mapFragment != null) {
            // The map arrives asynchronously; storing it before loadMapLocation is required
            // because that method returns early while m_map is null.
            m_mapFragment.getMapAsync(googleMap -> {
                m_map = googleMap;
                loadMapLocation();
            });
        }
    }

    private void destroyMapFragment() {
        Log.debug("Debug: Destroy map fragment");
        // Only the references are dropped; the layout's map fragment itself stays in place.
        m_mapFragment = null;
        m_map = null;
    }

    private void loadMapLocation() {
        if(!isMapLoaded()) {
            return;
        }
        if (!card.hasEventData()) {
            binding.fragmentCardEventHeader.setVisibility(View.GONE);
        } else {
            binding.fragmentCardEventHeader.setVisibility(View.VISIBLE);
            m_map.addMarker(new MarkerOptions().position(
                            new LatLng(card.lat, card.lng))
                    .title(card.location));

            // Jumps to zoom 15 on the event location, then animates out to zoom 12 over 1000 ms.
            m_map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(card.lat, card.lng), 15));
            m_map.animateCamera(CameraUpdateFactory.zoomTo(12), 1000, null);
        }
    }

    /* ---------------------------------------------------
        BUTTONS
    ----------------------------------------------------*/

    private void addViewListeners() {
        binding.fragmentCardEventShowfullmapButton.setOnClickListener(view -> onClickButtonShowFullMap());
        binding.fragmentCardEventGetdirectionsButton.setOnClickListener(view -> onClickButtonGetDirections());
    }

    void onClickButtonShowFullMap() {
        ExternalIntentUtil.showFullMap(card);
    }

    void onClickButtonGetDirections() {
        ExternalIntentUtil.getDirections(card);
    }

    /* ---------------------------------------------------
        MESSENGER
    ----------------------------------------------------*/

    MessagesFragment.Listener recyclerListener = new MessagesFragment.Listener() {
        @Override
        public void minHeight_changed(int minHeight) {
            // A Handler made with no arguments uses the calling thread's looper. The resize
            // therefore runs after the current callback returns.
            Handler handler = new Handler();
            handler.post(() -> {
                // The messages fragment's reported minimum height becomes the collapsed height of
                // the panel.
                m_messageViewAnimation.setCollapsedHeight(minHeight);
                binding.fragmentCardMessageView.setBackgroundResource(R.drawable.border_top);
            });
        }
    };

    void setMessagesFragment() {
        binding.fragmentCardMessageView.setVisibility(View.VISIBLE);
        m_messageFragment = new MessagesFragment();
        m_messageFragment.card = card;
        m_messageFragment.setListener(recyclerListener);

        // replace, not add, so a repeat call swaps the old messages fragment instead of stacking a
        // second one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_card_message_view, m_messageFragment)
                .commit();
    }


    void setUpKeyboardListener() {
        CardActivity activity = getCardActivity();
        if(activity == null) {
            return;
        }
        // onStart runs on each return to the screen; closing the old provider keeps a single
        // observer alive.
        if(m_keyboardHeightProvider != null) {
            m_keyboardHeightProvider.close();
        }
        m_keyboardHeightProvider = new KeyboardHeightProvider(activity);
        m_keyboardHeightProvider.setKeyboardHeightObserver((keyboardHeight, orientation) -> {
            // Heights above 10 px count as an open keyboard: the action buttons hide and the
            // messages panel expands. Otherwise the buttons return, the panel collapses and the
            // messages fragment gives up focus.
            if (keyboardHeight > 10) {
                binding.fragmentCardEventActionButtons.setVisibility(View.GONE);
                binding.fragmentCardEventActionButtons.forceLayout();
                m_messageViewAnimation.expand();

            } else {
                binding.fragmentCardEventActionButtons.setVisibility(View.VISIBLE);
                m_messageViewAnimation.collapse();

                if(m_messageFragment != null) {
                    m_messageFragment.resignFocus();
                }
            }
        });

        // Posted to the root view, so the provider starts only after the view has been attached
        // and laid out.
        binding.getRoot().post(() -> m_keyboardHeightProvider.start());
    }

}
