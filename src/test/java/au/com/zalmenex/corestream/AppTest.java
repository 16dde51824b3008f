/*
 * Checks that App exposes the running Robolectric application as its context and tracks the
 * activity most recently set up.
 */
package au.com.zalmenex.corestream;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appKeepsContextAndCurrentActivity() {
        assertSame(RuntimeEnvironment.getApplication(), App.context());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, App.getCurrentActivity());
    }
}
