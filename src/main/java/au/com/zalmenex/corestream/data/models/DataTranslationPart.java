/*
 * Holds one stored piece of split translated content, identified by its parent DataTranslation's
 * id and its index in the sequence. findOrCreate returns the existing piece for that pair, or a
 * new unsaved one carrying the pair, so DataTranslation.save overwrites a resent piece instead of
 * storing it twice.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.network.translate.data.Translation;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DataTranslationPart extends BaseModel
{
    public int datatranslation_part_id;

    public int datatranslation_id;

    public int index;

    public String content;

    public DataTranslationPart() {
    }

    /**
     * Returns null when no part has this parent id and index.
     */
    public static DataTranslationPart find(DataTranslation dataTranslation, Translation translationObject) {
        return  SQLite.select()
                .from(DataTranslationPart.class)
                .where(DataTranslationPart_Table.datatranslation_id.eq(dataTranslation.datatranslation_id))
                .and(DataTranslationPart_Table.index.eq(translationObject.index))
                .querySingle();
    }

    public static DataTranslationPart findOrCreate(DataTranslation dataTranslation, Translation translationObject)
    {
        DataTranslationPart part = DataTranslationPart.find(dataTranslation, translationObject);
        if (part == null)
        {
            part = new DataTranslationPart();
            part.datatranslation_id = dataTranslation.datatranslation_id;
            part.index = translationObject.index;
        }
        return part;
    }
}
