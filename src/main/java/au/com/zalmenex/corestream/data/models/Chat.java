package au.com.zalmenex.corestream.data.models;

import android.text.format.DateUtils;
import android.text.format.Time;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.utilities.managers.MessagesManager;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The Chat model.
 */
public class Chat extends BaseModel {

    /**
     * The Chat summary.
     */
    public String chat_summary;
    /**
     * The Chat title.
     */
    public String chat_title;
    /**
     * Count of the unread Messages associated to this Chat.
     */
    public int count_unread;
    /**
     * The date the Chat was added.
     */
    public Date date_added;
    /**
     * The date the Chat was updated.
     */
    public Date date_updated;
    /**
     * The Card ID this Chat is associated to.
     */
    public int id_card;
    /**
     * Database ID for this Chat.
     */
    @DataMapping(mappingTypes = 1)
    public int id_chat;
    /**
     * Cached Profile instance, loaded lazily from the database.
     */
    private Profile m_profile;
    /**
     * Unique string Profile identifier.
     */
    public String profile_uid;

    /**
     * Fetches the Chat information for the given database ID.
     *
     * @param id_chat The ID to fetch the Chat information for.
     * @return The requested Chat information.
     */
    public static Chat getByID(int id_chat) {
        // Returns null when no Chat has this ID.
        return SQLite.select()
                .from(Chat.class)
                .where(Chat_Table.id_chat.eq(id_chat))
                .querySingle();
    }

    /**
     * Returns the latest Chat list, most recently updated first.
     *
     * @return The latest Chat list.
     */
    public static List<Chat> latestChats() {
        // Orders by date_updated descending.
        return SQLite.select()
                .from(Chat.class)
                .orderBy(Chat_Table.date_updated, false)
                .queryList();
    }

    /**
     * Returns the Profile this Chat refers to.
     *
     * @return This Chat's associated Profile.
     */
    public Profile getProfile() {
        // The cache is filled only on a non-null result, so a missing Profile is queried again on
        // every call. It is also not cleared if profile_uid changes.
        if (m_profile == null) {
            m_profile = SQLite.select()
                    .from(Profile.class)
                    .where(Profile_Table.profile_uid.eq(profile_uid))
                    .querySingle();
        }

        return m_profile;
    }

    /**
     * Returns the Messages associated with this Chat, newest first.
     *
     * @return The Messages that are associated with this Chat
     */
    public List<Message> getMessages() {
        // Orders by date_message descending.
        return SQLite.select()
                .from(Message.class)
                .where(Message_Table.id_chat.eq(id_chat))
                .orderBy(Message_Table.date_message, false)
                .queryList();
    }

    /**
     * Returns the relative time since this Chat was last updated, or the full date if more than an hour apart.
     *
     * @return Time since this Chat was last updated
     */
    public String timeAgo() {

        Time time = new Time();
        // date_updated must be set, or this throws a NullPointerException.
        long dtlong = date_updated.getTime();
        // Adds the default zone's offset at that instant. At +10:00 the value moves 36,000,000 ms
        // later before being read back as local time.
        time.set(dtlong + TimeZone.getDefault().getOffset(dtlong));
        long pastdate = time.toMillis(true);

        long currentTime = System.currentTimeMillis();
        // Absolute difference, so timestamps in the future are treated the same as past ones.
        long dateDiff = Math.abs(currentTime - pastdate);

        // The threshold is 3,600,000 ms. Beyond it the full date is shown, otherwise a relative
        // phrase.
        if (dateDiff > 1000 * 60 * 60) { // 1 hour
            // Hour without a leading zero plus AM/PM marker, formatted in the default locale.
            SimpleDateFormat outdtformat = new SimpleDateFormat("h:mmaa d MMM yyyy");

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(pastdate);

            return outdtformat.format(c.getTime());
        } else {
            return DateUtils.getRelativeTimeSpanString(pastdate).toString();
        }
    }

    /**
     * Sets that the Messages in this Chat have been viewed, and therefore unread count is now 0 for this Chat.
     */
    public void setMessagesHaveBeenRead() {
        // Set the unread count to 0
        count_unread = 0;
        // Saved before notifying, so listeners that read the database see the zero count.
        save();

        // Update any views for unread messages to use new amount
        MessagesManager.sharedManager.update();
    }

    /**
     * Returns if there are unread Chats.
     *
     * @return If there are any unread Messages or not
     */
    public static boolean doesHaveUnreadChats() {
        // True when at least one Chat row has count_unread above 0.
        return SQLite
                .select(Method.count())
                .from(Chat.class)
                .where(Chat_Table.count_unread.greaterThan(0))
                .count() > 0 ? true : false;
    }

    /**
     * Marks all chats as being viewed.
     */
    public static void setAllChatsAsViewed() {
        // A bulk SQL update that bypasses the models. Loaded Chat instances keep their old
        // count_unread, and MessagesManager is not notified, unlike setMessagesHaveBeenRead.
        SQLite
                .update(Chat.class)
                .set(Chat_Table.count_unread.eq(0))
                .execute();

    }


    /**
     * Destroys all Chat & Message info in the database.
     */
    public static void destroyAll() {
        // Messages are removed before Chats, so no Message is left referring to a deleted Chat
        // between the two statements.
        SQLite.delete()
                .from(Message.class)
                .execute();

        SQLite.delete()
                .from(Chat.class)
                .execute();
    }


}
