/*
 * Integer codes 0 to 6 for the app's navigation destinations, plus a source-retained IntDef so
 * that lint checks any int annotated with INav against these seven values.
 */
package au.com.zalmenex.corestream.view.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Nav {
    public static final int HOME = 0;
    public static final int SEARCH = 1;
    public static final int CALENDAR = 2;
    public static final int SAVED = 3;
    public static final int ACCOUNT = 4;
    public static final int MESSAGES = 5;
    public static final int SETTINGS = 6;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOME, SEARCH, CALENDAR, SAVED, ACCOUNT, MESSAGES, SETTINGS})
    public @interface INav {}
}
