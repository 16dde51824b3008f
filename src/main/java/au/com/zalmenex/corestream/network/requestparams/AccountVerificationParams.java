/*
 * Verification request carrying a code together with a pending email, a pending phone or a
 * Facebook id; the setters pick which of three endpoints it goes to.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

public class AccountVerificationParams extends UserAgentParams implements INetworkRequestProtocol {
    public String email_pending;
    public String phone_pending;
    public String code;
    public String facebook_user_id;

    /**
     * Transient, so serialization leaves it out of the body; it defaults to account verification
     * until a setter switches it.
     */
    private transient String m_url = Params.ApiUrl.accountVerify;

    public void setAsUpdateEmailVerification() { m_url = Params.ApiUrl.updateEmailVerify; }

    public void setAsUpdatePhoneVerification() { m_url = Params.ApiUrl.updatePhoneVerify; }

    @Override
    public String url() { return Params.ApiUrl.url(m_url); }
}
