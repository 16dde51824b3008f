/*
 * Push subscription request that pairs the stored messaging token with every profile uid; both are
 * read when the object is created.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import java.util.List;

public class PushSubscribeParams extends UserAgentParams implements INetworkRequestProtocol {
    public String device_token = UserSettings.getFirebaseMessagingToken();
    public List<String> profiles = Profile.allProfileUIDs();

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.pushSubscribe); }
}
