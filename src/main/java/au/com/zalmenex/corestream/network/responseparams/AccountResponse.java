/*
 * Standard API reply that also carries a user account.
 */
package au.com.zalmenex.corestream.network.responseparams;

import au.com.zalmenex.corestream.data.models.UserAccount;

public class AccountResponse extends StandardResponse {
    public UserAccount account;
}
