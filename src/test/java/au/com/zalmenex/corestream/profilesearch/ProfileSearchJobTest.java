/*
 * Drives the profile search screen that a fresh start reaches, against the BackendServer started
 * for tests, by typing queries into the search field and reading the list adapter and the hint
 * text. start() launches StartUpActivity, asserts that it forwarded to ProfileSearchActivity, and
 * builds that screen from the forwarded intent. type() sets the field text, then blocks in
 * Launcher.waitForNetwork so the asynchronous search has finished before the assertions read the
 * views. Both tests share the process-wide API URL system property, which the failure test swaps
 * and then restores.
 */
package au.com.zalmenex.corestream.profilesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.ProfileSearchActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSearchJobTest {

    // An empty database starts on profile search; 3+ characters list the server's matches, fewer clear, none shows the message
    @Test
    public void searchAndPickAProfile() throws Exception {
        BackendServer.startForTests();
        Activity search = start();
        ListView list = search.findViewById(R.id.profile_search_list);
        TextView hint = search.findViewById(R.id.profile_search_hint_textview);

        // "harb" has four characters, which is over the three-character minimum, and exactly one
        // seeded profile matches it.
        type(search, "harb");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Harbour City Council", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.client_name)).getText().toString());

        // "ha" is under the minimum, so the results from "harb" must be cleared rather than left
        // on screen.
        type(search, "ha");
        assertEquals(0, list.getAdapter().getCount());

        type(search, "zzzz");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The no-match message is a format string filled with app_name_safe, so the expected text
        // is built from the same resources.
        assertEquals(search.getString(R.string.vc_searchProfiles_noMatchingProfiles_format, search.getString(R.string.app_name_safe)), hint.getText().toString());

        type(search, "riverside");
        // Clicking item 0 picks the first "riverside" match; that pick should become the current
        // profile and the only stored profile, and should start Home.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("riverside-school", CurrentProfile.getProfile().profile_uid);
        assertEquals(1, Profile.allProfiles().size());
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void networkFailureShowsTheNetworkError() throws Exception {
        BackendServer server = BackendServer.startForTests();
        Activity search = start();
        // Port 0 lets the system choose a free port, and stopping the server at once leaves a URL
        // where nothing listens, so the search request cannot connect.
        BackendServer down = new BackendServer(0, "stubs/server/seed.json");
        down.stop();
        System.setProperty(BackendServer.API_URL_PROPERTY, down.apiUrl());
        try {
            type(search, "harb");
        } finally {
            // Restored in finally even if typing throws, because later tests in the same JVM read
            // this property.
            System.setProperty(BackendServer.API_URL_PROPERTY, server.apiUrl());
        }
        assertEquals(0, ((ListView) search.findViewById(R.id.profile_search_list)).getAdapter().getCount());
        assertEquals(search.getString(R.string.vc_searchProfiles_networkError), ((TextView) search.findViewById(R.id.profile_search_hint_textview)).getText().toString());
    }

    /**
     * With no stored profile the start-up screen forwards to profile search; the assert fails
     * early if it forwarded anywhere else.
     */
    static Activity start() throws Exception {
        Activity startUp = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Intent next = shadowOf(startUp).getNextStartedActivity();
        assertEquals(ProfileSearchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileSearchActivity.class, next).setup().get();
    }

    /**
     * Setting the text alone triggers the search, with no submit; the wait makes the result
     * visible to the next assertion.
     */
    static void type(Activity search, String text) throws InterruptedException {
        ((TextView) search.findViewById(R.id.profile_search_textview)).setText(text);
        Launcher.waitForNetwork();
    }
}
