/*
 * Model row pairing an id with a URL, with two lookups that return the single row whose
 * id_card_file matches, or null when none does.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardFile extends BaseModel {

    @DataMapping(mappingTypes = {1, 2})
    public int id_card_file;

    public String url;

    /**
     * Matches id_card_file against the card's id_card.
     */
    public static CardFile get(Card card) {
        return SQLite.select()
                .from(CardFile.class)
                .where(CardFile_Table.id_card_file.eq(card.id_card))
                .querySingle();
    }

    public static CardFile get(int id) {
        return SQLite.select()
                .from(CardFile.class)
                .where(CardFile_Table.id_card_file.eq(id))
                .querySingle();
    }

}
