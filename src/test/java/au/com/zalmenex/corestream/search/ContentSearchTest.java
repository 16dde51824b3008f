/*
 * Tests the content search screen, which is opened from the navigation drawer of the screen
 * StartUpActivity forwards to once profiles are stored. The shared helpers chain started
 * activities with follow(), submit queries with search(), and flatten RecyclerView cells into
 * newline-separated text. They read each cell by scrolling its position into view and idling the
 * main looper, so the cell is bound before it is read. cell() and find() then locate a cell, and
 * the clickable view inside it, by the text it shows.
 */
package au.com.zalmenex.corestream.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;
import stubserver.BackendServer;

// Content search, opened from the menu of the screen the app starts on, asks the stand-in server.
// Its steps (add a profile, open a screen from the menu, read a list) serve the favourites and calendar tests too.
@RunWith(RobolectricTestRunner.class)
public class ContentSearchTest {

    @Before
    public void startServer() throws Exception {
        // Started before every test, since each search asks the server.
        BackendServer.startForTests();
    }

    @Test
    public void searchListsTheProfilesMatchingCardsAndOpensOne() throws Exception {
        addProfile("harbour-council");
        Activity search = openFromMenu(R.id.menu_button_search).get();

        String screen = search(search, "festival");
        // The screen text is the assertion message, so a failure shows what the list held.
        assertTrue(screen, screen.contains("Harbour Lights Festival") && screen.contains("Festival highlights"));
        // A seeded card without the word must not be listed.
        assertTrue(screen, !screen.contains("Foreshore walk reopens"));

        // cell() brings the matching cell into view; find() then returns the outermost view inside
        // it that has a click listener and shows the title.
        find(cell(search.findViewById(R.id.activity_search_recycleview), "Harbour Lights Festival"), "Harbour Lights Festival").performClick();
        assertEquals(CardActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    // Fewer than 3 characters does not search, no matches names the profile and text, and with
    // several profiles one has to be picked first (and stays picked when the screen comes back)
    @Test
    public void searchInputRules() throws Exception {
        addProfile("harbour-council");
        Activity search = openFromMenu(R.id.menu_button_search).get();
        // "fe" has two characters, so no search runs and the list stays empty.
        assertEquals("", search(search, "fe"));
        assertEquals("No results in Harbour City Council for \"zzzz\".", search(search, "zzzz"));

        // A second stored profile makes choosing a profile necessary; the screen is opened again
        // so it sees both profiles.
        addProfile("riverside-school");
        ActivityController<? extends Activity> controller = openFromMenu(R.id.menu_button_search);
        search = controller.get();
        assertEquals("Please select a profile.", search(search, "festival"));
        ((Spinner) search.findViewById(R.id.activity_search_profile_dropdown)).setSelection(2);
        Launcher.waitForNetwork();
        // Pausing and resuming checks that the pick survives the screen coming back.
        controller.pause().resume();
        assertEquals("No results in Riverside Primary School for \"festival\".", search(search, "festival"));
    }

    /**
     * The name follows the uid: "harbour-council" gives Harbour City Council, and any other uid
     * gives Riverside Primary School.
     */
    public static void addProfile(String uid) {
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = uid;
        item.name = uid.equals("harbour-council") ? "Harbour City Council" : "Riverside Primary School";
        Profile.profileForSearchItem(item);
    }

    /**
     * Follows StartUpActivity to the screen it starts, triggers the drawer item there, and returns
     * the controller of the screen that item started, so callers can drive its lifecycle.
     */
    public static ActivityController<? extends Activity> openFromMenu(int menuId) throws Exception {
        Activity home = follow(Robolectric.buildActivity(StartUpActivity.class).setup().get()).get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuId, 0);
        return follow(home);
    }

    public static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the intent's component name and built with that intent, so its
        // extras reach the activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    // Types the text, submits it and returns what the result list shows
    static String search(Activity search, String text) throws Exception {
        ((SearchView) search.findViewById(R.id.activity_search_profile_searchbar)).setQuery(text, true);
        Launcher.waitForNetwork();
        // trim drops the newline that texts() adds after each TextView, so an empty list compares
        // equal to "".
        return listTexts(search.findViewById(R.id.activity_search_recycleview)).trim();
    }

    // What the list's cells show, scrolling through all of them
    public static String listTexts(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView keeps views only near the visible window, so scrolling and idling first
            // lays out position i for findViewByPosition.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            text.append(texts(list.getLayoutManager().findViewByPosition(i)));
        }
        return text.toString();
    }

    // The list's cell that shows the text, scrolled into view
    public static View cell(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (texts(list.getLayoutManager().findViewByPosition(i)).contains(text)) return list.getLayoutManager().findViewByPosition(i);
        }
        // Reached only when no position's text contains the string.
        throw new AssertionError("no cell shows " + text);
    }

    /**
     * Depth-first: a TextView gives its text plus a newline, a group joins its children's texts in
     * order, and any other view gives "".
     */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    public static View find(View view, String text) {
        // The parent is tested before its children, so the outermost clickable view whose texts
        // contain the string wins; null means none matched.
        if (view.hasOnClickListeners() && texts(view).contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
