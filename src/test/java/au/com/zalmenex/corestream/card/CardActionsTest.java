/*
 * Taps the card screen's save, delete, calendar and profile buttons and checks the result in the
 * database views (savedCards, archivedCards, latest) or in the intents the buttons start.
 * startLoggedIn runs before each test: it opens Home through CardSteps, logs an account in and
 * waits for network work, so every test starts from a fetched feed with a signed-in user.
 */
package au.com.zalmenex.corestream.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.settings.JobSteps;

@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    /**
     * Home as opened by startLoggedIn; tests that start a card screen directly follow it from this
     * activity.
     */
    Activity m_home;

    @Before
    public void startLoggedIn() throws Exception {
        m_home = CardSteps.startAtHome();
        UserAccount account = new UserAccount(); // as the verify reply of the stand-in server's account
        account.id_account = 1;
        account.email = "sam.taylor@example.com";
        account.login();
        // Waits so that network work queued by start-up and login has finished before a test taps
        // anything.
        Launcher.waitForNetwork();
    }

    /**
     * Maps cards to their id_card in list order, so assertions can compare with List.of; an empty
     * input gives an empty list.
     */
    static List<Integer> ids(List<CardEntity> cards) {
        List<Integer> ids = new ArrayList<>();
        for (CardEntity card : cards) ids.add(card.id_card);
        return ids;
    }

    @Test
    public void saveThenFindInSavedListThenUnsave() throws Exception {
        Activity card = CardSteps.openCard(m_home, "Foreshore walk reopens");

        card.findViewById(R.id.control_card_action_buttons_save).performClick();
        assertEquals(List.of(1001), ids(CardEntity.savedCards()));

        // Save toggles on the same button: the first click put card 1001 in the saved list, and
        // this second click takes it out again.
        card.findViewById(R.id.control_card_action_buttons_save).performClick();
        assertTrue(CardEntity.savedCards().isEmpty());
    }

    @Test
    public void removeArchivesAndClosesThenRestore() throws Exception {
        Activity card = CardSteps.openCard(m_home, "Foreshore walk reopens");

        card.findViewById(R.id.control_card_action_buttons_delete).performClick();
        assertTrue(card.isFinishing());
        assertEquals(List.of(1001), ids(CardEntity.archivedCards()));
        // Deleting archives the card and finishes its screen, and the archived card no longer
        // appears in the latest feed.
        assertFalse(ids(CardEntity.latest()).contains(1001));

        CardActivity.showWithCard(CardEntity.get(101, 1001));
        // The card screen is reopened on the archived card and followed from the finished
        // activity; there the same delete button restores the card to the feed.
        Activity archived = JobSteps.follow(card);
        Launcher.waitForNetwork();
        archived.findViewById(R.id.control_card_action_buttons_delete).performClick();
        assertTrue(CardEntity.archivedCards().isEmpty());
        assertTrue(ids(CardEntity.latest()).contains(1001));
    }

    @Test
    public void eventAddsToCalendarAndOpensItsProfile() throws Exception {
        CardActivity.showWithCard(CardEntity.get(101, 1004));
        Activity event = JobSteps.follow(m_home);
        Launcher.waitForNetwork();

        event.findViewById(R.id.control_card_action_buttons_calendar).performClick();
        // The calendar button starts an insert intent on the calendar events URI, filled with the
        // event card's title and location.
        Intent calendar = shadowOf(event).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("Harbour Lights Festival", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Harbour Wharf", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

        event.findViewById(R.id.control_card_action_buttons_profile).performClick();
        // The profile screen's intent is read from the application's started activities and
        // carries the card's profile, 101, as HomeActivity's profileId.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(101, profile.getIntExtra(HomeActivity.Params.profileId, 0));
    }
}
