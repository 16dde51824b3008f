package au.com.zalmenex.corestream.utilities.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to define the type of hints that can be displayed in the app
 */
public class HintType
{
    /**
     * Values must stay contiguous from first() to last(), because OnboardingManager tries every
     * int in that range.
     */
    public static final int HintTypeLatestButton = 0;
    public static final int HintTypeProfileButton = 1;
    public static final int HintTypeAddProfileButton = 2;
    public static final int HintTypeMenuButton = 3;
    public static final int HintTypeMessageButton = 4;

    public static int first()
    {
        return HintTypeLatestButton;
    }

    /**
     * Update this when adding a type after HintTypeMessageButton, or the new hint is never shown.
     */
    public static int last()
    {
        return HintTypeMessageButton;
    }

    /**
     * Annotation marking values of the types defined above
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IHintType
    {
    }
}
