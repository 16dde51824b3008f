/*
 * Int codes for a profile's authorization state, with a source-only marker for int values that
 * hold one of them.
 */
package au.com.zalmenex.corestream.data.mapping;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfileAuthState {
    @Retention(RetentionPolicy.SOURCE) public @interface IProfileAuthState {}

    public static final int ProfileAuthStateApproved = 0;
    public static final int ProfileAuthStateDenied = 1;
    public static final int ProfileAuthStateWaiting = 2;
    public static final int ProfileAuthStateError = 3;
}
