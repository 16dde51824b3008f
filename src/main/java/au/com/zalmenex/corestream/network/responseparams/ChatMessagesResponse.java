/*
 * Standard API reply carrying an array of chat messages.
 */
package au.com.zalmenex.corestream.network.responseparams;

import au.com.zalmenex.corestream.data.models.Message;

public class ChatMessagesResponse extends StandardResponse {
    public Message[] messages;
}
