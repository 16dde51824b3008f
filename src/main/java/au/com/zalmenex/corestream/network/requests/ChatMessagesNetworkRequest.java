/*
 * Loads the messages of a card's chat, saving them locally and reporting success, no messages, or
 * failure to the observer fixed at construction. If the card already knows its chat, a messages
 * request goes out at once. If not, ChatNetworkRequest first fetches and saves the chat list, then
 * chatsObserver asks the stored card for its chat again and either requests messages or reports
 * none. The messages reply is saved with DataQuery.batchSave before the observer is told.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.core.DataQuery;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.GetChatMessagesParams;
import au.com.zalmenex.corestream.network.responseparams.ChatMessagesResponse;

public class ChatMessagesNetworkRequest {

    private final Observer                            m_observer;
    private final MappedAsyncNetworkRequest<ChatMessagesResponse> m_mappedRequestChatMessages;

    ChatNetworkRequest          m_chatsRequest;
    /**
     * Relies on m_card having been set before the chats request finishes;
     * requestMessages(CardEntity) stores it before calling fetchChats.
     */
    ChatNetworkRequest.Observer chatsObserver = new ChatNetworkRequest.Observer() {
        @Override
        public void chatsRequest_success(Chat[] chats) {
            Chat chat = m_card.chat();
            if (chat != null) {
                requestMessages(chat);
            }
            else {
                notifyNoMessages();
            }
        }

        @Override
        public void chatsRequest_failed(String error) {
            // The chat request's own error text is dropped; the observer gets the messages failure
            // string instead.
            notifyFailure();
        }
    };

    CardEntity                  m_card;

    public interface Observer {
        void messagesRequest_success(Message[] messages);
        void messagesRequest_noMessages();
        void messagesRequest_failed(String error);
    }

    public ChatMessagesNetworkRequest(Observer observer) {
        m_observer = observer;
        m_mappedRequestChatMessages = new MappedAsyncNetworkRequest<>(ChatMessagesResponse.class);
        m_mappedRequestChatMessages.setObserver(new MappedAsyncNetworkRequest.Observer<ChatMessagesResponse>() {
            @Override
            public void request_complete(ChatMessagesResponse object) {
                // Outcomes: status true with messages that save gives success; status true with
                // zero messages gives noMessages; status false or a failed save gives failure. The
                // message array is only read when status is true.
                boolean success = object.status;

                // save messages
                if (success && object.messages.length > 0) {
                    success = DataQuery.batchSave(object.messages);
                }
                if (success && object.messages.length > 0) { // user has messages in this chat
                    notifySuccess(object.messages);
                }
                else if (success) {
                    notifyNoMessages(); // no messages in this chat
                }
                else {
                    notifyFailure();
                }
            }

            @Override
            public void request_failed(int errorCode) {
                notifyFailure();
            }
        });
    }

    public void requestMessages(Chat chat) {
        m_mappedRequestChatMessages.cancelRequestQueue();
        m_mappedRequestChatMessages.request(new GetChatMessagesParams(chat));
    }

    public void requestMessages(CardEntity card) {
        // Cards with messaging off are ignored without any callback.
        if (!card.status_messenger) {
            return;
        }

        Chat chat = card.chat();
        if (chat != null) {
            m_mappedRequestChatMessages.cancelRequestQueue();
            m_mappedRequestChatMessages.request(new GetChatMessagesParams(chat));
        }
        else { // might not have a chat
            m_card = card;
            fetchChats();
        }
    }

    void fetchChats() {
        // The chat request is created lazily on first use; on later calls pending message requests
        // are cancelled instead, so no older messages reply is delivered during the new chat
        // lookup.
        if (m_chatsRequest == null) {
            m_chatsRequest = new ChatNetworkRequest(chatsObserver);
        }
        else {
            m_mappedRequestChatMessages.cancelRequestQueue();
        }
        m_chatsRequest.requestChats();
    }

    private void notifyNoMessages() {
        if (m_observer != null) {
            m_observer.messagesRequest_noMessages();
        }
    }

    private void notifySuccess(Message[] messages) {
        if (m_observer != null) {
            m_observer.messagesRequest_success(messages);
        }
    }

    private void notifyFailure() {
        if (m_observer != null) {
            m_observer.messagesRequest_failed(App.context().getString(R.string.alert_messageGetFailure_text));
        }
    }
}
