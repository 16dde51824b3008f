/*
 * Robolectric tests of the card screen against the stub backend, reaching it from Home's list,
 * from a direct showWithCard call, or from a card notification. They check what each card's
 * WebView was given, the gallery's dots, toasts and the loading label. One test holds the server's
 * lock so the answer arrives only after the card screen is destroyed, and then checks that the
 * content was still stored. Another points the API URL at a stopped server to force the retry
 * alert.
 */
package au.com.zalmenex.corestream.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.settings.JobSteps;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OpenCardTest {

    /**
     * Reads, through Robolectric's shadow, the data the card last passed to loadDataWithBaseURL on
     * that WebView, so the card must already have loaded its content.
     */
    static String html(Activity card, int webViewId) {
        return shadowOf((WebView) card.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensHtmlCardFromHomeWithServersContent() throws Exception {
        Activity card = CardSteps.openCard(CardSteps.startAtHome(), "Foreshore walk reopens");

        assertTrue(card instanceof CardActivity);
        assertEquals("Foreshore walk reopens", card.getTitle().toString());
        String html = html(card, R.id.fragment_card_html_webView);
        assertTrue(html, html.contains("<h1>Foreshore walk reopens</h1>") && html.contains("New lighting and seating have been installed."));
    }

    @Test
    public void opensEventAndGalleryCards() throws Exception {
        Activity home = CardSteps.startAtHome();

        // Card 1004 of profile 101 is shown directly from the running app, and follow picks up the
        // activity that this starts.
        CardActivity.showWithCard(CardEntity.get(101, 1004));
        Activity event = JobSteps.follow(home);
        Launcher.waitForNetwork();
        String html = html(event, R.id.fragment_card_event_webView);
        assertTrue(html, html.contains("Harbour Wharf") && html.contains("<h1>Harbour Lights Festival</h1>"));

        // not in the feed yet: a card notification opens it loading, it is fetched, then shown
        Activity gallery = CardSteps.openFromNotification("101,1007");
        // Three dots can only be present once the fetched gallery has been laid out in the screen
        // the notification opened.
        assertEquals(3, ((ViewGroup) gallery.findViewById(R.id.fragment_card_gallery_dot_container)).getChildCount());
    }

    @Test
    public void galleryOutlivesARecreation() throws Exception {
        CardSteps.startAtHome();
        // The controller is needed here, because only the controller can recreate the activity.
        ActivityController<CardActivity> gallery = CardSteps.notifiedCard("101,1007");
        gallery.recreate(); // as after a rotation, which galleries allow
        // Idling lets the recreated screen restore its gallery before the dots are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewGroup) gallery.get().findViewById(R.id.fragment_card_gallery_dot_container)).getChildCount());
    }

    @Test
    public void leavingACardWithMessagesBeforeItsContentArrivesKeepsTheContent() throws Exception {
        UserSettings.setOnboardVideoHasBeenViewed();
        Activity home = JobSteps.startWithProfile("Riverside");
        JobSteps.click(home.findViewById(R.id.fragment_home_recyclerview), "Carnival results");
        synchronized (BackendServer.startForTests()) { // the server answers once it is free: after the user has gone back
            // Inside the lock the card screen is set up and then taken through pause, stop and
            // destroy while its request still waits, so the answer lands after the screen is gone.
            Robolectric.buildActivity(CardActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        Launcher.waitForNetwork();
        // Card 2001 of the first stored profile must now hold HTML, written even though no screen
        // was left to show it.
        assertTrue(CardEntity.get(Profile.allProfiles().get(0).id_app_profile, 2001).hasHtml());
    }

    @Test
    public void failedCardFetchShowsRetryAlert() throws Exception {
        CardSteps.startAtHome();
        // A server made on port 0 and then stopped gives a URL where nothing listens, so the card
        // request fails.
        BackendServer down = new BackendServer(0, "stubs/server/seed.json");
        down.stop();
        System.setProperty(BackendServer.API_URL_PROPERTY, down.apiUrl());
        try {
            Activity card = CardSteps.openFromNotification("101,1012");

            // The same retry message must appear both as the latest toast and in the card's
            // loading label.
            String retry = card.getString(R.string.alert_tryagain_cardRequest_message);
            assertEquals(retry, ShadowToast.getTextOfLatestToast());
            assertEquals(retry, ((TextView) card.findViewById(R.id.fragment_card_loading_label)).getText().toString());
        } finally {
            // startForTests runs again here for the tests that follow, even when an assertion
            // above fails.
            BackendServer.startForTests();
        }
    }
}
