/*
 * Drives Home end to end against the backend. startOnHome starts up, searches, picks a profile and
 * waits for its content; the tests then read the screen as text, tap by visible text and sample
 * drawn pixels. Steps that send a request are followed by Launcher.waitForNetwork(), and UI steps
 * by idling the main looper, so assertions see the state those steps leave behind. The static
 * helpers are also called from ContentRulesTest in the same package.
 */
package au.com.zalmenex.corestream.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.utilities.enums.HintType;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import stubserver.BackendServer;

/**
 * NATIVE graphics make View.draw paint real pixels into bitmaps, which shareOf and dismissHint
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen shows every cell
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen, for its colours
public class HomeJobTest {

    // Picking a found profile lands on Home with the server's tiles and categories; a category shows its cards and pages
    @Test
    public void homeShowsTheProfileAndPagesACategory() throws Exception {
        // startOnHome has already waited for the first content, so get() is a resumed Home with
        // data.
        HomeActivity home = startOnHome("harbour").get();
        String screen = screenText(home);
        // The whole screen text is the failure message, so a failing run prints what was shown.
        assertTrue(screen, screen.contains("Harbour Lights Festival") && screen.contains("News") && screen.contains("Services"));
        // the server's icon, in the category's colour, covers the cell's swipe buttons
        assertTrue(shareOf(Color.parseColor("#0B5FA5"), swipeButton(find(home.getWindow().getDecorView(), "News"), R.id.button_notifications)) > 0.5f);

        // click climbs from the label to the nearest clickable ancestor and idles the looper, so
        // the category view is built before the next read.
        click(home.getWindow().getDecorView(), "News");
        screen = screenText(home);
        assertTrue(screen, screen.contains("Foreshore walk reopens") && !screen.contains("Annual report 2023"));
        // a closed card cell hides its swipe buttons under it
        assertTrue(shareOf(ContextCompat.getColor(home, R.color.cs_disabled), swipeButton(find(home.getWindow().getDecorView(), "Foreshore walk reopens"), R.id.button_save)) < 0.5f);

        // Load more sends a request, so the looper idle inside click is not enough; the wait lets
        // the answer arrive before the screen is read.
        click(home.getWindow().getDecorView(), home.getString(R.string.load_more));
        Launcher.waitForNetwork();
        screen = screenText(home);
        assertTrue(screen, screen.contains("Festival highlights"));
    }

    // Pull to refresh asks the server again, and the Latest badge shows a new card; the picker switches between added profiles
    @Test
    public void refreshAndSwitchProfiles() throws Exception {
        // The controller is kept, not only the activity, because the test later drives focus and
        // pause/resume through it.
        ActivityController<HomeActivity> controller = startOnHome("harbour");
        HomeActivity home = controller.get();
        SwipeRefreshLayout swipe = home.findViewById(R.id.fragment_home_swipe_container);
        // Calling the listener directly, as the next line does, skips the swipe gesture, so the
        // spinner is set by hand; the later isRefreshing check then shows the app cleared it.
        swipe.setRefreshing(true);
        listener(swipe).onRefresh();
        // Right after the call the previous results are empty, which shows the refresh clears them
        // before the answer comes back.
        assertTrue(NetworkManager.sharedManger.previousProfileContentResults().isEmpty());
        Launcher.waitForNetwork();
        assertFalse(swipe.isRefreshing());
        assertEquals("harbour-council", NetworkManager.sharedManger.previousProfileContentResults().get(0).profile_uid);

        controller.windowFocusChanged(true); // the picker's row fills the bar: Add profile at its end, in its hint's hole
        View addProfile = home.findViewById(R.id.profile_picker_button_add_profile);
        int[] at = new int[2];
        addProfile.getLocationInWindow(at);
        // The button's right edge sits size_8 in from the window's right edge; for a 1080 px
        // window and an 8 px size_8, at[0] plus the width must come to 1072.
        assertEquals(home.getWindow().getDecorView().getWidth() - (int) home.getResources().getDimension(R.dimen.size_8), at[0] + addProfile.getWidth());
        addProfile.performClick();
        // follow(home) builds the search screen that the Add profile button started.
        Activity search = follow(home).get();
        pick(search, "riverside");
        // Pause then resume, as when returning from the search screen; the wait lets the new
        // profile's content request finish.
        controller.pause().resume();
        Launcher.waitForNetwork();
        assertTrue(screenText(home).contains("Carnival results"));
        assertTrue(find(home.findViewById(R.id.profile_picker_button_container), "Riverside").getWidth() > 0); // beside Harbour's button
        View badge = home.findViewById(R.id.profile_picker_latest_badge);
        assertEquals(View.GONE, badge.getVisibility()); // a profile's first content counts as seen

        // Adds a card to the riverside profile on the server, so the next refresh returns content
        // that was not there at the first load.
        BackendServer.startForTests().publish("riverside-school", JsonParser.parseString(
                "{\"id_card\": 2004, \"card_type\": \"html\", \"id_html_template\": 1, \"title\": \"Sports day moved\", \"id_category\": [21]}").getAsJsonObject());
        listener(home.findViewById(R.id.fragment_home_swipe_container)).onRefresh();
        Launcher.waitForNetwork();
        assertEquals(View.VISIBLE, badge.getVisibility()); // a new card has arrived

        // Taps the picker's Harbour button inside the button container only, so same text
        // elsewhere on screen cannot be matched.
        click(home.findViewById(R.id.profile_picker_button_container), "Harbour");
        Launcher.waitForNetwork();
        assertEquals("harbour-council", CurrentProfile.getProfile().profile_uid);
        assertTrue(screenText(home).contains("Harbour Lights Festival"));
    }

    // Once the app has become active twice, Home shows its hints in turn; the messages button's waits for a login
    @Test
    public void hintsShowInTurnAndTheMessagesHintWaitsForALogin() throws Exception {
        // Sets the onboarding video as seen.
        UserSettings.setOnboardVideoHasBeenViewed();
        UserSettings.incrementDidBecomeActiveCount();
        UserSettings.incrementDidBecomeActiveCount();
        ActivityController<HomeActivity> controller = startOnHome("harbour");
        // Each pass removes the shown hint, then stop/start brings Home back so it can show the
        // next one; the loop ends at the first pass with no hint, or after five.
        for (int i = 0; i < 5 && dismissHint(controller.get()); i++) controller.stop().start(); // back on Home: the next hint
        // Every hint type from first up to, but not including, the message-button type must have
        // been shown by now.
        for (int type = HintType.first(); type < HintType.HintTypeMessageButton; type++) assertTrue(UserSettings.hasOnboardHintBeenDisplayed(type));
        assertFalse(UserSettings.hasOnboardHintBeenDisplayed(HintType.HintTypeMessageButton));

        // Only id_account is set; logging this account in is what the message-button hint waits
        // for.
        UserAccount account = new UserAccount();
        account.id_account = 1;
        account.login();
        controller.stop().start();
        assertTrue(dismissHint(controller.get()));
        assertTrue(UserSettings.hasOnboardHintBeenDisplayed(HintType.HintTypeMessageButton));
    }

    /**
     * Finds the hint by its tag, idles the looper so layout gives it a size, draws it once into a
     * bitmap of that size, then removes it from the root layout. Bitmap.createBitmap throws on a
     * zero width or height, so the idle must come first. Returns whether a hint was present.
     */
    static boolean dismissHint(HomeActivity home) {
        View hint = home.getRootLayout().findViewWithTag("OnboardingViewTag");
        if (hint != null) {
            shadowOf(Looper.getMainLooper()).idle();
            hint.draw(new Canvas(Bitmap.createBitmap(hint.getWidth(), hint.getHeight(), Bitmap.Config.ARGB_8888))); // as the screen shows it
            home.getRootLayout().removeView(hint);
        }
        return hint != null;
    }

    /**
     * Start-up leads to the search screen; pick types the query and taps the first result, which
     * launches Home. The cast is unchecked. The last wait lets Home's first content request
     * complete.
     */
    static ActivityController<HomeActivity> startOnHome(String search) throws Exception {
        BackendServer.startForTests();
        Activity searchActivity = follow(Robolectric.buildActivity(StartUpActivity.class).setup().get()).get();
        pick(searchActivity, search);
        ActivityController<HomeActivity> home = (ActivityController<HomeActivity>) follow(searchActivity);
        Launcher.waitForNetwork();
        return home;
    }

    /**
     * Setting the text sends a search request; after the wait, row 0 is clicked, so the first
     * match is picked. getView builds a fresh row that is used only as the clicked view.
     */
    static void pick(Activity search, String text) throws InterruptedException {
        ((TextView) search.findViewById(R.id.profile_search_textview)).setText(text);
        Launcher.waitForNetwork();
        ListView list = search.findViewById(R.id.profile_search_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /**
     * Unlike HelpTest's version, this returns the controller after setup(), so callers can keep
     * driving the activity's lifecycle.
     */
    static ActivityController<? extends Activity> follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    // Taps the text where a finger would: its nearest view that listens for taps
    static void click(View view, String text) {
        View tapped = find(view, text);
        // The message lists all visible text under the starting view, to show what was on screen
        // instead.
        if (tapped == null) throw new AssertionError("no " + text + " in\n" + screenText(view));
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent();
        tapped.performClick();
        // Runs work the click posted to the main thread before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given string exactly;
     * contentEquals compares the CharSequence, so styled text still matches. Returns null when
     * nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Climbs from the label to its enclosing SwipeRevealLayout cell and looks up the button by id
     * inside that cell only.
     */
    static View swipeButton(View text, int button) {
        View cell = text;
        while (!(cell instanceof SwipeRevealLayout)) cell = (View) cell.getParent();
        return cell.findViewById(button);
    }

    // The share of the view's box that the screen shows in the colour, drawn once its images have arrived and faded in
    static float shareOf(int colour, View view) throws InterruptedException {
        // Ten rounds of 100 ms real sleep plus 100 ms of looper time give background image loads
        // time to finish and fade-ins time to end.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        Rect box = new Rect();
        // The box is clipped to what is visible, in the root view's coordinates, which match the
        // bitmap drawn from the root.
        view.getGlobalVisibleRect(box);
        int count = 0;
        for (int x = box.left; x < box.right; x++) {
            // A pixel counts only on an exact ARGB match, alpha included.
            for (int y = box.top; y < box.bottom; y++) count += drawn.getPixel(x, y) == colour ? 1 : 0;
        }
        // For example, 60 matching pixels in a 10 by 10 box give 0.6; an empty box divides 0 by 0
        // and gives NaN, which fails both the > and the < checks.
        return count / (float) (box.width() * box.height());
    }

    /**
     * Reads the listener the app registered from the private field by reflection, so refresh can
     * be triggered without a swipe gesture.
     */
    static SwipeRefreshLayout.OnRefreshListener listener(SwipeRefreshLayout swipe) throws Exception {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
    }

    static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /**
     * Hidden views add nothing; each shown TextView adds its text and a newline in depth-first
     * order, so a parent's text comes before its children's.
     */
    static String screenText(View view) {
        if (!view.isShown()) return "";
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(screenText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
