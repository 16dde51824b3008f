package au.com.zalmenex.corestream.network.responseparams;

import au.com.zalmenex.corestream.network.requestparams.AccountVerificationParams;

// The email or phone awaiting its code comes back as email_pending / phone_pending
public class LoginResponse extends StandardResponse {
    public String code;
    public String email_pending;
    public String phone_pending;

    public AccountVerificationParams verificationParams() {
        AccountVerificationParams params = new AccountVerificationParams();
        params.email_pending = email_pending;
        params.phone_pending = phone_pending;
        return params;
    }
}
