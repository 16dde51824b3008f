/*
 * Stores translated text for a source object, one row per object id, object type, object date and
 * target language, and fills title, summary or content as each Translation arrives. Content that
 * arrives in pieces is kept as DataTranslationPart rows linked by datatranslation_id. When the
 * indexes 0 to numberOfParts − 1 are all present in order, the pieces are joined into content.
 * save is the entry point: it relies on findOrCreate to reuse or start a row, and on getParts to
 * return the pieces sorted by index.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;
import au.com.zalmenex.corestream.network.translate.data.Translation;
import au.com.zalmenex.corestream.network.translate.data.TranslationType;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

public class DataTranslation extends BaseModel {
    public int datatranslation_id;

    public String language;

    public int object_id;

    public String object_type;

    public Date object_date;

    public String title;

    public String summary;

    public String content;

    public int number_of_parts;

    public boolean max_size_exceeded;

    public static void save(Translation translationObject) {

        // When no row matches, this is an unsaved object whose datatranslation_id is still 0.
        DataTranslation dataTranslation = DataTranslation.findOrCreate(translationObject.object, translationObject.language);
        if (translationObject.translationType == TranslationType.ContentPart) { //Content (parts)
            // A new parent is saved before its part is created, since the part takes its
            // datatranslation_id from the parent and getParts selects on that value.
            if (dataTranslation.datatranslation_id < 1) {
                dataTranslation.save();
            }
            // Reuses the stored part with the same parent and index, so a resent piece overwrites
            // its content instead of adding a row.
            DataTranslationPart part = DataTranslationPart.findOrCreate(dataTranslation, translationObject);
            part.content = translationObject.translatedText;
            part.save();
            //Now try and recombine the parts if we have enough
            List<DataTranslationPart> parts = dataTranslation.getParts();
            // Joining is tried only once at least numberOfParts rows exist. Duplicates count
            // toward the size, so the loop still has to check the sequence.
            if (parts.size() >= translationObject.numberOfParts) {
                StringBuilder allParts = new StringBuilder();
                boolean foundAllParts = true;
                int lastIndex = -1;
                // Indexes are walked in ascending order and must run 0, 1, 2 with no gaps. With
                // numberOfParts 3 and stored indexes 0, 1, 1, 2, parts 0 and 1 are appended, the
                // second 1 is skipped, and 2 is appended and equals 3 − 1, so content is saved.
                // With indexes 0, 2, 3, the 2 is not 0 + 1, so the loop stops and nothing is
                // saved.
                for (int i = 0; i < parts.size() && foundAllParts; i++) {
                    DataTranslationPart innerPart = parts.get(i);
                    // parts repeating the previous index are skipped
                    if (innerPart.index != lastIndex) {
                        if (innerPart.index == lastIndex + 1) {
                            //Just add this part and move on
                            allParts.append(innerPart.content);
                            lastIndex = innerPart.index;
                            // break early, if possible
                            if (lastIndex == translationObject.numberOfParts - 1) {
                                dataTranslation.content = allParts.toString();
                                // Changes the caller's Translation in place to mark it as whole
                                // content.
                                translationObject.translationType = TranslationType.Content;
                                dataTranslation.save();
                                break;
                            }
                        } else {
                            foundAllParts = false; //found missing part, terminate loop and abort
                        }
                    }
                }
            }
        } else {
            // Unsplit text goes straight into the matching field. Any other type leaves the fields
            // unchanged, but the row is still saved.
            if (translationObject.translationType == TranslationType.Title) { //Title
                dataTranslation.title = translationObject.translatedText;
            } else if (translationObject.translationType == TranslationType.Summary) { //Summary
                dataTranslation.summary = translationObject.translatedText;
            } else if (translationObject.translationType == TranslationType.Content) { //Content
                dataTranslation.content = translationObject.translatedText;
            }
            dataTranslation.save();
        }
    }

    /**
     * A match needs all four values, so the same object with another object_date or language is a
     * separate row. Returns null when no row matches.
     */
    public static DataTranslation find(ITranslationObject object, String targetLanguage) {
        return SQLite.select()
                .from(DataTranslation.class)
                .where(DataTranslation_Table.object_id.eq(object.object_id()))
                .and(DataTranslation_Table.object_type.eq(object.object_type()))
                .and(DataTranslation_Table.object_date.eq(object.object_date()))
                .and(DataTranslation_Table.language.eq(targetLanguage))
                .querySingle();
    }

    public static DataTranslation findOrCreate(ITranslationObject object, String targetLanguage) {
        DataTranslation dataTranslation = find(object, targetLanguage);

        if (dataTranslation == null) {
            dataTranslation = new DataTranslation();
            dataTranslation.object_id = object.object_id();
            dataTranslation.object_type = object.object_type();
            dataTranslation.object_date = object.object_date();
            dataTranslation.language = targetLanguage;
        }

        return dataTranslation;
    }

    /**
     * The join loop in save depends on this ascending index order.
     */
    List<DataTranslationPart> getParts() {
        return SQLite.select()
                .from(DataTranslationPart.class)
                .where(DataTranslationPart_Table.datatranslation_id.eq(datatranslation_id))
                .orderBy(DataTranslationPart_Table.index, true)
                .queryList();
    }

    /**
     * Removes every row of the DataTranslation table.
     */
    public static void deleteAll() {
        SQLite.delete().from(DataTranslation.class).execute();
    }
}
