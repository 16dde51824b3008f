/*
 * Runs Facebook login for a LoginActivity. It uses the current unexpired access token, or else
 * launches the Facebook login screen, whose result must be forwarded through onActivityResult. The
 * token goes to LoginNetworkRequest. On success, the verification params are kept and a Timer
 * polls VerifyLoginNetworkRequest, first after 300 ms and then every second. Each poll is posted
 * to the handler's thread. Verification success cancels the timer and shows completion. Failures
 * are tolerated until the attempt count passes 5, and the poll task stops itself once the count
 * passes 7.
 */
package au.com.zalmenex.corestream.network.managers;

import android.content.Intent;
import android.os.Handler;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.requestparams.AccountVerificationParams;
import au.com.zalmenex.corestream.network.requests.LoginNetworkRequest;
import au.com.zalmenex.corestream.network.requests.VerifyLoginNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.utils.Alert;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class FacebookManager {
    /**
     * Bound to the Looper of the thread that builds this object; poll work is moved onto that
     * thread, off the Timer thread.
     */
    private final Handler handler = new Handler();
    /**
     * Reset to 0 by setVerificationTimer and increased once per poll.
     */
    int m_verificationAttemptCount;
    LoginActivity m_activity;
    LoginNetworkRequest m_loginRequest;
    VerifyLoginNetworkRequest m_verificationRequest;

    AccountVerificationParams m_verificationParams;
    CallbackManager m_callbackManager;

    Timer m_timer;

    public FacebookManager(final LoginActivity activity) {
        m_activity = activity;
        m_loginRequest = new LoginNetworkRequest(loginRequestObserver);
        m_verificationRequest = new VerifyLoginNetworkRequest(verificationObserver);
    }

    public void loginWithFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing or expired token forces the full Facebook login flow.
        final boolean isAccessTokenValid = (accessToken != null && !accessToken.isExpired());
        if (isAccessTokenValid) {
            m_loginRequest.loginWithFacebook(accessToken);
        } else {
            // The callback must be registered before login starts, so the result forwarded through
            // onActivityResult reaches facebookCallback.
            registerCallback();
            LoginManager.getInstance().logInWithReadPermissions(m_activity, Arrays.asList("email"));
        }
    }

    public void registerCallback() {
        // Created only once, so repeated logins do not register extra callbacks.
        if (m_callbackManager == null) {
            m_callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(m_callbackManager, facebookCallback);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before registerCallback has run are ignored.
        if (m_callbackManager != null) {
            m_callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            m_loginRequest.loginWithFacebook(loginResult.getAccessToken());
        }

        @Override
        public void onCancel() {
            showMessageFailed();
        }

        @Override
        public void onError(FacebookException error) {
            Log.login("FacebookCallback.onError " + error.toString());
            showMessageFailed();
        }
    };

    LoginNetworkRequest.Observer loginRequestObserver = new LoginNetworkRequest.Observer() {
        @Override
        public void login_succeeded(LoginResponse loginResult) {
            verifyAccount(loginResult);
        }

        @Override
        public void login_failed(String message) {
            showMessageFailed();
        }
    };

    VerifyLoginNetworkRequest.Observer verificationObserver = new VerifyLoginNetworkRequest.Observer() {
        @Override
        public void accountVerification_succeeded(UserAccount account, String message) {
            // Verification requests are made only by the poll task, which runs after
            // setVerificationTimer has set m_timer.
            m_timer.cancel();
            m_activity.showCompletion(account);
        }

        @Override
        public void accountVerification_failed(String message) {
            // The count is read when the reply arrives, after any later polls have already raised
            // it. Failures while it is 5 or less are ignored in favour of later polls; above 5,
            // polling stops and the error is shown.
            if (m_verificationAttemptCount > 5) {
                m_timer.cancel();
                showMessage(message);
                m_activity.showFacebookError(message);
            }
        }
    };

    void verifyAccount(LoginResponse loginResult) {
        m_verificationParams = loginResult.verificationParams();
        // The user id comes from the SDK's current access token, not from the login response.
        m_verificationParams.facebook_user_id = AccessToken.getCurrentAccessToken().getUserId();
        setVerificationTimer();
    }

    void setVerificationTimer() {
        // A running poll loop is cancelled first, so only one timer polls at a time.
        if (m_timer != null) {
            m_timer.cancel();
        }
        m_timer = new Timer();
        m_verificationAttemptCount = 0;
        AttemptVerificationTask verificationTask = new AttemptVerificationTask();
        // The first run is at 300 ms, then one every 1000 ms.
        m_timer.schedule(verificationTask, 300, 1000);
    }

    void showMessageFailed() {
        showMessage(m_activity.getString(R.string.vc_loginFacebook_message_failed));
    }
    void showMessage(String message) {
        Alert.showToast(message);
    }

    class AttemptVerificationTask extends TimerTask {
        public void run() {
            handler.post(() -> {
                m_verificationAttemptCount++;
                String authToken = AccessToken.getCurrentAccessToken().getToken();
                m_verificationRequest.verifyAccountWithCode(authToken, m_verificationParams);
                // Once the eighth poll is sent (count 8 > 7), the timer is cancelled, so each
                // setVerificationTimer makes at most 8 attempts, from about 0.3 s to 7.3 s.
                if (m_verificationAttemptCount > 7) {
                    m_timer.cancel();
                }
            });
        }
    }
}
