/*
 * Request for the messages of one chat, identified by the chat's id.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

public class GetChatMessagesParams extends UserAgentParams implements INetworkRequestProtocol {
    public int id_chat;

    public GetChatMessagesParams(Chat chat) {
        // The id is copied at construction, so the chat must be non-null.
        id_chat = chat.id_chat;
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.getChatMessages); }
}
