/*
 * Exercises push handling by delivering intents straight to whichever service this app's manifest
 * registers for the Firebase action. It then reads the posted notifications from Robolectric's
 * NotificationManager shadow and the token subscriptions that BackendServer recorded. deliver()
 * resolves the service, requires exactly one match, and runs its create and start command.
 * waitFor() polls because posting and subscribing may happen off the main thread, and it idles the
 * main looper between checks. The server started in setUp supplies the profile icon URL and
 * records the subscriptions.
 */
package au.com.zalmenex.corestream.push;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

// Pushes and new tokens delivered as the Firebase host does: a start intent to the service the manifest names for the action
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    /**
     * Kept so tests can build URLs from its origin and query the subscriptions it recorded.
     */
    private BackendServer m_server;

    @Before
    public void setUp() throws Exception {
        m_server = BackendServer.startForTests();
    }

    @Test
    public void pushPayloadShowsNotificationOpeningTheCard() throws Exception {
        Profile profile = new Profile();
        profile.profile_uid = "harbour-council";
        profile.id_app_profile = 101;
        profile.name = "Harbour City Council";
        // The icon URL points at the test server's own origin.
        profile.icon = m_server.origin() + "/files/profiles/harbour.png";
        profile.save();

        deliver(push("push-1", "Road closed"));
        waitFor(() -> notifications().size() == 1);

        Notification notification = notifications().get(0);
        assertEquals("Road closed", notification.extras.getString(Notification.EXTRA_TITLE));
        // The sub text is the profile's name behind a ">" and two spaces; the payload's profile-id
        // 101 matches the saved id_app_profile.
        assertEquals(">  Harbour City Council", notification.extras.getString(Notification.EXTRA_SUB_TEXT));
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The content PendingIntent can carry a stack of intents; the last one is launched on top,
        // so it is the card screen.
        Intent target = intents[intents.length - 1];
        assertEquals(CardActivity.class.getName(), target.getComponent().getClassName());
        // The launchdata "101,1001" gives profile 101 and card 1001, and the two extras must match
        // them.
        assertEquals(1001, target.getIntExtra(CardActivity.Params.cardID, 0));
        assertEquals(101, target.getIntExtra(CardActivity.Params.profileID, 0));
    }

    @Test
    public void sameNotificationIsShownOnce() throws Exception {
        // Two deliveries share identifier push-2; waiting for the push-3 notification gives the
        // earlier ones time to post, so a count of 2 shows the repeat was dropped.
        deliver(push("push-2", "Road closed"));
        deliver(push("push-2", "Road closed"));
        deliver(push("push-3", "Road open"));
        waitFor(() -> notifications().stream().anyMatch(n -> "Road open".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        assertEquals(2, notifications().size());
    }

    @Test
    public void newTokenIsSubscribedWithTheProfiles() throws Exception {
        ProfileSearchItem item = new ProfileSearchItem();
        item.profile_uid = "harbour-council";
        item.name = "Harbour City Council";
        // Stores a profile from a search item so the new token has a profile to subscribe with.
        Profile.profileForSearchItem(item);
        String token = "device-" + UUID.randomUUID();

        // A random token keeps this test's subscription record apart from any other test's record
        // on the server.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token));
        waitFor(() -> m_server.pushSubscription(token) != null);

        // The server keeps the subscription body as JSON; its profiles array must hold only the
        // stored profile's uid.
        assertEquals("[\"harbour-council\"]", m_server.pushSubscription(token).get("profiles").toString());
    }

    /**
     * Builds a message intent with the payload keys the app reads; only identifier and title vary
     * between tests.
     */
    private static Intent push(String identifier, String title) {
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("identifier", identifier)
                .putExtra("title", title)
                .putExtra("message", "Harbour Road, until Friday.")
                .putExtra("launchscheme", "card")
                .putExtra("launchdata", "101,1001")
                .putExtra("profile-id", "101");
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's services, and exactly one must handle the
        // action or the target would be ambiguous.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent.setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name);
        // startCommand(0, 1) passes no flags and start id 1, as for a first start of the service.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private static List<Notification> notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each round so
     * posted work runs; the final assert fails with "timed out" if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
