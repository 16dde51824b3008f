/*
 * Model row for one gallery image, with a lookup that returns the images whose id_card_gallery
 * equals the given id, sorted by order ascending.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class CardGalleryImage extends BaseModel {
    public int id_gallery_image;

    @DataMapping(mappingTypes = 2)
    public int id_card_gallery;

    public String src;

    public int order;

    public String title;

    /**
     * cardId is compared with id_card_gallery, the same key that CardGallery.get takes from a
     * card's id_card.
     */
    public static List<CardGalleryImage> getForCard(int cardId) {
        return SQLite.select()
                .from(CardGalleryImage.class)
                .where(CardGalleryImage_Table.id_card_gallery.eq(cardId))
                .orderBy(CardGalleryImage_Table.order, true)
                .queryList();
    }
}
