package au.com.zalmenex.corestream.utilities.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to define the types of feedback being sent
 */
public class HappinessScreen
{
    /**
     * These strings are the values sent, so changing one changes the feedback type that is sent.
     */
    public static final String mood = "mood";

    /** Used when "happy" button has been pressed */
    public static final String happy = "happy";

    /** Used when "sad" button has been pressed */
    public static final String sad = "sad";

    /** Annotation marking values of the types defined above */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IHappinessScreen
    {
    }
}
