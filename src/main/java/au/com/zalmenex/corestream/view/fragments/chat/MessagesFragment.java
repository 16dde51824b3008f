/*
 * Shows a chat's messages in a RecyclerView with an input field and send button, working from a
 * Chat or, when that is null, a CardEntity. Each start builds a fresh adapter, marks the chat
 * read, fetches messages and subscribes to MessagesManager; onStop unsubscribes with the weak
 * reference that subscription returned. Sending trims the input and swaps the send button for a
 * progress bar; both send outcomes restore the button, and a failure also puts the text back.
 * New-message notifications trigger a refetch, and fetches or sends that return messages refresh
 * the adapter. A listener can receive a minimum height built from the first cell's height plus the
 * input height.
 */
package au.com.zalmenex.corestream.view.fragments.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.FragmentMessagesBinding;
import au.com.zalmenex.corestream.network.requests.ChatMessagesNetworkRequest;
import au.com.zalmenex.corestream.network.requests.SendChatMessageNetworkRequest;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;
import au.com.zalmenex.corestream.view.adapters.MessagesRecyclerAdapter;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.IFragmentID;

import java.lang.ref.WeakReference;

public class MessagesFragment extends Fragment implements IFragmentID {

    /**
     * Touches shorter than this many milliseconds, measured as event time minus down time, count
     * as taps that hide the keyboard.
     */
    static final long MAX_QUICK_TOUCH_DURATION = 150;
    static final String CHAT_ID = "chat_id";
    static final String PROFILE_ID = "profile_id";
    static final String CARD_ID = "card_id";

    private FragmentMessagesBinding binding;

    /**
     * Public fields that either may be null; chat is preferred over card everywhere except
     * sendMessages, which prefers card.
     */
    public CardEntity card;
    public Chat chat;

    MessagesRecyclerAdapter m_recyclerAdapter = null;
    ChatMessagesNetworkRequest m_messagesRequest;
    SendChatMessageNetworkRequest m_sendMessageRequest;
    Listener m_listener;
    /**
     * Holds the value addObserver returned so onStop can hand the same reference to
     * removeObserver.
     */
    WeakReference<MessagesManager.Observer> m_messageManagerObserverReference;

