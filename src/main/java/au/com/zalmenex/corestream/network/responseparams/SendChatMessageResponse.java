/*
 * Standard API reply carrying a chat array and a message array.
 */
package au.com.zalmenex.corestream.network.responseparams;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Message;

public class SendChatMessageResponse extends StandardResponse {
    public Chat[] chat;
    public Message[] messages;
}
