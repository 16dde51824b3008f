/*
 * One entry of a profile search reply, filled field by field from JSON.
 */
package au.com.zalmenex.corestream.network.responseparams;

public class ProfileSearchItem {
    public String profile_uid;
    public String name;
    public String location;
    public String api_url;
    public String api_key;
}