    /**
     * Last text sent, kept so it can be put back in the input if sending fails.
     */
    String m_message;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation both are looked up again by id; a key never saved reads as 0, the
        // Bundle.getInt default.
        if (savedInstanceState != null) {
            chat = Chat.getByID(savedInstanceState.getInt(CHAT_ID));
            card = CardEntity.get(savedInstanceState.getInt(PROFILE_ID), savedInstanceState.getInt(CARD_ID));
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each is saved only when set, matching the nullable fields.
        if (chat != null)
            outState.putInt(CHAT_ID, chat.id_chat);
        if (card != null) {
            outState.putInt(PROFILE_ID, card.id_app_profile);
            outState.putInt(CARD_ID, card.id_card);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMessagesBinding.inflate(getLayoutInflater());
        // View listeners are attached once per inflation, while recycler setup waits for onStart.
        addViewListeners();

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();

        // A new adapter is created on every start, replacing the previous one.
        setUpRecyclerView();

        setChatAsViewed();
        fetchMessages();
        // Subscribes after the first fetch starts; onStop removes this subscription.
        m_messageManagerObserverReference = MessagesManager.sharedManager.addObserver(messageManagerObserver);
    }


    @Override
    public void onStop() {
        MessagesManager.sharedManager.removeObserver(m_messageManagerObserverReference);
        super.onStop();
    }


    void setUpRecyclerView() {

        if (chat != null)
            m_recyclerAdapter = new MessagesRecyclerAdapter(binding.fragmentMessagesRecyclerview, chat, messageCellListener);
        else
            m_recyclerAdapter = new MessagesRecyclerAdapter(binding.fragmentMessagesRecyclerview, card, messageCellListener);

        binding.fragmentMessagesRecyclerview.setAdapter(m_recyclerAdapter);
        // Returning false from the touch handler leaves scrolling and other touch handling to the
        // RecyclerView.
        binding.fragmentMessagesRecyclerview.setOnTouchListener((v, event) -> recyclerView_touched(v, event));
    }


    @Override
    public String fragmentID() {
        // Same ID for every instance, unlike the per-card IDs of the card loading fragment.
        return this.getClass().toString();
    }


    //region View Listeners
    //----------------------------------------------------------------------------------------------


    private void addViewListeners() {

        binding.fragmentMessagesSend.setOnClickListener(v -> onClickSend());
        binding.fragmentMessagesInput.setOnFocusChangeListener(this::inputFocus_changed);
    }


    public void onClickSend() {
        // Trimmed first, so whitespace-only input such as "  " becomes empty and nothing is sent.
        m_message = binding.fragmentMessagesInput.getText().toString().trim();

        if (m_message.length() > 0) {
            binding.fragmentMessagesInput.setText("");
            // The send button stays hidden until a send callback arrives, so no second send can be
            // started meanwhile.
            binding.fragmentMessagesSend.setVisibility(View.GONE);
            binding.fragmentMessagesProgressbar.setVisibility(View.VISIBLE);

            hideKeyboard();
            sendMessages(m_message);
        }
    }


    public void resignFocus() {
        // Returns early if the view has not been inflated yet.
        if (binding == null) return;
        binding.fragmentMessagesInput.clearFocus();
    }
    

    void inputFocus_changed(View view, boolean hasFocus) {
        // Focused input grows to 6 lines with the cursor at the end; unfocused it shrinks to 1
        // line with the cursor at the start.
        int newLines = hasFocus ? 6 : 1;
        binding.fragmentMessagesInput.setMaxLines(newLines);

        int newPosition = hasFocus ? binding.fragmentMessagesInput.getText().length() : 0;
        binding.fragmentMessagesInput.setSelection(newPosition);
    }


    boolean recyclerView_touched(View view, MotionEvent event) {
        // A down event focuses the input; a quick up, e.g. 100 ms against the 150 ms limit, then
        // hides the keyboard again, so only a longer press keeps it open.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            setInputFocused();

        else if (event.getAction() == MotionEvent.ACTION_UP) {
            long touchDuration = event.getEventTime() - event.getDownTime();
            if (touchDuration < MAX_QUICK_TOUCH_DURATION)
                hideKeyboard();
        }

        return false;
    }


    void hideKeyboard() {
        // Returns early when chat is null, so in card-only mode the keyboard is left as it is.
        if (binding == null || chat == null) return;
        resignFocus();

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
    }

    void setInputFocused() {
        // Guards on card rather than chat, and only focuses and shows the keyboard when the input
        // is not already focused.
        if (binding == null || card == null) return;

        if (!binding.fragmentMessagesInput.isFocused()) {
            binding.fragmentMessagesInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.fragmentMessagesInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //----------------------------------------------------------------------------------------------
    //endregion View Listeners


    // region Messages
    //----------------------------------------------------------------------------------------------

    void setChatAsViewed() {

        // Marks messages read on the chat directly, otherwise on the chat the card returns, if
        // any.
        if (chat != null)
            chat.setMessagesHaveBeenRead();

        else if (card != null) {
            Chat c = card.chat();
            if (c != null)
                c.setMessagesHaveBeenRead();
        }
    }


    void fetchMessages() {
        // Created once and reused by every later fetch, including those triggered by onNewMessage.
        if (m_messagesRequest == null)
            m_messagesRequest = new ChatMessagesNetworkRequest(m_messagesRequestObserver);

        if (chat != null)
            m_messagesRequest.requestMessages(chat);
        else if (card != null)
            m_messagesRequest.requestMessages(card);
    }


    ChatMessagesNetworkRequest.Observer m_messagesRequestObserver = new ChatMessagesNetworkRequest.Observer() {

        @Override public void messagesRequest_success(Message[] messages) {
            // Only a non-empty result refreshes; the no-messages and failure callbacks do nothing.
            if (messages.length > 0)
                m_recyclerAdapter.refresh();
        }


        @Override public void messagesRequest_noMessages() {
        }


        @Override public void messagesRequest_failed(String message) {
        }
    };


    void sendMessages(String message) {
        if (m_sendMessageRequest == null)
            m_sendMessageRequest = new SendChatMessageNetworkRequest(m_sendMessagesRequestObserver);

        // Card takes precedence here, the reverse of fetchMessages.
        if (card != null)
            m_sendMessageRequest.SendMessages(card, message);
        else
            m_sendMessageRequest.SendMessages(chat, message);
    }


    SendChatMessageNetworkRequest.Observer m_sendMessagesRequestObserver = new SendChatMessageNetworkRequest.Observer() {

        @Override public void messagesSend_success(Message[] messages) {
            if (messages.length > 0)
                m_recyclerAdapter.refresh();

            // The button and progress bar are restored whether or not any messages came back.
            binding.fragmentMessagesSend.setVisibility(View.VISIBLE);
            binding.fragmentMessagesProgressbar.setVisibility(View.GONE);
        }

        @Override public void messagesSend_failed(String message) {
            // Puts the sent text back so the user can retry without retyping.
            binding.fragmentMessagesInput.setText(m_message);
            binding.fragmentMessagesSend.setVisibility(View.VISIBLE);
            binding.fragmentMessagesProgressbar.setVisibility(View.GONE);

            Alert.showToast(R.string.alert_messageSendFailure_text);
        }
    };


    public void setListener(Listener in_listener) {
        m_listener = in_listener;
    }


    public interface Listener {
        void minHeight_changed(int minHeight);
    }


    MessagesRecyclerAdapter.Listener messageCellListener = new MessagesRecyclerAdapter.Listener() {

        @Override public void firstCellItemHeight_changed(int itemHeight) {
            // getDimension returns a float that is truncated to int; e.g. a first item of 120 px
            // and an input height of 56 px give a minimum of 176.
            int minHeight = itemHeight + (int)App.context().getResources().getDimension(R.dimen.fragment_messages_input_height);
            if (m_listener != null)
                m_listener.minHeight_changed(minHeight);
        }
    };


    MessagesManager.Observer messageManagerObserver = new MessagesManager.Observer() {

        //region MessagesManager.Observer Delegates
        //------------------------------------------------------------------------------------------

        @Override public void onNewMessage() {
            // Each notification refetches through the shared request, which refreshes the adapter
            // if messages arrive.
            fetchMessages();
        }


        @Override public void onMessagesCleared() {
        }


        @Override public void onMessageHidden() {
        }

        //------------------------------------------------------------------------------------------
        //endregion MessagesManager.Observer Delegates
    };

    //----------------------------------------------------------------------------------------------
    //endregion Messages

}
