/*
 * Sends a verification code to the server through a MappedAsyncNetworkRequest typed to
 * AccountResponse, either for a pending email change, a pending phone change or an account
 * verification the caller has prepared. On success the account returned by the server is logged in
 * before the Observer receives it with the server's message. All three entry points end in
 * verifyAccountRequest, which calls cancelRequestQueue on the wrapper before sending.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.AccountVerificationParams;
import au.com.zalmenex.corestream.network.responseparams.AccountResponse;

public class VerifyLoginNetworkRequest {
    private final MappedAsyncNetworkRequest<AccountResponse> m_mappedRequestAccount;
    private final Observer m_observer;

    public interface Observer {
        void accountVerification_succeeded(UserAccount user, String message);
        void accountVerification_failed(String message);
    }

    private MappedAsyncNetworkRequest.Observer<AccountResponse> m_verifyRequestObserver = new MappedAsyncNetworkRequest.Observer<AccountResponse>() {
        @Override
        public void request_complete(AccountResponse request_result) {
            if (request_result.status) {
                // login() is called on the account from the response, not on any locally held
                // account, and it runs before the observer is notified.
                request_result.account.login();

                notifySuccess(request_result.account, request_result.user_message);
            } else {
                // A single server error is shown as it is. Any other count uses the unknown-error
                // string, unlike the update requests, which fall back to an update-specific
                // string.
                if (request_result.response.errors.length == 1) {
                    notifyFailure(request_result.response.errors[0]);
                } else {
                    notifyFailure(R.string.alert_error_unknown_message);
                }
            }
        }

        @Override
        public void request_failed(int context) {
            // The int argument is ignored, and every transport failure reports the request-failed
            // string.
            notifyFailure(R.string.alert_requestFailed_title);
        }
    };

    public VerifyLoginNetworkRequest(Observer observer) {
        m_observer = observer;

        m_mappedRequestAccount = new MappedAsyncNetworkRequest(AccountResponse.class);
        m_mappedRequestAccount.setObserver(m_verifyRequestObserver);
    }

    public void verifyEmailUpdateWithCode(String emailNew, String code) {
        AccountVerificationParams params = new AccountVerificationParams();

        params.email_pending = emailNew;
        params.code = code;
        params.setAsUpdateEmailVerification();

        verifyAccountRequest(params);
    }

    public void verifyPhoneUpdateWithCode(String phone_pending, String code) {
        AccountVerificationParams params = new AccountVerificationParams();

        params.phone_pending = phone_pending;
        params.code = code;
        params.setAsUpdatePhoneVerification();

        verifyAccountRequest(params);
    }

    /**
     * Only the code is filled in here. The caller must pass params already set up for the kind of
     * verification, and the object passed in is changed.
     */
    public void verifyAccountWithCode(String code, AccountVerificationParams params) {
        params.code = code;

        verifyAccountRequest(params);
    }

    void verifyAccountRequest(AccountVerificationParams params) {
        m_mappedRequestAccount.cancelRequestQueue();
        m_mappedRequestAccount.request(params);
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(UserAccount user, String message) {
        if (m_observer != null) m_observer.accountVerification_succeeded(user, message);
    }

    private void notifyFailure(String message) {
        if (m_observer != null) m_observer.accountVerification_failed(message);
    }

    private void notifyFailure(int resourceId) {
        if (m_observer != null) m_observer.accountVerification_failed(App.context().getString(resourceId));
    }
}
