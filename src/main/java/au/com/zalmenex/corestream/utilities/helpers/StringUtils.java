/*
 * Builds random strings from 62 ASCII letters and digits, using one shared SecureRandom.
 */
package au.com.zalmenex.corestream.utilities.helpers;

import java.security.SecureRandom;

public class StringUtils {
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives an index from 0 to 61, so each character is equally likely. A
            // negative length throws from the StringBuilder constructor.
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }
}
