/*
 * Singleton that pushes each profile's category settings to the server and starts account syncs.
 * Its constructor runs when sharedManger is first initialised. It registers profile and
 * user-account observers and starts a timer that scans every profile each 10 seconds. A profile
 * whose required date is non-zero and differs from its complete date gets a save request. On
 * success, the complete date becomes the required date captured at send time, so later scans skip
 * it. A change to the profile's categories or to the user account triggers a sync through one
 * lazily built AccountSyncRequest.
 */
package au.com.zalmenex.corestream.network.managers;

import android.os.CountDownTimer;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.SaveCategoriesParams;
import au.com.zalmenex.corestream.network.requests.AccountSyncRequest;
import au.com.zalmenex.corestream.network.responseparams.StandardResponse;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.WeakReferenceList;

public class CategorySettingsSync {

    public static final CategorySettingsSync sharedManger = new CategorySettingsSync();
    /**
     * Tick period of 10,000 ms for the settings scan.
     */
    private static final long kRequestPeriod = 10 * 1000;   // Milliseconds

    public interface Listener {
        void categories_updated(int responseCode);
    }

    WeakReferenceList<Listener> m_listeners = new WeakReferenceList<>();

    MappedAsyncNetworkRequest m_updateCategoriesRequest;

    AccountSyncRequest m_syncAccountRequest;

    AccountSyncRequest.Observer accountSyncObserver = new AccountSyncRequest.Observer() {
        @Override
        public void syncAccount_succeeded(int profilesUpdated) {
        }

        @Override
        public void syncAccount_failed() {
        }
    };

    CurrentProfile.Observer profileObserver;
    /**
     * With Long.MAX_VALUE as the total, onFinish is in practice never reached, and onTick keeps
     * firing every kRequestPeriod.
     */
    private CountDownTimer m_timer = new CountDownTimer(Long.MAX_VALUE, kRequestPeriod) {
        @Override
        public void onTick(long l) {
            checkIfProfilesRequireUpdating();
        }

        @Override
        public void onFinish() {
        }
    };

    private CategorySettingsSync() {
        profileObserver = new CurrentProfile.Observer() {
            @Override
            public void currentProfile_didChange(Profile profile, boolean categoriesUpdated) {
                if (categoriesUpdated) {
                    CategorySettingsSync.this.fetchAndSyncAccount();
                }
            }
        };
        CurrentProfile.addObserver(profileObserver);
        UserAccount.addObserver(userOberserver);
        m_timer.start();
    }

    /**
     * Instance field initialisers run before the constructor body, so this is already set when the
     * constructor registers it.
     */
    UserAccount.Observer userOberserver = new UserAccount.Observer() {
        @Override
        public void userAccount_didChange(UserAccount user) {
            fetchAndSyncAccount();
        }
    };

    public static void setUp() {
        sharedManger.init();
    }

    public static void fetchAndSyncAccountCategories() {
        sharedManger.fetchAndSyncAccount();
    }

    public static void saveCategorySettings() {
        sharedManger.checkIfProfilesRequireUpdating();
    }

    void checkIfProfilesRequireUpdating() {
        for (Profile profile : Profile.allProfiles()) {
            // Zero means a save was never asked for. A non-zero date that differs from the
            // complete date is pending. For example, required 5.0 and complete 3.0 sends a
            // request; after success, both are 5.0 and the profile is skipped. A pending profile
            // is sent again on each tick until a success is recorded.
            if (profile.category_settings_request_required_date != 0) {
                if (profile.category_settings_request_required_date != profile.category_settings_request_complete_date) {
                    this.saveCategorySettingsForProfile(profile);
                }
            }
        }
    }

    public void fetchAndSyncAccount() {
        // One sync request object is built on first use and reused afterwards.
        if (m_syncAccountRequest == null) {
            m_syncAccountRequest = new AccountSyncRequest();
            m_syncAccountRequest.setObserver(accountSyncObserver);
        }
        m_syncAccountRequest.fetchAndSyncAccount();
    }

    void saveCategorySettingsForProfile(final Profile profile) {
        // Captured before sending, so a newer required date set while the request is in flight
        // still differs after success and stays pending.
        final double timeStamp = profile.category_settings_request_required_date;
        // Each call makes a new request, with its own queue, and overwrites this field; earlier
        // requests still report to their own observers.
        m_updateCategoriesRequest = new MappedAsyncNetworkRequest<>(StandardResponse.class);
        m_updateCategoriesRequest.setObserver(new MappedAsyncNetworkRequest.Observer<StandardResponse>() {
            @Override
            public void request_complete(StandardResponse result) {
                // Only a true status marks completion; request_failed leaves the profile pending,
                // so a later tick retries it.
                if (result.status == true) {
                    profile.setCategorySettingsRequestComplete(timeStamp);
                }
            }

            @Override
            public void request_failed(int responseCode) {
            }
        });
        m_updateCategoriesRequest.request(new SaveCategoriesParams(profile));
    }

    public void addListener(Listener listener) {
        m_listeners.add(listener);
    }

    void notifyCategoriesUpdated(int profilesUpdated) {
        // Counts below 1 reach no listener.
        if (profilesUpdated < 1) { return; }
        for (Listener listener : m_listeners.values()) {
            listener.categories_updated(profilesUpdated);
        }
    }

    private void init() {
    }
}
