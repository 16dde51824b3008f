/*
 * Builds the request body and endpoint for one account change. Each public factory goes through
 * newFor, which copies the given account's login_key and stores a relative endpoint path. It then
 * sets only the field being changed. The other changeable fields stay null, so Gson's default
 * settings leave them out of the body. url() resolves the stored path through Params.ApiUrl.url.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

public class UpdateAccountLoginParams extends UserAgentParams implements INetworkRequestProtocol {
    public String name_first;
    public String name_last;
    public String email;
    public String phone;

    /**
     * transient keeps the endpoint path out of the JSON that Gson builds in toJson.
     */
    private transient String m_url;

    static UpdateAccountLoginParams newFor(UserAccount account, String url) {
        UpdateAccountLoginParams params = new UpdateAccountLoginParams();
        // Replaces the login_key that the superclass constructor took from the current account, so
        // the update goes out for the account passed in.
        params.login_key = account.login_key;
        params.m_url = url;
        return params;
    }

    public static UpdateAccountLoginParams newWithName(UserAccount account, String name_first, String name_last) {
        UpdateAccountLoginParams params = newFor(account, Params.ApiUrl.accountUpdate);
        params.name_first = name_first;
        params.name_last = name_last;
        return params;
    }

    public static UpdateAccountLoginParams newWithEmail(UserAccount account, String email) {
        UpdateAccountLoginParams params = newFor(account, Params.ApiUrl.updateEmail);
        params.email = email;
        return params;
    }

    public static UpdateAccountLoginParams newWithPhone(UserAccount account, String phone) {
        UpdateAccountLoginParams params = newFor(account, Params.ApiUrl.updatePhone);
        params.phone = phone;
        return params;
    }

    @Override
    public String url() { return Params.ApiUrl.url(m_url); }
}
