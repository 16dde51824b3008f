// Stand-in for com.google.firebase.installations.FirebaseInstallations (no Firebase project here):
// getToken answers a completed Task holding a token made once per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations sharedInstance = new FirebaseInstallations();
    private final String m_token = UUID.randomUUID().toString();

    public static FirebaseInstallations getInstance() {
        return sharedInstance;
    }

    public Task<String> getToken(boolean forceRefresh) {
        return Tasks.forResult(m_token);
    }
}
