package au.com.zalmenex.corestream.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.OnboardingActivity;
import au.com.zalmenex.corestream.activities.StartUpActivity;
import au.com.zalmenex.corestream.activities.VideoActivity;
import au.com.zalmenex.corestream.data.launchscheme.LaunchSchemeFactory;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;

import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoLinkPlaysTheGivenYouTubeId() {
        VideoActivity video = openVideoLink("youtube://dQw4w9WgXcQ");

        assertEquals("dQw4w9WgXcQ", ((YouTubePlayerView) video.findViewById(R.id.activity_video_youtube_player)).getLoadedVideoId());
    }

    @Test
    public void invalidYouTubeIdShowsTheAlert() {
        // Without the two slashes no id loads, and the toast is shown.
        VideoActivity video = openVideoLink("youtube:dQw4w9WgXcQ");

        assertEquals("This video cannot be played.", ShadowToast.getTextOfLatestToast());
        assertNull(((YouTubePlayerView) video.findViewById(R.id.activity_video_youtube_player)).getLoadedVideoId());
    }

    @Test
    public void firstStartShowsOnboardingWhosePlayLoadsTheIntro() throws Exception {
        BackendServer.startForTests();
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = "harbour-council";
        item.name = "Harbour City Council";
        Profile.profileForSearchItem(item);
        // Only setup is needed here; the started screens are taken from the application's shadow.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        // With a stored profile the start-up screen starts Home, and building Home then starts
        // onboarding.
        follow(); // Home
        Activity onboarding = follow();
        assertEquals(OnboardingActivity.class, onboarding.getClass());

        onboarding.findViewById(R.id.activity_onboarding_play).performClick();

        // Play loads the intro's set id with no link supplied.
        assertEquals("XzzVuK1W-No", ((YouTubePlayerView) onboarding.findViewById(R.id.activity_onboarding_youtube_player)).getLoadedVideoId());
    }

    // A video link (as a push or card action carries it) tapped: the launch scheme's last intent opens the video screen
    private static VideoActivity openVideoLink(String url) {
        Map<String, String> data = new HashMap<>();
        data.put("launchscheme", "video");
        data.put("launchdata", url);
        // The PendingIntent may hold a stack of intents; the last saved one is the video screen.
        Intent[] intents = shadowOf(LaunchSchemeFactory.launchSchemeForData(data).getPendingIntent(1)).getSavedIntents();
        return Robolectric.buildActivity(VideoActivity.class, intents[intents.length - 1]).setup().get();
    }

    private static Activity follow() throws Exception {
        // The application's shadow records starts made through any context, not only one activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }
}
