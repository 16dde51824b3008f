package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

// To an existing chat, or about a card (the server opens the chat with its first message)
public class SendChatMessageParams extends UserAgentParams implements INetworkRequestProtocol {
    public Integer id_chat;
    public Integer id_card;
    public String message;

    public SendChatMessageParams(Chat chat, String message) {
        id_chat = chat.id_chat;
        this.message = message;
    }

    public SendChatMessageParams(CardEntity card, String message) {
        id_card = card.id_card;
        this.message = message;
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.sendMessage); }
}
