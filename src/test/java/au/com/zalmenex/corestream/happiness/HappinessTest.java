/*
 * Checks the mood screen that Home opens on start-up once the stored counters qualify, and its two
 * branches. A happy answer turns into a rating request; a sad one turns into a feedback offer that
 * can be dismissed back to Home. The @Before writes the preference values directly, adds one
 * profile, runs StartUpActivity and follows the started activities by hand, so each test begins on
 * a live HappinessActivity. follow builds whatever activity was started next, and tap sends a real
 * touch down and up at a view's centre.
 */
package au.com.zalmenex.corestream.happiness;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HappinessActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HappinessTest {

    private HappinessActivity m_happiness;

    // A user who has watched the intro, opened the app 8 times and was first counted over a week ago: Home shows the mood screen
    @Before
    public void openFromStart() throws Exception {
        BackendServer.startForTests();
        // The values go straight into the CoreStream preferences; the offset is 8 × 24 × 3600 ×
        // 1000 = 691,200,000 ms, computed as a long because of the final 1000L. commit writes
        // synchronously, so the values are in place before StartUpActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("CoreStream", Context.MODE_PRIVATE).edit()
                .putBoolean("OnboardingVideo", true)
                .putInt("AppDidBecomeActiveCount", 8)
                .putLong("HappinessScreenPreviousDateKey", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)
                .commit();
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = "harbour-council";
        item.name = "Harbour City Council";
        // A profile is stored before start-up, from a search item that has only a uid and a name.
        Profile.profileForSearchItem(item);

        Robolectric.buildActivity(StartUpActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), follow().getClass().getName());
        // StartUpActivity's first start must be Home; building Home in turn starts the mood
        // screen, which the second follow builds.
        m_happiness = (HappinessActivity) follow();
        assertEquals("Are you enjoying CoreStream?", text(R.id.activity_happiness_title_label));
    }

    @Test
    public void happyAsksTheStoreForARating() {
        assertEquals("", text(R.id.activity_happiness_confirm)); // the choice's words show once, in its label
        tap(m_happiness.findViewById(R.id.activity_happiness_confirm_label)); // its cover takes a tap on the words
        assertEquals("Glad you like CoreStream!", text(R.id.activity_happiness_title_label));
        assertEquals("Rate now", text(R.id.activity_happiness_confirm_label));
        // After the happy answer the deny choice is hidden, leaving only the rating button.
        assertEquals(View.INVISIBLE, m_happiness.findViewById(R.id.activity_happiness_deny_image).getVisibility());

        m_happiness.findViewById(R.id.activity_happiness_confirm).performClick();
        // Idling runs what the click posted to the main looper before the log and the settings are
        // checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Error submitting review"))); // no store here
        assertFalse(UserSettings.shouldShowHappinessScreens()); // rated: not asked again
    }

    @Test
    public void sadThenNoThanksReturnsHome() {
        m_happiness.findViewById(R.id.activity_happiness_deny).performClick();
        assertEquals("Sorry CoreStream let you down.", text(R.id.activity_happiness_title_label));
        assertEquals("Send feedback", text(R.id.activity_happiness_confirm_label));

        // The deny button's second press, now on the sad screen, leaves for Home.
        m_happiness.findViewById(R.id.activity_happiness_deny).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends the touch through the root view at the view's centre in window coordinates, so the
     * touch goes to whatever sits on top at that point; for a view at (100, 200) sized 300 by 60
     * that point is (250, 230).
     */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the click that the touch-up posts run before the caller checks the screen.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds and resumes the activity named by the next started intent, passing that intent to it;
     * an intent with a component must be waiting in the queue.
     */
    private static Activity follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private String text(int id) {
        return ((TextView) m_happiness.findViewById(id)).getText().toString();
    }
}
