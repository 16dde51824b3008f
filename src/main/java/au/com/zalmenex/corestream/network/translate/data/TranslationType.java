/*
 * Integer codes naming which text a translation covers, from title to content part.
 */
package au.com.zalmenex.corestream.network.translate.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TranslationType {
    /**
     * Source-only annotation that lets lint check int values against these codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ TranslationType.Title, Summary, Content, ContentPart })
    public @interface ITranslationType {

    }
    public static final int Title = 1;
    public static final int Summary = 2;
    public static final int Content = 3;
    public static final int ContentPart = 4;
}
