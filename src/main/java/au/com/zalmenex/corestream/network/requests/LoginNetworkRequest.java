/*
 * Sends a login request by email, phone or a Facebook access token through one
 * MappedAsyncNetworkRequest typed to LoginResponse. It turns the result into login_succeeded or
 * login_failed on the Observer given to the constructor. Each entry point builds LoginParams and
 * passes them to loginRequestWith, which calls cancelRequestQueue on the wrapper before each new
 * request.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.LoginParams;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;

import com.facebook.AccessToken;

public class LoginNetworkRequest {



    public interface Observer {
        void login_succeeded(LoginResponse response);
        void login_failed(String message);
    }

    private final MappedAsyncNetworkRequest<LoginResponse> m_mappedRequestLogin;
    private final Observer m_Login_observer;

    /**
     * Adapts the wrapper's callbacks to this class's Observer and is attached once in the
     * constructor.
     */
    private MappedAsyncNetworkRequest.Observer<LoginResponse> m_loginRequestObserver = new MappedAsyncNetworkRequest.Observer<LoginResponse>() {
        @Override
        public void request_complete(LoginResponse request_result) {
            // A completed request with status false still counts as a failure and is reported with
            // the server's user_message.
            if (request_result.status) {
                notifyLoginSuccess(request_result);
            } else {
                notifyLoginFailure(request_result.user_message);
            }
        }

        @Override
        public void request_failed(int context) {
            // The int passed in is ignored, and every transport failure reports the same fixed
            // string resource.
            notifyLoginFailure(App.context().getString(R.string.alert_requestFailed_title));
        }
    };

    public LoginNetworkRequest(Observer observer) {
        m_Login_observer = observer;

        m_mappedRequestLogin = new MappedAsyncNetworkRequest(LoginResponse.class);
        m_mappedRequestLogin.setObserver(m_loginRequestObserver);
    }

    // _________________________________________________ Logins

    public void loginWithEmail(String email) {
        LoginParams params = LoginParams.newWithEmail(email);

        loginRequestWith(params);
    }

    public void loginWithPhone(String phone) {
        LoginParams params = LoginParams.newWithPhone(phone);

        loginRequestWith(params);
    }

    public void loginWithFacebook(AccessToken token) {
        LoginParams params = LoginParams.newWithFacebook(token);

        loginRequestWith(params);
    }

    void loginRequestWith(LoginParams params) {
        m_mappedRequestLogin.cancelRequestQueue();
        m_mappedRequestLogin.request(params);
    }

    // _________________________________________________ Callbacks

    private void notifyLoginSuccess(LoginResponse response) {
        // A null observer is allowed, and results are then dropped.
        if (m_Login_observer != null) m_Login_observer.login_succeeded(response);
    }

    private void notifyLoginFailure(String message) {
        if (m_Login_observer != null) m_Login_observer.login_failed(message);
    }

}
