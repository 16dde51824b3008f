package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

// The logged-in account's chats (the account comes from login_key)
public class GetChatParams extends UserAgentParams implements INetworkRequestProtocol {
    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.getChats); }
}
