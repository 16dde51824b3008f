/*
 * Holds one event's start and end times, location text and coordinates; get finds the event whose
 * key equals the card's id.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class CardEvent extends BaseModel {

    @DataMapping(mappingTypes = {1, 2})
    public int id_card_event;
    public Date date_start;
    public Date date_end;
    public String location;
    public float lat;
    public float lng;

    /**
     * Returns null when no event row has the card's id as its key.
     */
    public static CardEvent get(Card card) {
        CardEvent cardEvent = SQLite.select()
                .from(CardEvent.class)
                .where(CardEvent_Table.id_card_event.eq(card.id_card))
                .querySingle();
        return cardEvent;
    }

}
