/*
 * Request body for the account-profile endpoint, carrying the uid of every stored profile.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

import java.util.List;

public class AccountProfileParams extends UserAgentParams implements INetworkRequestProtocol {
    /**
     * The uids are read when the object is built, so profiles added afterwards are not included.
     */
    public List<String> profiles = Profile.allProfileUIDs();

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.accountProfile); }
}
