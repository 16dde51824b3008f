/*
 * Launch scheme that plays a video from a URL in the notification data inside the app's
 * VideoActivity, with the home screen beneath it.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.VideoActivity;

public class VideoLaunchScheme extends LaunchScheme {

    String m_url = null;
    boolean m_hasValidData = false;

    public VideoLaunchScheme(String url, int profileId) {
        super(url, profileId);

        // Any non-empty string counts as valid. Unlike the link schemes, no https prefix is added
        // before the URL is passed on.
        m_hasValidData = url != null && url.length() > 0;
        m_url = url;
    }

    @Override
    public boolean isValid() {
        return m_hasValidData;
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        if (!m_hasValidData)
            return null;

        Context context = App.context();

        Intent videoIntent = new Intent(context, VideoActivity.class);
        videoIntent.putExtra(VideoActivity.Params.url, m_url);
        videoIntent.putExtra(VideoActivity.Params.showWithCard, false);
        videoIntent.putExtra("NotificationFlag", "NotificationFlag");

        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra("NotificationFlag", "NotificationFlag");

        PendingIntent pending = null;
        // Home lies under the video player, so closing the video returns to Home, and Home's
        // CLEAR_TASK removes the prior task.
        Intent[] intentArray = { homeIntent, videoIntent };
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_ONE_SHOT lets the notification tap fire this PendingIntent once, and FLAG_IMMUTABLE
        // keeps its intents from being altered by whoever sends it.
        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }

}
