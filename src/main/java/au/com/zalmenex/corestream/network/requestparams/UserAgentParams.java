/*
 * Supplies the platform and login key that every request body inherits, serialized as a whole by
 * Gson. Also builds the query string for pages: platform, support code and, when the current
 * account has an email, that email URL-encoded.
 */
package au.com.zalmenex.corestream.network.requestparams;

import android.net.Uri;

import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.utilities.constants.Constants;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.google.gson.Gson;

// Who is asking: sent in the JSON body of every API request and in the query string of the help pages
public class UserAgentParams {
    public String platform = Constants.CS_PLATFORM;
    public String login_key;

    /**
     * login_key stays null when no account is current, and Gson then leaves it out of the body.
     */
    public UserAgentParams() {
        UserAccount account = UserAccount.currentAccount();
        if (account != null) { login_key = account.login_key; }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String queryParamsString() {
        return "?platform=" + platform + "&support_code=" + UserSettings.supportCode();
    }

    public String queryParamsStringWithAccount() {
        UserAccount account = UserAccount.currentAccount();
        if (account == null || !account.hasEmail()) { return queryParamsString(); }
        return queryParamsString() + "&email=" + Uri.encode(account.email);
    }
}
