/*
 * Launch scheme that opens the dialer for a phone number carried in the notification data, with
 * the home screen beneath it.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.HomeActivity;

public class PhoneLaunchScheme extends LaunchScheme {

    String m_number = null;
    boolean m_hasValidData = false;

    public PhoneLaunchScheme(String number, int profileId) {
        super(number, profileId);

        // Any non-empty string counts as valid, and its format is not checked before it becomes a
        // tel: URI.
        m_hasValidData = number != null && number.length() > 0;
        m_number = number;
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

        // ACTION_DIAL only fills the number in the dialer; the user still places the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + m_number));
        phoneIntent.putExtra("NotificationFlag", "NotificationFlag");

        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.putExtra("NotificationFlag", "NotificationFlag");

        PendingIntent pending = null;
        // Home is below the dialer, so returning from it lands in the app, and CLEAR_TASK on Home
        // replaces the existing task.
        Intent[] intentArray = { homeIntent, phoneIntent };
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }

}
