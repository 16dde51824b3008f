/*
 * Opens a single card, looked up from the profile and card ids in the launch intent's extras, and
 * shows it in a fragment chosen by the card's type. showWithCard writes those two ids into the
 * intent. Each onStart reads them back through setCard, builds a fragment navigation manager and
 * passes the card to show. show marks the card viewed, sets the title and hands the chosen
 * fragment to the container. The container is created in onStart and released in onDestroy, so the
 * fragment overload of show depends on onStart having run.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.ActivityCardBinding;
import au.com.zalmenex.corestream.view.fragments.card.CardEventFragment;
import au.com.zalmenex.corestream.view.fragments.card.CardGalleryFragment;
import au.com.zalmenex.corestream.view.fragments.card.CardHtmlFragment;
import au.com.zalmenex.corestream.view.fragments.card.CardLoadingFragment;
import au.com.zalmenex.corestream.view.utils.FragmentNavigationManger;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

public class CardActivity extends BaseNavigationActivity {



    /**
     * Stays null when the intent carries no extras, and show then reports the card as not found.
     */
    CardEntity m_card;


    FragmentNavigationManger m_fragmentContainer;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCardBinding binding = ActivityCardBinding.inflate(getLayoutInflater());

        super.setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCard();
        m_fragmentContainer = new FragmentNavigationManger(this, R.id.activity_card_container);

        show(m_card);
    }


    @Override
    protected void onDestroy() {
        if (m_fragmentContainer != null) {
            m_fragmentContainer.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a missing profile or card id is looked up as
     * 0.
     */
    void setCard() {
        Intent launchIntent = getIntent();
        Bundle launchParams = launchIntent.getExtras();
        if (launchParams != null) {
            m_card = CardEntity.get(launchParams.getInt(Params.profileID), launchParams.getInt(Params.cardID));
        }
    }



    public void show(CardEntity card) {
        if (card == null) {
            Toast.makeText(this,R.string.activity_card_not_found, Toast.LENGTH_LONG).show();
            return;
        }
        card.setAsViewed();
        // A card with no title falls back to the loading label.
        setTitle(card.title == null? getString(R.string.sb_cardLoading_label) : card.title);
        // Gallery cards drop the toolbar and keep the current orientation, while every other type
        // is locked to portrait. The gallery fragment is shown here; the switch below has no
        // gallery case, so it is not shown twice, and a type outside the listed cases gets no
        // fragment.
        if (card.card_type.equals("gallery")) {
            removeToolbar();
            show(CardGalleryFragment.newFragment(card));
        }
        else {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        switch (card.card_type) {
            case "event":
                show(CardEventFragment.newFragment(card));
                break;
            case "form":
            case "html":
            case "newsletter":
                show(CardHtmlFragment.newFragment(card));
                break;
            case "loading":
                show(CardLoadingFragment.newFragment(m_card));
                break;
        }
    }

    <Frag extends Fragment & IFragmentID> void show(Frag fragment) {
        // Needs m_fragmentContainer, which onStart creates before it calls show.
        m_fragmentContainer.show(fragment, 1);
    }

    /**
     * Extra keys shared by showWithCard, which writes them, and setCard, which reads them.
     */
    public static class Params {
        public static String profileID = "ProfileID";
        public static String cardID = "CardID";
    }

    /**
     * Starts from whichever activity App reports as current. Nothing happens when there is no
     * current activity or the card has no profile, because the profile id is needed in the extras.
     */
    public static void showWithCard(CardEntity m_card) {
        Context context = App.getCurrentActivity();
        if (context == null || m_card.getProfile() == null) return;
        Intent intent = new Intent(context, CardActivity.class);
        intent.putExtra(CardActivity.Params.profileID, m_card.getProfile().id_app_profile);
        intent.putExtra(CardActivity.Params.cardID, m_card.id_card);
        context.startActivity(intent);
    }

}
