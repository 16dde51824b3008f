package au.com.zalmenex.corestream.view.controls.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;
import au.com.zalmenex.corestream.utilities.managers.RecentUpdatesManager;

/**
 * Badge that is visible only while its chosen source has something new: recent card updates or
 * unread messages.
 */
public class UpdateStatusImageView extends AppCompatImageView {

    public UpdateStatusImageView(Context context) {
        super(context);
    }

    public UpdateStatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UpdateStatusImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Index 1 selects card updates and index 0 selects messages. If both are set, card updates
        // win. With neither set, the view stays hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UpdateStatusImageView);
        boolean cards = a.getBoolean(1, false);
        boolean messages = a.getBoolean(0, false);
        a.recycle();

        if (cards) {
            // The observer is registered first, and then visibility is set from the current state,
            // because the callbacks only react to later events.
            RecentUpdatesManager.sharedManager.addObserver(cardUpdatesObserver);
            setVisibility(RecentUpdatesManager.sharedManager.hasRecentUpdates() ? View.VISIBLE : View.GONE);

        }
        else if (messages) {
            MessagesManager.sharedManager.addObserver(messagesObserver);
            setVisibility(MessagesManager.sharedManager.hasUnreadMessages() ? View.VISIBLE : View.GONE);
        }
        else {
            setVisibility(View.GONE);
        }



    }

    /**
     * Field initialisers run before the constructor body, so both observers exist by the time init
     * registers one.
     */
    RecentUpdatesManager.Observer cardUpdatesObserver = new RecentUpdatesManager.Observer() {
        @Override
        public void onNewUpdate() {
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onUpdatesCleared() {
            setVisibility(View.GONE);
        }
    };

    MessagesManager.Observer messagesObserver = new MessagesManager.Observer() {
        @Override
        public void onMessageHidden() {
            setVisibility(View.GONE);
        }

        @Override
        public void onNewMessage() {
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onMessagesCleared() {
            setVisibility(View.GONE);
        }
    };



}
