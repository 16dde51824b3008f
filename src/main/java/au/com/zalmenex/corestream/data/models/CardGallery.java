/*
 * Model row for a gallery that fetches its CardGalleryImage rows by id_card_gallery, ordered by
 * their order column, and caches them in m_imageList; get loads a gallery by card id and fills
 * that cache before returning it.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class CardGallery extends BaseModel {

    @DataMapping(mappingTypes = {1, 2})
    public int id_card_gallery;

    @DataMapping(mappingTypes = 3)
    public CardGalleryImage[] images;

    private List<CardGalleryImage> m_imageList;

    public List<CardGalleryImage> getImages() {
        Log.debug("Debug: CardGallery >> getImages - is this ever called?");
        // A null or empty cache triggers the query, so a gallery with no images queries again on
        // every call.
        if(m_imageList == null || m_imageList.isEmpty()){
            m_imageList = SQLite.select()
                    .from(CardGalleryImage.class)
                    .where(CardGalleryImage_Table.id_card_gallery.eq(this.id_card_gallery))
                    .orderBy(CardGalleryImage_Table.order, true)
                    .queryList();
        }
        return m_imageList;
    }

    public static CardGallery get(Card card) {
        // Matches id_card_gallery against the card's id_card.
        CardGallery gallery = SQLite.select()
                .from(CardGallery.class)
                .where(CardGallery_Table.id_card_gallery.eq(card.id_card))
                .querySingle();
        Log.debug("Debug: CardGallery >> get - is this ever called?");
        if(gallery != null) {
            gallery.getImages();
        }
        return gallery;
    }
}
