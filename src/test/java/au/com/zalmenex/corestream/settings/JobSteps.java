package au.com.zalmenex.corestream.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.BaseNavigationActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import stubserver.BackendServer;

// Steps the job tests take through the program: start it, add a profile, follow the started screens
public class JobSteps {

    // From StartUpActivity: search the stand-in's profiles, pick the first found, land on Home with its content
    public static Activity startWithProfile(String search) throws Exception {
        BackendServer.startForTests();
        // With no profile saved, the startup screen starts the profile search first.
        Activity searchActivity = follow(Robolectric.buildActivity(StartUpActivity.class).setup().get());
        ((TextView) searchActivity.findViewById(R.id.profile_search_textview)).setText(search);
        // The search reply must arrive before the list is read.
        waitForNetwork();
        ListView list = searchActivity.findViewById(R.id.profile_search_list);
        // getView builds the first row so the click passes a real view; position 0 is the first
        // match.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity home = follow(searchActivity);
        // Home loads its content after it starts.
        waitForNetwork();
        return home;
    }

    // The screen the activity started, run the way the system would
    public static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Fails with the starting screen's name when nothing was started.
        assertNotNull("no screen started by " + activity.getClass().getSimpleName(), next);
        return (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    // Picks a navigation drawer entry and follows to the screen it starts
    public static Activity menu(Activity activity, int itemId) throws Exception {
        BaseNavigationActivity navigation = (BaseNavigationActivity) activity;
        // Calls the listener directly instead of going through the drawer; the activity must be a
        // BaseNavigationActivity.
        navigation.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
        return follow(activity);
    }

    public static void waitForNetwork() throws InterruptedException {
        Launcher.waitForNetwork();
    }

    // Clicks the view (the text or the nearest parent) listening for clicks on the text shown in the list
    public static void click(View list, String text) {
        View view = find(list, text);
        if (view == null) throw new AssertionError("no cell " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs the click's queued main-thread work before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The list's cell showing the text
    public static View cell(View list, String text) {
        View view = find(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    public static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so rows not shown never match.
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    // Every visible text of the screen, one a line
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    static void collect(View view, StringBuilder text) {
        // INVISIBLE and GONE views are left out together with their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
