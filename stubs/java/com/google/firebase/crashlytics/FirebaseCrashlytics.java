// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (no Firebase project here): writes to android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics sharedInstance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return sharedInstance;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "userId=" + userId);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    /**
     * Unlike Firebase, which queues a non-fatal report for upload, this only writes to Logcat.
     */
    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
