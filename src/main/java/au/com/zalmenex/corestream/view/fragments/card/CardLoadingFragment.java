/*
 * Shows a loading placeholder for one card while its content is fetched over the network, then
 * passes the fetched card to the hosting CardActivity to display. The card arrives through
 * newFragment and, after the system recreates the fragment, is looked up again from two ints saved
 * in the bundle. Every onStart runs a fetch through one lazily created request. Its observer
 * either replaces the card and calls the activity, or hides the spinner and shows an error in the
 * label and as a toast. onDestroy detaches the observer so late results no longer reach this
 * fragment.
 */
package au.com.zalmenex.corestream.view.fragments.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.FragmentCardLoadingBinding;
import au.com.zalmenex.corestream.network.requests.CardContentNetworkRequest;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CardLoadingFragment extends Fragment implements IFragmentID {

    /**
     * Bundle keys for the two ints that identify the card across recreation; the card object
     * itself is not put in the bundle.
     */
    static final String PROFILE_ID = "profile_id";
    static final String CARD_ID = "card_id";

    private FragmentCardLoadingBinding binding;

    protected CardEntity card;
    View m_view;

    CardContentNetworkRequest m_cardRequest;


    /**
     * Sets the card field directly rather than through fragment arguments, so after recreation
     * only the bundle restore in onCreate supplies it.
     */
    public static CardLoadingFragment newFragment(CardEntity card) {
        CardLoadingFragment new_fragment = new CardLoadingFragment();

        new_fragment.card = card;
        return  new_fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means recreation: the card is fetched again by the profile id and card
        // id written in onSaveInstanceState.
        if (savedInstanceState != null)
            card = CardEntity.get(savedInstanceState.getInt(PROFILE_ID), savedInstanceState.getInt(CARD_ID));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the pair of ids that onCreate reads back.
        outState.putInt(PROFILE_ID, card.id_app_profile);
        outState.putInt(CARD_ID, card.id_card);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCardLoadingBinding.inflate(getLayoutInflater());
        // The root is kept in m_view so the failure callback can find the label and spinner.
        return m_view = binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment fetches again with the same request
        // object.
        requestCardContent();
    }


    @Override
    public void onDestroy() {
        // Clearing the observer stops request callbacks from touching this fragment after it is
        // destroyed.
        if (m_cardRequest != null)
            m_cardRequest.setObserver(null);
        super.onDestroy();
    }


    @Override
    public String fragmentID() {
        // Class string followed by profile and card ids, e.g. profile 3 and card 17 append "3.17",
        // so each card gets a distinct ID.
        return this.getClass().toString() + card.id_app_profile + "." + card.id_card;
    }


    protected void cardContent_updated(CardEntity in_card) {
        CardActivity activity = getCardActivity();
        if (activity != null)
            activity.show(in_card);
    }


    /**
     * When detached it records two custom keys in Crashlytics and returns null; otherwise it casts
     * the host, expecting a CardActivity.
     */
    protected CardActivity getCardActivity() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            FirebaseCrashlytics.getInstance().setCustomKey("message", "getActivity returned null");
            FirebaseCrashlytics.getInstance().setCustomKey("class", getClass().toString());
            return null;
        }

        return (CardActivity)activity;
    }


    protected void requestCardContent() {
        // Created once and bound to the observer before the first fetch; later starts reuse it.
        if (m_cardRequest == null) {
            m_cardRequest = new CardContentNetworkRequest();
            m_cardRequest.setObserver(m_requestObserver);
        }

        m_cardRequest.fetchCardContent(card);
    }


    //region CardRequest
    //----------------------------------------------------------------------------------------------


    CardContentNetworkRequest.Observer m_requestObserver = new CardContentNetworkRequest.Observer() {

        // A null message falls back to the generic try-again string resource.
        @Override public void request_failed(String message) {
            if (message == null)
                message = getString(R.string.alert_tryagain_cardRequest_message);

            if (m_view != null) {
                TextView label = m_view.findViewById(R.id.fragment_card_loading_label);
                ProgressBar spinner = m_view.findViewById(R.id.fragment_card_loading_progressbar);

                // Only when both views are found is the spinner hidden and the message shown in
                // the label.
                if (label != null && spinner != null) {
                    spinner.setVisibility(View.GONE);
                    label.setText(message);
                }
            }

            Log.card("Debug: Card load request failed " + message);
            Alert.showToast(message);
        }

        @Override public void request_complete(CardEntity request_result) {
            // The result replaces the stored card, so later saves and fragmentID use the fetched
            // one.
            card = request_result;
            cardContent_updated(card);
        }
    };

    //----------------------------------------------------------------------------------------------
    //endregion CardRequest

}
