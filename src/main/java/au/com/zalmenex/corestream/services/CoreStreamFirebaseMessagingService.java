/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived builds a
 * ContentNotification from the data map and skips it when it reports it need not be shown. It then
 * picks the channel-based builder on API 26 and up, or NotificationCompat below that. Both paths
 * post with the notification's own number as the id, so a later message with the same number
 * replaces the earlier notification.
 */
package au.com.zalmenex.corestream.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import au.com.zalmenex.corestream.utilities.containers.ContentNotification;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.corestream.assets.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CoreStreamFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with an empty data map has nothing to build from and is only logged.
        if (remoteMessage.getData().size() > 0) {
            Log.message("Notification payload: " + remoteMessage.getData());
            ContentNotification notification = new ContentNotification(remoteMessage.getData());

            // When this returns false, nothing is posted and only a log line is written.
            if (notification.notificationNeedsToBeDisplayed()) {
                Log.message("Will send notification");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sendNotificationModern(notification);
                } else{
                    sendNotificationLegacy(notification);
                }

            } else {
                Log.message("Not displayed notification as its already been displayed");
            }

        } else {
            Log.message("Invalid Data Notification From: " + remoteMessage.getFrom());
        }
    }

    /**
     * Pre-API 26 path. With no channels, sound, vibration, LED (red, on 1000 ms, off 100 ms) and
     * priority are set on each notification. The builder ignores the channel id on these versions.
     */
    private void sendNotificationLegacy(ContentNotification notification) {

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(notification.title);
        style.bigText(notification.message);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setGroup(getString(R.string.notification_group))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setSubText(notification.subtext)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setSound(defaultUri)
                .setLights(Color.RED, 1000, 100)
                .setNumber(1)
                .setStyle(style)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(notification.getPendingIntent());

        // A media bitmap wins as the large icon. Otherwise the plain icon is used if present, and
        // with neither, no large icon is set.
        if (notification.hasMedia()) {
            notificationBuilder.setLargeIcon(notification.bitmap());
        } else {
            if (notification.icon != null) {
                notificationBuilder.setLargeIcon(notification.icon);
            }
        }

        Log.message("notifyID: " + notification.notificationNumber);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notification.notificationNumber, notificationBuilder.build());
    }

    /**
     * API 26+ path: sound, lights and vibration live on the channel, not the notification, and the
     * builder requires the channel id.
     */
    private void sendNotificationModern(ContentNotification notification) {

        // Version guard for the API 26 calls below. onMessageReceived already routes only API 26+
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        Notification.BigTextStyle style = new Notification.BigTextStyle();
        style.setBigContentTitle(notification.title);
        style.bigText(notification.message);

        Notification.Builder notificationBuilder = new Notification.Builder(this, channelId)
                .setAutoCancel(true)
                .setGroup(getString(R.string.notification_group))
                .setSubText(notification.subtext)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setNumber(1)
                .setStyle(style)
                .setContentIntent(notification.getPendingIntent());

        // A supplied icon bitmap becomes the status-bar small icon, with the launcher icon as
        // fallback.
        if (notification.icon != null) {
            notificationBuilder.setSmallIcon(Icon.createWithBitmap(notification.icon));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        }

        // Unlike the legacy path, the plain icon is never used as the large icon here; only media
        // sets it.
        if (notification.hasMedia()) {
            notificationBuilder.setLargeIcon(notification.bitmap());
        }

        // Rebuilt on every message. Once a channel with this id exists, the system keeps its
        // importance, sound, lights and vibration, so later edits to these values do not reach
        // existing installs.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(defaultUri, audioAttributes);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // Delay, then alternating on/off durations in ms: start at once, vibrate 1000, pause 100,
        // vibrate 1000.
        channel.setVibrationPattern(new long[]{0, 1000, 100, 1000});

        Log.message("notifyID: " + notification.notificationNumber);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before notify, or the notification is not shown on API 26+.
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(notification.notificationNumber, notificationBuilder.build());
    }
}
