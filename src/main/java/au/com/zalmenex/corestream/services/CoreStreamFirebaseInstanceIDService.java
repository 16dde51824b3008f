/*
 * Handles a new Firebase messaging token: it stores the token, logs an installation token request,
 * then subscribes to push notifications on the main thread.
 */
package au.com.zalmenex.corestream.services;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;

public class CoreStreamFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Stored before the subscription is posted, so the new token is already saved when the
        // subscribe call runs.
        UserSettings.setFirebaseMessagingToken(token);
        Log.notification("Notification Token: " + FirebaseInstallations.getInstance().getToken(true).toString());
        // onNewToken runs off the main thread, so the subscribe call is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.notification("Call Subscribe");
                NetworkManager.sharedManger.subscribeToPushNotifications();
            }
        });
    }
}
