/*
 * Launch scheme that switches the app to a profile and, when the category exists there, opens that
 * category on the home screen. The constructor parses its own profile and category IDs from the
 * data string. getPendingIntent then looks up the profile and the category before building a
 * single-activity intent.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Profile;

/**
 * Category Data String:    Profile ID,Category ID
 *
 * NB:  Showing a category requires switching to the profile that contains the category...
 *
 */
public class CategoryLaunchScheme extends LaunchScheme {

    int m_categoryId;
    boolean m_hasValidData = false;

    public CategoryLaunchScheme(String data, int profileId) {
        super(data, profileId);

        // Splits the raw data itself instead of using dataParts. Both IDs must be positive, so
        // "3,7" is valid while "3,0" or "7" is not. A non-numeric part throws
        // NumberFormatException.
        if (data != null && data.length() > 0) {
            String parts[] = data.split(",");
            if (parts.length == 2) {
                this.profileId = Integer.parseInt(parts[0]);
                m_categoryId = Integer.parseInt(parts[1]);
                m_hasValidData = this.profileId > 0 && m_categoryId > 0;
            }
        }
    }

    @Override
    public boolean isValid() {
        return m_hasValidData;
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        if (!m_hasValidData)
            return null;

        Profile profile = Profile.getProfileByID(profileId);
        // If no profile exists for the ID, no intent is built.
        if (profile == null)
            return null;

        Category category = Category.getCategory(m_categoryId, profile);

        Context context = App.context();
        Intent categoryIntent = new Intent(context, HomeActivity.class);
        // This is the only intent in the array, so it carries both NEW_TASK and CLEAR_TASK itself.
        categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        categoryIntent.putExtra(HomeActivity.Params.profileId, profileId);
        categoryIntent.putExtra("NotificationFlag", "NotificationFlag");
        // A missing category still opens Home on the profile, only without the category extra.
        if (category != null)
            categoryIntent.putExtra(HomeActivity.Params.categoryId, m_categoryId);

        PendingIntent pending = null;
        Intent[] intentArray = { categoryIntent };

        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }

}
