/*
 * Login request that sends an email, a phone number, or a Facebook token with its user id.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

import com.facebook.AccessToken;

public class LoginParams extends UserAgentParams implements INetworkRequestProtocol {
    public String email;
    public String phone;
    public String facebook_token;
    public String facebook_user_id;

    /**
     * Each factory fills only its own fields and leaves the rest null, so one request carries a
     * single login method.
     */
    public static LoginParams newWithEmail(String email) {
        LoginParams params = new LoginParams();
        params.email = email;
        return params;
    }

    public static LoginParams newWithPhone(String phone) {
        LoginParams params = new LoginParams();
        params.phone = phone;
        return params;
    }

    public static LoginParams newWithFacebook(AccessToken token) {
        LoginParams params = new LoginParams();
        // Both values are read from the Facebook access token when the request is created.
        params.facebook_token = token.getToken();
        params.facebook_user_id = token.getUserId();
        return params;
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.accountLogin); }
}
