/*
 * Runs the start-up flow as a single test. It starts the BackendServer and sets up
 * StartUpActivity, then for each screen waits for replies, prints the visible text and moves on to
 * the activity that screen started. Printing walks the decor view tree and skips anything not
 * visible.
 */
package au.com.zalmenex.corestream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.com.zalmenex.corestream.activities.StartUpActivity;
import stubserver.BackendServer;

/**
 * The host's part of a start: launches the app from StartUpActivity against the stand-in server,
 * follows the activities it starts and prints what each screen shows.
 * Run with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        BackendServer.startForTests();
        Activity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // At most five screens are followed, so a cycle of activities still ends.
        for (int i = 0; i < 5; i++) {
            waitForNetwork();
            print(activity);
            // Takes the next intent the current activity started; null means it stayed on its own
            // screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Builds the activity named by the intent's component and passes it that intent, so
            // its extras reach it.
            activity = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    public static void waitForNetwork() throws InterruptedException {
        // Twenty rounds of 100 ms, about two seconds in all; each round runs whatever background
        // replies have posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
