/*
 * Sets up process-wide state when the application starts and gives static callers the application
 * context and the activity in front. onCreate stores the instance, initialises the DBFlow database
 * with its holder and a helper factory built from CoreStreamSQLCipher, then runs the settings,
 * account, profile and category-sync setup in that order. A lifecycle callback records the current
 * activity and, on each return to the foreground, counts the activation, flags that the latest
 * content must be requested, checks for updates and fetches chats when an account exists.
 */
package au.com.zalmenex.corestream;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

import au.com.zalmenex.corestream.data.core.CoreStreamDatabaseHolder;
import au.com.zalmenex.corestream.data.core.CoreStreamSQLCipher;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.managers.CategorySettingsSync;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.utilities.events.AppLifecycleCallbacks;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.raizlabs.android.dbflow.config.FlowManager;

public class App extends Application {

    private static App m_instance;
    /**
     * A weak reference lets a finished activity be garbage-collected, so getCurrentActivity
     * returns null before the first update or after collection.
     */
    private static WeakReference<Activity> m_currentActivity = new WeakReference<>(null);

    public static Context context() {
        // Null until onCreate has run.
        return m_instance;
    }

    public static Activity getCurrentActivity() {
        return m_currentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_instance = this;
        m_currentActivity = new WeakReference<>(null);
        // DBFlow receives the holder with its adapters, and a constructor reference that builds
        // one CoreStreamSQLCipher helper for each database it opens.
        FlowManager.init(this, new CoreStreamDatabaseHolder(), CoreStreamSQLCipher::new);
        UserSettings.init();
        UserSettings.setCrashlyticsUserID();
        UserAccount.setCurrentAccount();
        CurrentProfile.resetPreviousProfiles(); // the profiles held at start are the ones the observers compare with
        CategorySettingsSync.setUp();

        // Notification channels exist only from API 26; the channel string serves as both the id
        // and the visible name, and creating an existing id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = getString(R.string.notification_channel_local);
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks() {
            @Override
            public void onAppEnteredBackground() {
            }

            @Override
            public void onAppEnteredForeground() {
                UserSettings.incrementDidBecomeActiveCount();
                NetworkManager.sharedManger.setLatestContentRequestRequired();
                RecentUpdatesManager.sharedManager.checkForNewUpdates();
                if (UserAccount.hasCurrentAccount()) {
                    MessagesManager.sharedManager.fetchChats();
                }
            }

            @Override
            public void currentActivityUpdated(Activity activity) {
                // Each update replaces the reference, so getCurrentActivity reports the activity
                // passed in most recently.
                m_currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, int numberOfStarted) {
            }
        });
    }
}
