/*
 * Base for the notification launch schemes. It keeps the profile ID and the comma-split data, and
 * it supplies the profile's icon and subtext. On its own it is invalid and yields no intent;
 * LaunchSchemeFactory returns it when no subclass can be built.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;

public class LaunchScheme {

    public static final String DATA_SEPERATOR = ",";

    protected int profileId;
    protected String[] dataParts = new String[0];
    public LaunchScheme(String data, int profileId) {
        this.profileId = profileId;

        // Null or empty data leaves dataParts as an empty array rather than null, so subclasses
        // can test its length directly.
        if (data != null && data.length() > 0)
            dataParts = data.split(DATA_SEPERATOR);
    }

    public Bitmap icon() {
        return ProfileIconCache.bitmapForProfile(profileId);
    }

    public String subtext() {
        // Gives ">  " followed by the profile name, or an empty string when no profile matches.
        return Profile.getProfileByID(profileId) == null ? "" : ">  " + Profile.getProfileByID(profileId).name;
    }

    /**
     * The request code is passed on to PendingIntent.getActivities by the subclasses.
     */
    public PendingIntent getPendingIntent(int requestCode) {
        return null;
    }

    public boolean isValid() { return false; }

}
