/*
 * Sends a chat message, given either a Chat or a CardEntity, through a MappedAsyncNetworkRequest
 * typed to SendChatMessageResponse. On a successful response it saves the returned chat and
 * message records before telling the Observer. Both overloads call cancelRequestQueue on the
 * wrapper before each request. Every failure path reports the same fixed string resource, whatever
 * the cause.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.core.DataQuery;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.SendChatMessageParams;
import au.com.zalmenex.corestream.network.responseparams.SendChatMessageResponse;

public class SendChatMessageNetworkRequest {
    private final MappedAsyncNetworkRequest<SendChatMessageResponse> m_mappedRequestSendChatMessage;
    private final Observer m_observer;

    public interface Observer {
        void messagesSend_success(Message[] message);
        void messagesSend_failed(String error);
    }

    private MappedAsyncNetworkRequest.Observer<SendChatMessageResponse> m_requestObserver = new MappedAsyncNetworkRequest.Observer<SendChatMessageResponse>() {
        @Override
        public void request_complete(SendChatMessageResponse request_result) {
            // The steps run in order and each depends on the one before. Status false skips both
            // saves, and a failed chat save skips the message save. An empty array skips its save
            // and leaves success unchanged.
            boolean success = request_result.status;
            if (success && request_result.chat.length > 0) {
                success = DataQuery.batchSave(request_result.chat);
            }
            if (success && request_result.messages.length > 0) {
                success = DataQuery.batchSave(request_result.messages);
            }

            if (success) {
                // The response's messages array is passed on as it is, so with status true and no
                // messages the observer gets an empty array.
                notifySuccess(request_result.messages);
            } else {
                notifyFailure();
            }
        }

        @Override
        public void request_failed(int status) {
            // The int status is dropped, so a transport failure looks the same to the observer as
            // a failed save.
            notifyFailure();
        }
    };

    public SendChatMessageNetworkRequest(Observer observer) {
        m_observer = observer;

        m_mappedRequestSendChatMessage = new MappedAsyncNetworkRequest(SendChatMessageResponse.class);
        m_mappedRequestSendChatMessage.setObserver(m_requestObserver);
    }

    public void SendMessages(Chat chat, String message) {
        m_mappedRequestSendChatMessage.cancelRequestQueue();
        m_mappedRequestSendChatMessage.request(new SendChatMessageParams(chat, message));
    }

    public void SendMessages(CardEntity cardEntity, String message) {
        m_mappedRequestSendChatMessage.cancelRequestQueue();
        m_mappedRequestSendChatMessage.request(new SendChatMessageParams(cardEntity, message));
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(Message[] messages) {
        if (m_observer != null) {
            m_observer.messagesSend_success(messages);
        }
    }

    private void notifyFailure() {
        if (m_observer != null) m_observer.messagesSend_failed(App.context().getString(R.string.alert_messageGetFailure_text));
    }

}
