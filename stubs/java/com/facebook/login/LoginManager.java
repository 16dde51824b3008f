// Stand-in for com.facebook.login.LoginManager (no Facebook account here): a login request answers the
// registered callback with onSuccess for a current token a test has set, otherwise onCancel.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager sharedInstance = new LoginManager();
    private FacebookCallback<LoginResult> m_callback;

    public static LoginManager getInstance() {
        return sharedInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        m_callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (m_callback == null) {
            return;
        }
        if (token != null) {
            m_callback.onSuccess(new LoginResult(token));
        } else {
            m_callback.onCancel();
        }
    }
}
