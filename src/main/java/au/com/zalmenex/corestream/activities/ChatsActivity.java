/*
 * Lists chats in a recycler view and keeps the list current. On create it subscribes to the shared
 * MessagesManager and fetches chats over the network. A successful fetch updates the manager and
 * refreshes the adapter, while a failed one only updates the manager. A new message reported by
 * the manager also refreshes the adapter. The adapter is built before the request is sent and
 * before the observer is added, so every callback finds it set.
 */
package au.com.zalmenex.corestream.activities;

import android.os.Bundle;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.databinding.ActivityChatsBinding;
import au.com.zalmenex.corestream.network.requests.ChatNetworkRequest;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;
import au.com.zalmenex.corestream.view.adapters.ChatsRecyclerAdapter;

public class ChatsActivity extends BaseNavigationActivity {

    private ActivityChatsBinding binding;
    private ChatsRecyclerAdapter m_chatsAdapter;
    private ChatNetworkRequest m_chatsRequest;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chats;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChatsBinding.inflate(getLayoutInflater());

        hideChatIcon();
        setRecyclerViewAdapters();
        requestChats();
        MessagesManager.sharedManager.addObserver(messageManagerObserver);

        super.setContentView(binding.getRoot());
    }

    void setRecyclerViewAdapters () {
        m_chatsAdapter = new ChatsRecyclerAdapter(binding.activityChatsRecyclerview);
        binding.activityChatsRecyclerview.setAdapter(m_chatsAdapter);
    }

    /**
     * Reuses one request object across calls; it is created on first use with this activity's
     * observer.
     */
    public void requestChats () {
        if (m_chatsRequest == null) {
            m_chatsRequest = new ChatNetworkRequest(chatsRequestObserver);
        }
        m_chatsRequest.requestChats();
    }

    /**
     * Both outcomes update MessagesManager, but only success refreshes the visible list.
     */
    ChatNetworkRequest.Observer chatsRequestObserver = new ChatNetworkRequest.Observer() {
        @Override
        public void chatsRequest_success(Chat[] chats) {
            MessagesManager.sharedManager.update();
            m_chatsAdapter.refresh();
        }

        @Override
        public void chatsRequest_failed(String errorString) {
            MessagesManager.sharedManager.update();

        }
    };

    /**
     * Only new messages trigger a refresh; cleared and hidden notifications change nothing here.
     */
    MessagesManager.Observer messageManagerObserver = new MessagesManager.Observer() {
        @Override
        public void onNewMessage() {
            m_chatsAdapter.refresh();
        }

        @Override
        public void onMessagesCleared() {

        }

        @Override
        public void onMessageHidden() {

        }
    };

}
