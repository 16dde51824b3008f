/*
 * Fetches the user's chat list, saves it with DataQuery.batchSave, and reports the saved chats or
 * a localized error to the observer given at construction. requestChats cancels any pending chat
 * request on its queue before sending a new one.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.core.DataQuery;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.GetChatParams;
import au.com.zalmenex.corestream.network.responseparams.ChatsResponse;

public class ChatNetworkRequest {

    private final Observer                            m_observer;
    /**
     * Field initializers run before the constructor body, so this observer exists by the time the
     * constructor registers it.
     */
    private MappedAsyncNetworkRequest.Observer<ChatsResponse> m_chatsRequestObserver = new MappedAsyncNetworkRequest.Observer<ChatsResponse>() {
        @Override
        public void request_complete(ChatsResponse object) {
            boolean success = false;
            // A null or empty chat list is treated as failure, reported with the message-fetch
            // failure text; a non-empty list succeeds only if batchSave returns true.
            if (object.chats != null && object.chats.length > 0) { // user has chats
                // save chats
                success = DataQuery.batchSave(object.chats);
            }
            if (success) {
                notifySuccess(object.chats);
            }
            else {
                notifyFailure(R.string.alert_messageGetFailure_text);
            }
        }

        @Override
        public void request_failed(int errorCode) {
            // Transport failures use a different string resource than empty or unsaved replies,
            // and the error code is not passed on.
            notifyFailure(R.string.alert_requestFailed_title);
        }
    };
    private final MappedAsyncNetworkRequest<ChatsResponse>     m_mappedRequestChats;

    public ChatNetworkRequest(Observer observer) {
        m_observer = observer;
        m_mappedRequestChats = new MappedAsyncNetworkRequest<>(ChatsResponse.class);
        m_mappedRequestChats.setObserver(m_chatsRequestObserver);
    }

    public void requestChats() {
        m_mappedRequestChats.cancelRequestQueue();
        m_mappedRequestChats.request(new GetChatParams());
    }

    /**
     * Notifies observer of successful chats request
     */
    private void notifySuccess(Chat[] chats) {
        if (m_observer != null) {
            m_observer.chatsRequest_success(chats);
        }
    }

    /**
     * Notifies observer of failure
     */
    private void notifyFailure(int stringResourceId) {
        if (m_observer != null) {
            m_observer.chatsRequest_failed(App.context().getString(stringResourceId));
        }
    }

    public interface Observer {
        void chatsRequest_success(Chat[] chats);
        void chatsRequest_failed(String error);
    }
}
