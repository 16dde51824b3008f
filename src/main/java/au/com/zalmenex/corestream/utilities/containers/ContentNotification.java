/*
 * Builds a push notification's display data from the key/value map delivered with it. The
 * constructor logs every entry, reads title, message, identifier and media-url, records whether
 * that identifier was already received, and takes a notification number from user settings. A
 * LaunchScheme chosen from the same map then supplies the icon, subtext, validity and tap intent.
 * The media image is only downloaded when bitmap() is first called, and is then cached.
 */
package au.com.zalmenex.corestream.utilities.containers;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import au.com.zalmenex.corestream.data.launchscheme.LaunchScheme;
import au.com.zalmenex.corestream.data.launchscheme.LaunchSchemeFactory;
import au.com.zalmenex.corestream.data.models.ReceivedNotification;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/**
 * Holds the data of a received push notification
 */
public class ContentNotification
{
    public final String identifier;
    public final String title;
    public final Bitmap icon;
    public final String subtext;
    public final String message;
    public final int notificationNumber;
    public final boolean notificationAlreadyExists;

    /**
     * Every notification carries a badge count of 1.
     */
    public final int badgeNumber = 1;
    private final String m_mediaUrl;
    private Bitmap m_bitmap = null;

    LaunchScheme m_launchScheme;

    public ContentNotification(Map<String, String> theCommands)
    {
        for (String key : theCommands.keySet())
        {
            Log.message("key: " + key + " = " + theCommands.get(key));
        }
        title = theCommands.get("title");
        message = theCommands.get("message");
        identifier = theCommands.get("identifier");
        m_mediaUrl = theCommands.get("media-url");

        // Check if this notification has already been received
        notificationAlreadyExists = ReceivedNotification.doesNotificationExist(identifier);
        notificationNumber = UserSettings.notificationNumber();

        // The scheme must be built before icon and subtext are read from it.
        m_launchScheme = LaunchSchemeFactory.launchSchemeForData(theCommands);
        icon = m_launchScheme.icon();
        subtext = m_launchScheme.subtext();
    }

    /**
     * Whether or not this type of notification contains enough information to be displayed
     *
     * @return bool if this notification can be displayed
     */
    public boolean notificationNeedsToBeDisplayed()
    {
        return m_launchScheme.isValid() && !notificationAlreadyExists;
    }

    public PendingIntent getPendingIntent()
    {
        return m_launchScheme.getPendingIntent(notificationNumber);
    }

    public boolean hasMedia()
    {
        // Values of three characters or fewer count as no media: "abc" gives false, and any full
        // URL gives true.
        return m_mediaUrl != null && m_mediaUrl.length() > 3;
    }

    public Bitmap bitmap()
    {
        // Downloads only while no bitmap is cached. After an IOException, or when decoding yields
        // null, m_bitmap stays null, and the next call tries again.
        if (hasMedia() && m_bitmap == null)
        {
            try
            {
                URL url = new URL(m_mediaUrl);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                // The connection is opened and read on the calling thread.
                m_bitmap = BitmapFactory.decodeStream(inputStream);
            }
            catch (IOException ignored)
            {

            }
        }
        return m_bitmap;
    }
}
