/*
 * Adds a profile through the JobSteps search path, opens Settings from the drawer, deletes the
 * profile from its row, and checks both the rendered screen text and the Profile table.
 */
package au.com.zalmenex.corestream.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Profile;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    // Settings lists the added profile; its delete button removes it from the list and the database
    @Test
    public void deletingAProfileFromSettings() throws Exception {
        Activity settings = JobSteps.menu(JobSteps.startWithProfile("harbour"), R.id.menu_button_settings);
        String screen = JobSteps.screenText(settings);
        assertTrue(screen, screen.contains("Harbour City Council") && screen.contains("Translation: Off"));

        JobSteps.cell(settings.findViewById(R.id.activity_settings_profiles_recycleview), "Harbour City Council").findViewById(R.id.button_delete).performClick();
        // Idling the main looper lets the delete's posted work and the list update run before the
        // screen is read again.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(JobSteps.screenText(settings).contains("Harbour City Council"));
        assertTrue(Profile.allProfiles().isEmpty());
    }
}
