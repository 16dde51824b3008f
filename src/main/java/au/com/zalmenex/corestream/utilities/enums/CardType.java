package au.com.zalmenex.corestream.utilities.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to define the types of Tile API Responses can contain.
 */
public class CardType
{
    /**
     * Values must match the type strings in API responses exactly. ICardType is source-only and
     * lists no values, so nothing checks that a String is one of these.
     */
    public static final String categorylink = "categorylink";

    public static final String url = "url";

    public static final String phone = "phone";

    public static final String sms = "sms";

    public static final String html = "html";

    public static final String form = "form";

    public static final String gallery = "gallery";

    public static final String loading = "loading";

    public static final String event = "event";

    public static final String newsletter = "newsletter";

    public static final String video = "video";

    public static final String file = "file";

    /** Annotation marking values of the types defined above */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ICardType
    {
    }
}
