/*
 * Updates the account holder's first and last name on the server through a
 * MappedAsyncNetworkRequest typed to AccountResponse. The locally held UserAccount is saved only
 * once the server reports success. The account passed to the constructor is the one that is
 * edited, sent and, on success, returned to the Observer.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.UpdateAccountLoginParams;
import au.com.zalmenex.corestream.network.responseparams.AccountResponse;

public class UpdateAccountNetworkRequest {
    private final MappedAsyncNetworkRequest<AccountResponse> m_mappedRequestAccount;
    private final Observer m_observer;
    /**
     * Shared by updateAccount, which writes the new names into it, and the completion callback,
     * which saves it and returns it.
     */
    private final UserAccount m_userAccount;

    public interface Observer {
        void accountUpdate_succeeded(UserAccount user);

        void accountVerification_failed(String message);
    }

    private MappedAsyncNetworkRequest.Observer<AccountResponse> m_verifyRequestObserver = new MappedAsyncNetworkRequest.Observer<AccountResponse>() {
        @Override
        public void request_complete(AccountResponse request_result) {
            if (request_result.status) {
                m_userAccount.save();

                notifySuccess(m_userAccount);
            } else {
                // Exactly one server error is shown as it is, and zero or several errors fall back
                // to a generic update-error string resource.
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

    public UpdateAccountNetworkRequest(UserAccount account, Observer observer) {
        m_userAccount = account;
        m_observer = observer;

        m_mappedRequestAccount = new MappedAsyncNetworkRequest(AccountResponse.class);
        m_mappedRequestAccount.setObserver(m_verifyRequestObserver);
    }

    public void updateAccount(String name_first, String name_last) {
        // The names are set on the account before the request is sent. If the request fails they
        // stay set on this object, but this class does not save them.
        m_userAccount.name_first = name_first;
        m_userAccount.name_last = name_last;

        m_mappedRequestAccount.cancelRequestQueue();
        m_mappedRequestAccount.request(UpdateAccountLoginParams.newWithName(m_userAccount, name_first, name_last));
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(UserAccount user) {
        if (m_observer != null) m_observer.accountUpdate_succeeded(user);
    }

    private void notifyFailure(int resourceId) {
        if (m_observer != null) m_observer.accountVerification_failed(App.context().getString(resourceId));
    }

    private void notifyFailure(String message) {
        if (m_observer != null) m_observer.accountVerification_failed(message);
    }
}
