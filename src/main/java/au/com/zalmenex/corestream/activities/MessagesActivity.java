/*
 * Shows one chat's messages, looked up by an id passed in the intent. The static starter puts the
 * chat's id on an intent from the current activity. onCreate hides the chat icon and resolves the
 * chat. When the lookup fails, it shows a failure toast and finishes; otherwise it sets the title
 * and places a MessagesFragment holding the chat into the content container.
 */
package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.databinding.ActivityMessagesBinding;
import au.com.zalmenex.corestream.view.fragments.chat.MessagesFragment;
import au.com.zalmenex.corestream.view.utils.AnimationType;
import au.com.zalmenex.corestream.view.utils.FragmentNavigationManger;

public class MessagesActivity extends BaseNavigationActivity {

    FragmentNavigationManger<MessagesFragment> m_fragmentContainer;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_messages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMessagesBinding binding = ActivityMessagesBinding.inflate(getLayoutInflater());

        hideChatIcon();
        super.setContentView(binding.getRoot());

        // A missing extra gives 0, and any id without a stored chat gives null.
        Chat chat = Chat.getByID(getIntent().getIntExtra(Params.chatID, 0));
        if (chat == null) {
            Toast.makeText(this, R.string.alert_messageGetFailure_text, Toast.LENGTH_LONG).show();
            // The return skips creating the container, so onDestroy then finds it null.
            finish();
            return;
        }
        setTitle(chat.chat_title);

        MessagesFragment fragment = new MessagesFragment();
        fragment.chat = chat;
        m_fragmentContainer = new FragmentNavigationManger<>(this, R.id.activity_messages_content);
        // The first fragment appears without animation.
        m_fragmentContainer.show(fragment, AnimationType.NONE);
    }

    @Override
    protected void onDestroy() {
        if (m_fragmentContainer != null) {
            m_fragmentContainer.destroy();
        }
        super.onDestroy();
    }

    public static class Params {
        public static String chatID = "ChatID";
    }

    public static void showWithChat(Chat chat) {
        Context context = App.getCurrentActivity();
        // A missing activity or a null chat starts nothing.
        if (context == null || chat == null) return;
        Intent intent = new Intent(context, MessagesActivity.class);
        intent.putExtra(Params.chatID, chat.id_chat);
        context.startActivity(intent);
    }
}
