package au.com.zalmenex.corestream.utilities.managers;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.requests.ChatNetworkRequest;
import au.com.zalmenex.corestream.utilities.utils.CurrentProfile;
import au.com.zalmenex.corestream.utilities.utils.WeakReferenceList;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Used to refresh messages and encapsulate logic which can be observed by global objects which
 * require awareness of new messages across the user's application.
 */
public class MessagesManager
{
    public static final MessagesManager sharedManager = new MessagesManager();
    private WeakReferenceList<Observer> s_observers = new WeakReferenceList<>();

    public interface Observer
    {
        void onMessageHidden();
        void onNewMessage();
        void onMessagesCleared();
    }

    /**
     * Private constructor given that this class has the concept of singleton
     */
    private MessagesManager()
    {
        // Listen out for when current profile changes, especially if the UID changes
        CurrentProfile.addObserver(profileObserver);

        // Listen out for when account changes so we can reload latest chats
        UserAccount.addObserver(userObersver);

        // Link to the requester
        m_chatsRequest = new ChatNetworkRequest(chatObserver);
    }

    /**
     * Encapsulates logic to check if there are any unread messages
     *
     * @return Bool indicating if there are any unread messages.
     */
    public boolean hasUnreadMessages()
    {
        return UserAccount.hasCurrentAccount() && Chat.doesHaveUnreadChats();
    }

    /**
     * Encapsulates logic to set all messages as viewed
     */
    public void setAllMessagesAsViewed()
    {
        Chat.setAllChatsAsViewed();
        notifyUpdatesCleared();
    }

    /**
     * Used to fetch latest chats from the server
     */
    public void fetchChats()
    {
        m_chatsRequest.requestChats();
    }

    /**
     * Used to update messages status
     */
    public void update()
    {
        if (!UserAccount.hasCurrentAccount())
        {
            notifyMessageHidden();
        }
        else if (Chat.doesHaveUnreadChats())
        {
            notifyNewUpdate();
        }
        else
        {
            notifyUpdatesCleared();
        }
    }

    /**
     * Used to subscribe other objects to the notifications being reported from this Manager.
     *
     * @param observer Entity listening to the notifications dispatched by this Manager
     * @return The reference to hand to removeObserver
     */
    public WeakReference<Observer> addObserver(Observer observer)
    {
        return s_observers.add(observer);
    }

    /**
     * Used to unsubscribe an object subscribed by addObserver.
     *
     * @param reference The reference addObserver returned
     */
    public void removeObserver(Reference<Observer> reference)
    {
        s_observers.remove(reference);
    }

    /**
     * Used to signal all observers that messages should be hidden, as there is no current account
     */
    void notifyMessageHidden()
    {
        for (Observer observer : s_observers.values())
        {
            observer.onMessageHidden();
        }
    }

    /**
     * Used to signal all observers of the update handled by this Manager
     */
    void notifyNewUpdate()
    {
        for (Observer observer : s_observers.values())
        {
            observer.onNewMessage();
        }
    }

    /**
     * Used to signal all observers of the completed update handled by this Manager
     */
    void notifyUpdatesCleared()
    {
        for (Observer observer : s_observers.values())
        {
            observer.onMessagesCleared();
        }
    }

    /**
     * Provides a mechanism to observe changes to the current Profile
     */
    CurrentProfile.Observer profileObserver = new CurrentProfile.Observer()
    {
        @Override
        public void currentProfile_didChange(Profile profile, boolean uidDidChange)
        {
            if (uidDidChange)
            {
                fetchChats();
            }
        }
    };

    /**
     * Provides a mechanism to observe changes to the logged in UserAccount
     */
    UserAccount.Observer userObersver = new UserAccount.Observer()
    {
        @Override
        public void userAccount_didChange(UserAccount userAccount)
        {
            // Clear any local chats, and then download the new ones
            Chat.destroyAll();
            update();
            fetchChats();
        }
    };

    /**
     * Fetches the Chats from the server
     */
    ChatNetworkRequest m_chatsRequest;

    ChatNetworkRequest.Observer chatObserver = new ChatNetworkRequest.Observer()
    {
        @Override
        public void chatsRequest_success(Chat[] chats)
        {
            update();
        }

        @Override
        public void chatsRequest_failed(String s)
        {
            update();
        }
    };
}
