package au.com.zalmenex.corestream.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static au.com.zalmenex.corestream.login.LoginJobTest.click;
import static au.com.zalmenex.corestream.login.LoginJobTest.clickAlertButton;
import static au.com.zalmenex.corestream.login.LoginJobTest.type;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.ChatsActivity;
import au.com.zalmenex.corestream.activities.LoginActivity;
import au.com.zalmenex.corestream.activities.MessagesActivity;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Chat_Table;
import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.data.models.Message_Table;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.login.LoginJobTest;
import au.com.zalmenex.corestream.settings.JobSteps;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    static final String SEEDED_CHAT = "Athletics carnival results";

    static Activity openSeededChat() throws Exception {
        return seededChat().get();
    }

    // Logged in as the seeded account, whose chat is about a Riverside card; the drawer's messages entry then its chat
    static ActivityController<MessagesActivity> seededChat() throws Exception {
        Activity start = LoginJobTest.start();
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(start), "sam.taylor@example.com");
        Activity chats = JobSteps.menu(start, R.id.menu_button_messages);
        assertTrue(chats instanceof ChatsActivity);
        JobSteps.waitForNetwork();
        clickCell(chats.findViewById(R.id.activity_chats_recyclerview), SEEDED_CHAT);
        Intent next = shadowOf(chats).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class, next).setup();
        JobSteps.waitForNetwork();
        return messages;
    }

    static void clickCell(RecyclerView list, String text) {
        View cell = find(list, text);
        assertNotNull("no cell showing " + text, cell);
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void send(Activity activity, String text) throws Exception {
        type(activity, R.id.fragment_messages_input, text);
        click(activity, R.id.fragment_messages_send);
        JobSteps.waitForNetwork();
    }

    @Test
    public void opensChatFromListAndSendsAMessageTheServerStores() throws Exception {
        Activity messages = openSeededChat();
        assertTrue(JobSteps.screenText(messages).contains("Will there be photos of the carnival?"));

        ImageButton sendButton = messages.findViewById(R.id.fragment_messages_send); // shows an image, and says its word
        assertTrue(sendButton.getDrawable() != null && messages.getString(R.string.button_send).contentEquals(sendButton.getContentDescription()));
        String text = "Thanks " + System.nanoTime();
        send(messages, text);
        assertTrue(JobSteps.screenText(messages).contains(text));
        Message stored = SQLite.select().from(Message.class).where(Message_Table.message.eq(text)).querySingle();
        assertTrue(stored.id_message > 2); // numbered by the server
    }

    @Test
    public void readingAChatClearsTheUnreadCount() throws Exception {
        Activity start = LoginJobTest.start();
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(start), "sam.taylor@example.com");
        JobSteps.waitForNetwork();
        Chat chat = Chat.getByID(1);
        chat.count_unread = 1; // as a reply not yet read (the server clears its own count once any test read it)
        chat.save();
        assertTrue(MessagesManager.sharedManager.hasUnreadMessages());
        MessagesManager.sharedManager.update(); // as once the chats have been fetched: the messages button shows its badge
        View badge = start.findViewById(R.id.show_messages_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());

        Activity chats = JobSteps.menu(start, R.id.menu_button_messages);
        JobSteps.waitForNetwork();
        clickCell(chats.findViewById(R.id.activity_chats_recyclerview), SEEDED_CHAT);
        JobSteps.follow(chats);
        assertFalse(MessagesManager.sharedManager.hasUnreadMessages());
        assertEquals(0, Chat.getByID(1).count_unread);
        assertEquals(View.GONE, badge.getVisibility());
    }

    // Counts the changes the chat screen's list is told of
    static int[] listChanges(Activity messages) {
        int[] changes = {0};
        ((RecyclerView) messages.findViewById(R.id.fragment_messages_recyclerview)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changes[0]++; }
        });
        return changes;
    }

    // A reply has come in: the chat's unread count, as the chats fetched, and the manager tells its observers
    static void replyArrives() throws Exception {
        Chat chat = Chat.getByID(1);
        chat.count_unread = 1;
        chat.save();
        MessagesManager.sharedManager.update();
        JobSteps.waitForNetwork();
    }

    @Test
    public void theChatScreenFetchesRepliesOnlyWhileStartedAndOutlivesARecreation() throws Exception {
        ActivityController<MessagesActivity> messages = seededChat();
        messages.pause().stop(); // another screen is shown
        int[] changes = listChanges(messages.get());
        replyArrives();
        assertEquals(0, changes[0]);

        messages.restart().resume();
        JobSteps.waitForNetwork();
        changes = listChanges(messages.get());
        replyArrives();
        assertTrue(changes[0] > 0);

        messages.recreate(); // as after a rotation
        JobSteps.waitForNetwork();
        assertTrue(JobSteps.screenText(messages.get()).contains("Will there be photos of the carnival?"));
    }

    @Test
    public void sendFailureShowsItsAlertAndKeepsTheText() throws Exception {
        Activity messages = openSeededChat();
        UserAccount.currentAccount().login_key = "no-longer-valid"; // the server no longer accepts the login
        send(messages, "Are you there?");
        assertEquals(messages.getString(R.string.alert_messageSendFailure_text), ShadowToast.getTextOfLatestToast());
        assertEquals("Are you there?", ((TextView) messages.findViewById(R.id.fragment_messages_input)).getText().toString());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        Activity messages = openSeededChat();
        long count = SQLite.select().from(Message.class).count();
        send(messages, "   ");
        assertEquals(count, SQLite.select().from(Message.class).count());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.fragment_messages_send).getVisibility());
    }

    @Test
    public void messagingFromACardCreatesItsChat() throws Exception {
        UserSettings.setOnboardVideoHasBeenViewed();
        Activity home = JobSteps.startWithProfile("Riverside");
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(home), "card" + System.nanoTime() + "@example.com");
        JobSteps.waitForNetwork();
        clickCell(home.findViewById(R.id.fragment_home_recyclerview), "Carnival results"); // its home tile
        Activity card = JobSteps.follow(home);
        assertTrue(card instanceof CardActivity);
        JobSteps.waitForNetwork();

        assertEquals(card.findViewById(R.id.fragment_card_html_action_buttons).getTop(), card.findViewById(R.id.fragment_card_message_view).getBottom()); // a bar just above the buttons

        send(card, "Are results online?");
        Chat chat = SQLite.select().from(Chat.class).where(Chat_Table.id_card.eq(2001)).querySingle();
        assertNotNull(chat);
        assertEquals("Are results online?", chat.getMessages().get(0).message);
        assertTrue(JobSteps.screenText(card).contains("Are results online?"));
    }

    @Test
    public void notLoggedInTheMessagesEntryAsksToLogIn() throws Exception {
        Activity start = LoginJobTest.start();
        click(start, R.id.show_messages_button);
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(JobSteps.follow(start) instanceof LoginActivity);
    }
}
