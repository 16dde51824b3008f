/*
 * Singleton that fetches the latest per-profile content and keeps the push-notification
 * subscription renewed. A timer ticks every 30 seconds. A tick fetches when a fetch was flagged
 * through setLatestContentRequestRequired, or when more than 286 seconds have passed since the
 * last fetch was sent. A content change on the current profile, or a user-account change, clears
 * the cached results and fetches at once. A successful fetch stores the results, refreshes recent
 * updates if any profile has some, notifies weakly held observers and then renews the push
 * subscription. A failed fetch resets the timestamp, so the next tick retries.
 */
package au.com.zalmenex.corestream.network.managers;

import android.os.CountDownTimer;

import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.requests.GetContentNetworkRequest;
import au.com.zalmenex.corestream.network.requests.PushNotificationSubscribeRequest;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.WeakReferenceList;

import java.util.ArrayList;
import java.util.List;

/*
* Manages:
*   - Fetching the latest content
*   - Push notification subscription
*/
public class NetworkManager {

    /**
     * Tick period, 30,000 ms.
     */
    private static final long kMinNotificationRequestPeriod = 30 * 1000;
    /**
     * Longest gap, 286,000 ms, allowed between fetches when nothing flags one.
     */
    private static final long kMinMandatoryRequestTime = 286 * 1000;

    private PushNotificationSubscribeRequest m_pushSubscribeRequest;
    private GetContentNetworkRequest m_latestContentNetworkRequest = new GetContentNetworkRequest();
    private boolean m_requestRequiredNextTick = false;
    /**
     * 0 makes the elapsed time huge, so the next tick fetches.
     */
    private long m_previousRequestTime = 0;
    private List<ProfileContentResult> m_previousProfileContentResults = new ArrayList<>();

    private CountDownTimer m_timer = new CountDownTimer(Long.MAX_VALUE, kMinNotificationRequestPeriod) {
        @Override
        public void onTick(long l) {
            if (m_requestRequiredNextTick) {
                requestLatestContent();
            } else if ((System.currentTimeMillis() - m_previousRequestTime) > kMinMandatoryRequestTime) {
                requestLatestContent();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    // Interface

    public interface Observer {
        void latestContent_updated(List<ProfileContentResult> latestProfileContentResults);
        void latestContent_failed();
    }

    /**
     * Runs once, when the static sharedManger is initialised. The observer fields declared below
     * are already set because instance initialisers run before this body.
     */
    private NetworkManager() { // Singleton
        m_latestContentNetworkRequest.setObserver(lastestRequestObserver);
        CurrentProfile.addObserver(currentProfileObserver);
        UserAccount.addObserver(userAccountObserver);
        m_timer.start();
    }

    private GetContentNetworkRequest.Observer lastestRequestObserver = new GetContentNetworkRequest.Observer() {
        @Override
        public void request_complete(List<ProfileContentResult> profileContentResults) {
            boolean newContentAvailable = false;
            // Stored before observers are notified, so previousProfileContentResults() returns the
            // new list inside their callbacks.
            m_previousProfileContentResults = profileContentResults;
            for (ProfileContentResult profileContent : profileContentResults) {
                // One profile with updates is enough to trigger a single refresh.
                if (profileContent.numberOfUpdates > 0) {
                    newContentAvailable = true;
                    break;
                }
            }
            if (newContentAvailable) {
                RecentUpdatesManager.sharedManager.refresh();
            }
            notifyLatestContentUpdated(profileContentResults);
            subscribeToPushNotifications();
        }
        @Override
        public void request_failed() {
            // The next 30-second tick sees a large elapsed time and retries.
            m_previousRequestTime = 0;
            notifyLatestContentFailed();
        }
    };

    public void setLatestContentRequestRequired() {
        // The flag is read on the next tick and cleared by requestLatestContent.
        m_requestRequiredNextTick = true;
    }

    public void fetchLatestContentImediately() {
        invalidateCacheAndRequestLatest();
    }

    public List<ProfileContentResult> previousProfileContentResults() {
        // Returns the stored list itself, not a copy.
        return m_previousProfileContentResults;
    }

    public static final NetworkManager sharedManger = new NetworkManager();

    private PushNotificationSubscribeRequest.Observer pushSubscribeObserver = new PushNotificationSubscribeRequest.Observer() {
        @Override
        public void pushSubscribe_success() {
            // Do nothing for the moment
        }

        @Override
        public void messagesSend_failed() {
            // Do nothing for the moment
        }
    };

    private CurrentProfile.Observer currentProfileObserver = new CurrentProfile.Observer() {
        @Override
        public void currentProfile_didChange(Profile profile, boolean contentUpdated) {
            if (contentUpdated) {
                invalidateCacheAndRequestLatest();
                subscribeToPushNotifications();
            }
        }
    };

    UserAccount.Observer userAccountObserver = new UserAccount.Observer() {
        @Override
        public void userAccount_didChange(UserAccount user) {
            // Subscribes first and then fetches; a successful fetch subscribes once more.
            subscribeToPushNotifications();
            invalidateCacheAndRequestLatest();
        }
    };

    public void subscribeToPushNotifications() {
        // Built on first use and reused for later subscriptions.
        if (m_pushSubscribeRequest == null) {
            m_pushSubscribeRequest = new PushNotificationSubscribeRequest(pushSubscribeObserver);
        }
        m_pushSubscribeRequest.subscribeToPushNotificationService();
    }

    private void invalidateCacheAndRequestLatest() {
        // Empties the cache, so readers see no stale results until the new fetch completes.
        m_previousProfileContentResults = new ArrayList<>();
        m_previousRequestTime = 0;
        requestLatestContent();
    }

    private void requestLatestContent() {
        // The flag is cleared and the time stamped when the request is sent, so the 286-second gap
        // counts from the send, not from the reply.
        m_requestRequiredNextTick = false;
        m_previousRequestTime = System.currentTimeMillis();
        m_latestContentNetworkRequest.fetchContent();
    }

    // Observers

    private WeakReferenceList<Observer> m_observerList = new WeakReferenceList<>();

    public void addObserver(Observer observer) {
        // Duplicates are skipped by checking against the observers that are still alive.
        if (! m_observerList.values().contains(observer)) {
            m_observerList.add(observer);
        }
    }

    private void notifyLatestContentUpdated(List<ProfileContentResult> profileContentResults) {
        for (Observer observer : m_observerList.values()) {
            observer.latestContent_updated(profileContentResults);
        }
    }

    private void notifyLatestContentFailed() {
        for (Observer observer : m_observerList.values()) {
            observer.latestContent_failed();
        }
    }

}
