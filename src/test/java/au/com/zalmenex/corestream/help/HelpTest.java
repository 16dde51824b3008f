/*
 * Drives the app from start-up to the help screen through the drawer menu, then checks the page
 * each segment loads and the title it sets. Before StartUpActivity is built, the test starts the
 * backend, sets the onboarding-video flag and builds a profile from a search item. follow() turns
 * each intent the app started into a live activity, so it must be called once per screen, in the
 * order the app launched them.
 */
package au.com.zalmenex.corestream.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HelpActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void menuOpensHelpAndSegmentsSwitchThePages() throws Exception {
        // Runs before any activity is built, so requests made while the activities are set up find
        // the server running.
        BackendServer.startForTests();
        // commit() writes synchronously, so the flag is stored before StartUpActivity is built a
        // few lines below.
        RuntimeEnvironment.getApplication().getSharedPreferences("CoreStream", Context.MODE_PRIVATE).edit().putBoolean("OnboardingVideo", true).commit();
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = "harbour-council";
        item.name = "Harbour City Council";
        Profile.profileForSearchItem(item);
        Robolectric.buildActivity(StartUpActivity.class).setup();
        // follow() builds whatever start-up launched; it is kept as a plain Activity because only
        // its drawer is used.
        Activity home = follow();

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_button_help, 0);
        // The help item must have started HelpActivity, or this cast throws ClassCastException.
        HelpActivity help = (HelpActivity) follow();
        WebView page = help.findViewById(R.id.activity_help_web_view);
        ViewGroup segments = help.findViewById(R.id.activity_help_segment_view);
        // Query suffix shared by all three expected URLs, read from the support code held at this
        // moment.
        String agent = "?platform=android&support_code=" + UserSettings.supportCode();
        assertEquals("https://app.vendor.example/app/help/" + agent, shadowOf(page).getLastLoadedUrl());

        // Child 1 is the second segment; its click loads a new page and retitles the activity.
        segments.getChildAt(1).performClick();
        assertEquals("https://app.vendor.example/app/feedback/" + agent, shadowOf(page).getLastLoadedUrl());
        assertEquals("Feedback", help.getTitle().toString());

        segments.getChildAt(0).performClick();
        // For this segment the URL path is platform while the title reads About.
        assertEquals("https://app.vendor.example/app/platform/" + agent, shadowOf(page).getLastLoadedUrl());
        assertEquals("About", help.getTitle().toString());
    }

    /**
     * Takes the next intent the application started, builds its target class by name and runs
     * setup() (create, start, resume). Each call consumes one intent, so successive calls step
     * forward one screen; if nothing was started, next is null and the call throws
     * NullPointerException.
     */
    private static Activity follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
