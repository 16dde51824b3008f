/*
 * Profile search reply: the array of matching profile entries.
 */
package au.com.zalmenex.corestream.network.responseparams;

public class ProfileSearchResult {
    public ProfileSearchItem[] profiles;
}
