/*
 * Profile search request whose search text the caller sets after construction.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

public class ProfileSearchParams extends UserAgentParams implements INetworkRequestProtocol {
    public String search_text;

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.profileSearch); }
}
