/*
 * Holds a card's content record, whose key equals the card's own id, plus links to the detail
 * records for each card type; get loads that record and fills in the one detail that matches the
 * card's type.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardData extends BaseModel {

    @DataMapping(mappingTypes = {1, 2})
    public int id_card_data;
    public String message;
    public CardUrl url;
    public CardPhone phone;
    public CardEvent event;
    public CardFile file;
    public CardVideo video;
    public CardGallery gallery;
    public CardCategoryLink categorylink;

    /**
     * Returns a new empty CardData, not null, when no row matches. When one does, card_type must
     * be non-null; "phone" and "sms" both load CardPhone, and any other type keeps the key-only
     * link objects that loading the row created.
     */
    public static CardData get(Card card) {
        CardData cardData = SQLite.select()
                .from(CardData.class)
                .where(CardData_Table.id_card_data.eq(card.id_card))
                .querySingle();
        if (cardData == null) {
            cardData = new CardData();
        } else {
            // Load only the detail record that matches the card's type
            if(card.card_type.equals("event")){
                cardData.event = CardEvent.get(card);
            }else if(card.card_type.equals("video")){
                cardData.video = CardVideo.get(card);
            }else if(card.card_type.equals("gallery")){
                cardData.gallery = CardGallery.get(card);
            }else if(card.card_type.equals("url")){
                cardData.url = CardUrl.get(card);
            }else if(card.card_type.equals("phone") || card.card_type.equals("sms")){
                cardData.phone = CardPhone.get(card);
            }else if(card.card_type.equals("file")){
                cardData.file = CardFile.get(card);
            }
        }
        return cardData;
    }

}
