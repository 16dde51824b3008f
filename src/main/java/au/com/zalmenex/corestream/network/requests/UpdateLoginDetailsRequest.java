/*
 * Requests a change of the account's email or phone number through a MappedAsyncNetworkRequest
 * typed to LoginResponse. A successful reply leaves the email and phone fields themselves alone.
 * Instead it copies the pending email and phone values from the response onto the UserAccount held
 * here, saves that account and passes the server's user_message on. Both update methods call
 * cancelRequestQueue on the wrapper before sending.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.UpdateAccountLoginParams;
import au.com.zalmenex.corestream.network.responseparams.LoginResponse;

public class UpdateLoginDetailsRequest {
    private final MappedAsyncNetworkRequest<LoginResponse> m_mappedRequestLogin;
    private final Observer m_observer;
    private final UserAccount m_userAccount;

    public interface Observer {
        void accountUpdate_succeeded(String message);
        void accountUpdate_failed(String message);
    }

    private MappedAsyncNetworkRequest.Observer<LoginResponse> m_updateRequestObserver = new MappedAsyncNetworkRequest.Observer<LoginResponse>() {
        @Override
        public void request_complete(LoginResponse request_result) {
            if (request_result.status) {
                // Both pending fields are copied from the response, whichever of updateEmail or
                // updatePhone started the request.
                m_userAccount.email_pending = request_result.email_pending;
                m_userAccount.phone_pending = request_result.phone_pending;
                m_userAccount.save();

                notifySuccess(request_result.user_message);
            } else {
                // Example: an errors array of length 1 shows that message, while length 0 or 2
                // shows the generic update-error string.
                if (request_result.response.errors.length == 1) {
                    notifyFailure(request_result.response.errors[0]);
                } else {
                    notifyFailure(R.string.alert_updateAccountError_title);
                }
            }
        }

        @Override
        public void request_failed(int context) {
            // The int argument is not used, and every transport failure gets the same
            // request-failed string.
            notifyFailure(R.string.alert_requestFailed_title);
        }
    };

    public UpdateLoginDetailsRequest(UserAccount account, Observer observer) {
        m_userAccount = account;
        m_observer = observer;

        m_mappedRequestLogin = new MappedAsyncNetworkRequest(LoginResponse.class);
        m_mappedRequestLogin.setObserver(m_updateRequestObserver);
    }

    public void updateEmail(String email) {
        m_mappedRequestLogin.cancelRequestQueue();
        // The new email goes only into the params, so m_userAccount stays unchanged until a
        // successful reply sets its pending fields.
        m_mappedRequestLogin.request(UpdateAccountLoginParams.newWithEmail(m_userAccount, email));
    }

    public void updatePhone(String phone) {
        m_mappedRequestLogin.cancelRequestQueue();
        m_mappedRequestLogin.request(UpdateAccountLoginParams.newWithPhone(m_userAccount, phone));
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(String message) {
        if (m_observer != null) m_observer.accountUpdate_succeeded(message);
    }

    private void notifyFailure(int resourceId) {
        if (m_observer != null) m_observer.accountUpdate_failed(App.context().getString(resourceId));
    }

    private void notifyFailure(String message) {
        if (m_observer != null) m_observer.accountUpdate_failed(message);
    }

}
