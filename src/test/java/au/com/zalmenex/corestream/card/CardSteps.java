/*
 * Test helpers that take the app to a card screen under Robolectric, either from Home's list or
 * from a tapped card notification. The tests call startAtHome first: it starts the stub backend,
 * marks onboarding as seen, adds a profile, fetches that profile's content and follows the startup
 * screen to Home. openCard then searches Home's list, while notifiedCard and openFromNotification
 * fire the card launch scheme's pending intent and build CardActivity from the intent it starts.
 * Every path ends with Launcher.waitForNetwork, so the card's own fetch has settled before a test
 * asserts.
 */
package au.com.zalmenex.corestream.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.launchscheme.LaunchSchemeFactory;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.settings.JobSteps;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import stubserver.BackendServer;

// Steps the card tests share: a profile added and its content fetched from the stand-in server, Home opened from the start
class CardSteps {

    static Activity startAtHome() throws Exception {
        BackendServer.startForTests();
        UserSettings.setOnboardVideoHasBeenViewed();
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = "harbour-council";
        Profile.profileForSearchItem(item);
        // The profile's content is fetched and waited for before the startup screen is built, so
        // Home has the feed when it first shows.
        NetworkManager.sharedManger.fetchLatestContentImediately();
        Launcher.waitForNetwork();
        Activity home = JobSteps.follow(Robolectric.buildActivity(StartUpActivity.class).setup().get());
        // A second wait lets requests started while opening Home finish before the caller searches
        // its list.
        Launcher.waitForNetwork();
        return home;
    }

    // Scrolls Home's list until a cell shows the text, taps it there and follows to the card screen
    static Activity openCard(Activity home, String title) throws Exception {
        RecyclerView list = home.findViewById(R.id.fragment_home_recyclerview);
        // A RecyclerView only lays out cells near its visible window, so each position is scrolled
        // to and the main looper idled before searching; a title that no position shows ends in
        // the AssertionError below.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View cell = JobSteps.find(list, title);
            if (cell != null) {
                while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
                cell.performClick();
                // The activity the tap started is followed, and its card request is waited for
                // before it is returned.
                Activity card = JobSteps.follow(home);
                Launcher.waitForNetwork();
                return card;
            }
        }
        throw new AssertionError("no cell shows " + title);
    }

    // A push notification's card launch scheme ("profile,card"), tapped: the card screen it starts
    static Activity openFromNotification(String launchData) throws Exception {
        return notifiedCard(launchData).get();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the card screen's
     * lifecycle, for example recreate it.
     */
    static ActivityController<CardActivity> notifiedCard(String launchData) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("launchscheme", "card");
        data.put("launchdata", launchData);
        // The pending intent is sent just as tapping the notification would send it, and the
        // application records the activities it starts.
        LaunchSchemeFactory.launchSchemeForData(data).getPendingIntent(1).send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!started.getComponent().getClassName().equals(CardActivity.class.getName())) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The card screen is built from the intent the notification started, so it receives that
        // intent's launch data.
        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class, started).setup();
        Launcher.waitForNetwork();
        return card;
    }
}
