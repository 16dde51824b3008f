// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (no Firebase project here): writes events to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics sharedInstance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return sharedInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
