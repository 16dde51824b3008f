/*
 * Integer animation codes 0 to 4, plus a source-retained IntDef so that lint flags values outside
 * these five wherever a parameter is annotated with IAnimationType.
 */
package au.com.zalmenex.corestream.view.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnimationType {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NONE, SLIDE_LEFT, SLIDE_RIGHT, SLIDE_UP, SLIDE_DOWN})
    public @interface IAnimationType {}

    public static final int NONE = 0;
    public static final int SLIDE_LEFT = 1;
    public static final int SLIDE_RIGHT = 2;
    public static final int SLIDE_UP = 3;
    public static final int SLIDE_DOWN = 4;
}
