/*
 * Reply body holding an array of chats, with no status fields.
 */
package au.com.zalmenex.corestream.network.responseparams;

import au.com.zalmenex.corestream.data.models.Chat;

public class ChatsResponse {
    public Chat[] chats;
}
