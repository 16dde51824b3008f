/*
 * Launch scheme for a chat notification. The data string is a single chat ID, and a tap opens that
 * chat's messages above the chats list. Building the scheme also asks MessagesManager to fetch
 * chats, whatever the data holds.
 */
package au.com.zalmenex.corestream.data.launchscheme;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.activities.ChatsActivity;
import au.com.zalmenex.corestream.activities.MessagesActivity;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;

public class ChatLaunchScheme extends LaunchScheme {

    int m_chatId;
    Profile m_profile;
    boolean m_hasValidData = false;

    public ChatLaunchScheme(String data, int profileId) {
        super(data, profileId);

        // Taken only when the data has no comma, and the ID must be positive: "12" is valid, while
        // "0" or "-4" is not. The chat's profile is recorded only when Chat.getByID finds the
        // chat.
        if (dataParts.length == 1) {
            m_chatId = Integer.parseInt(data);
            m_hasValidData = m_chatId > 0;

            Chat chat = Chat.getByID(m_chatId);
            if (chat != null)
                m_profile = chat.getProfile();
        }

        // Runs on every construction, including when the data is invalid.
        MessagesManager.sharedManager.fetchChats();
    }

    @Override
    public boolean isValid() {
        return m_hasValidData;
    }

    @Override
    public PendingIntent getPendingIntent(int requestCode) {
        if (!m_hasValidData)
            return null;

        Context context = App.context();

        Intent chatIntent = new Intent(context, MessagesActivity.class);
        chatIntent.putExtra(MessagesActivity.Params.chatID, m_chatId);
        chatIntent.putExtra("NotificationFlag", "NotificationFlag");

        Intent chatsIntent = new Intent(context, ChatsActivity.class);
        chatsIntent.putExtra("NotificationFlag", "NotificationFlag");

        PendingIntent pending = null;
        // The chats list sits beneath the single chat, so Back from the messages returns to the
        // list. The list intent also clears the previous task.
        Intent[] intentArray = { chatsIntent, chatIntent };
        chatsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        pending = PendingIntent.getActivities(
                context, requestCode, intentArray, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        return pending;
    }
}
