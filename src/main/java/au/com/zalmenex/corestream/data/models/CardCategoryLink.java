/*
 * Holds one category id for a card, keyed by the card id itself, and fetches that row for a
 * CardEntity.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.data.views.CardEntity;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardCategoryLink extends BaseModel {

    // Card Category Link ID (FK from Card ID)
    @DataMapping(mappingTypes = {1, 2})
    public int id_card_category_link;

    public int id_category;

    public static CardCategoryLink get(CardEntity card) {
        // Matches the key column against the entity's card id; querySingle gives null when no row
        // exists.
        return SQLite.select()
                .from(CardCategoryLink.class)
                .where(CardCategoryLink_Table.id_card_category_link.eq(card.id_card))
                .querySingle();
    }
}
