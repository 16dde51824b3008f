/*
 * Turns a notification's data map into a LaunchScheme. The "launchscheme" value picks a subclass,
 * which is built reflectively from the "launchdata" string and the "profile-id" number. Unknown
 * schemes and any error while building both end in an invalid base LaunchScheme, so callers never
 * receive null.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import au.com.zalmenex.corestream.utilities.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class LaunchSchemeFactory {

    /**
     * Each class here needs a public constructor taking (String, int), because the factory calls
     * exactly that one.
     */
    static Map<String, Class<? extends LaunchScheme>> m_factoryMap = factoryMap();
    static final String LaunchSchemeKey = "launchscheme";
    static final String LaunchDataKey = "launchdata";
    static final String ProfileIdKey = "profile-id";

    static Map<String, Class<? extends LaunchScheme>> factoryMap() {
        Map<String, Class<? extends LaunchScheme>> factory = new HashMap<>();
        factory.put("card", CardLaunchScheme.class);
        factory.put("chat", ChatLaunchScheme.class);
        factory.put("category", CategoryLaunchScheme.class);
        factory.put("profile", ProfileLaunchScheme.class);
        factory.put("phone", PhoneLaunchScheme.class);
        factory.put("sms", SmsLaunchScheme.class);
        factory.put("url", UrlLaunchScheme.class);
        factory.put("download", DownloadLaunchScheme.class);
        factory.put("video", VideoLaunchScheme.class);
        return factory;
    }

    public static LaunchScheme launchSchemeForData(Map<String, String> notificationDataMap) {
        try {
            // A missing profile-id means 0. A non-numeric one throws NumberFormatException, which
            // is caught below.
            int profileId = notificationDataMap.containsKey(ProfileIdKey) ? Integer.parseInt(notificationDataMap.get(ProfileIdKey)) : 0;
            Class<? extends LaunchScheme> klass = m_factoryMap.get(notificationDataMap.get(LaunchSchemeKey));
            Log.message("klass: " + klass);
            if (klass != null)
                return klass.getConstructor(String.class, int.class).newInstance(notificationDataMap.get(LaunchDataKey), profileId);
        } catch (Exception error) {
            Log.exception(error);
            error.printStackTrace();
        }

        return new LaunchScheme("", 0);
    }
}
