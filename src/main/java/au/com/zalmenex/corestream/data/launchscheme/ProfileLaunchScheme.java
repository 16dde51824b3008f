/*
 * Launch scheme that opens the home screen on a given profile. Validity depends on the profile
 * named in the data string, while the intent and the icon use the profileId given to the
 * constructor.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;

public class ProfileLaunchScheme extends LaunchScheme {

    boolean m_hasValidData = false;

    public ProfileLaunchScheme(String data, int profileId) {
        super(data, profileId);

        // The data must be a numeric profile ID. For "5" the scheme is valid only if profile 5
        // exists. Null or non-numeric data throws NumberFormatException.
        m_hasValidData = Profile.getProfileByID(Integer.parseInt(data)) != null;
    }

    @Override
    public boolean isValid() {
        return m_hasValidData;
    }

    @Override
    public Bitmap icon() {
        // Unlike the base class, an invalid scheme has no icon.
        return m_hasValidData ? ProfileIconCache.bitmapForProfile(profileId) : null;
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        if (!m_hasValidData)
            return null;

        Context context = App.context();
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra(HomeActivity.Params.profileId, profileId);
        homeIntent.putExtra("NotificationFlag", "NotificationFlag");

        PendingIntent pending = null;
        // A single intent: the home screen alone, with the old task cleared.
        Intent[] intentArray = { homeIntent };
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }

}
