/*
 * Holds a profile content result; wasUpdated is true only when numberOfUpdates is positive.
 */
package au.com.zalmenex.corestream.data.mapping;

public class ProfileContentResult {
    public String errorMessage;
    public String profile_uid;
    public long numberOfUpdates;
    public boolean authorized;

    public boolean wasUpdated() {
        return numberOfUpdates > 0;
    }
}
