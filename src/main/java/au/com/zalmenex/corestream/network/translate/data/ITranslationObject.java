/*
 * Contract for content that can be translated: its type, id and date.
 */
package au.com.zalmenex.corestream.network.translate.data;

import java.util.Date;

public interface ITranslationObject {
    public String object_type();
    public int object_id();
    public Date object_date();
}
