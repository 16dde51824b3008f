/*
 * Holds app-wide string constants: a notification flag name and the platform value "android".
 */
package au.com.zalmenex.corestream.utilities.constants;

public class Constants
{
    // Notification
    public static final String NOTIFICATION_FLAG = "NotificationFlag";

    // Platform
    public static final String CS_PLATFORM = "android";
}
