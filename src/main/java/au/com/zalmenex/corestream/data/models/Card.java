/*
 * Represents a content card stored for an app profile, with its text, HTML parts, image links,
 * display flags and dates, and offers static helpers that query or update Card rows. getHtml
 * fetches the card's HtmlTemplate and renders it against this object through HtmlParser.
 * getProfile loads the owning Profile and caches it. Bulk deletes remove rows in the dependent
 * card tables and translations before the Card rows, keyed by the card ids. As an
 * ITranslationObject it reports its id, its update date and the type "card", which
 * deleteAllForProfile also uses to find its translation rows.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;
import au.com.zalmenex.corestream.utilities.utils.HtmlParser;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Card extends BaseModel implements ITranslationObject {

    // Card ID
    @DataMapping(mappingTypes = 1)
    public int     id_card;

    // Blog ID
    public int     id_blog;

    // Post ID
    public int     id_post;

    // HTML Template ID
    public int     id_html_template;

    public CardData card_data;

    public String    card_type;

    public String    title;

    public String    summary;

    public String    card_content;

    public String    html_head;

    public String    html_script;

    public String    image;

    public String    image_lowres;

    public String    colour;

    public Date      date_updated;

    public Date      date_published;

    public Date      date_content_updated;

    public Date      local_date_content_updated;

    public Date      date_sync;

    public Date      last_viewed_date;     // Date/time user last viewed

    // AppProfile ID
    @DataMapping(mappingTypes = 2)
    public int         id_app_profile;

    public boolean  is_home_tile;

    public boolean status_hero;       // Is it a large card?

    public boolean  status_chat;      // Is it a chat?

    public boolean  status_messenger;

    public boolean  status_batch_included;

    /**
     * Cards with this flag set are left out of unviewedCardsCount and isThereAnyCards.
     */
    public boolean  status_invalidated;

    /**
     * Set true by setAsViewed and setAllAsViewed.
     */
    public boolean  has_been_viewed;

    /**
     * Cached result of getProfile. It is package-private and is not reset when id_app_profile
     * changes.
     */
    Profile m_profile;

    public Profile getProfile() {

        // A missing profile leaves the cache null, so the query runs again on the next call.
        if ( m_profile == null ) {

            m_profile = SQLite.select()
                    .from(Profile.class)
                    .where(Profile_Table.id_app_profile.eq(id_app_profile))
                    .querySingle();
        }

        return m_profile;
    }

    public float htmlTopPadding() {

        // Event cards with card_data get 0.6 before any hero check applies.
        if ( card_type.equals("event") && card_data != null ) return 0.6f;

        // For example, a hero html card whose image_lowres has four or more characters gets 0.56,
        // and the same card without a thumbnail gets 0.
        if ( status_hero == true && (card_type.equals("html") || card_type.equals("form")) && hasThumbnail()) return 0.56f;

        return 0.0f;
    }

    public boolean hasThumbnail() {

        // A string of three characters or fewer, including an empty one, counts as no thumbnail.
        return image_lowres != null && image_lowres.length() > 3;
    }

    // Json
    @DataMapping(mappingTypes = {4, 3})
    public CardCategory[] id_category;

    public void populateRelationships() {
    }

    /**
     * Local data
     */

    public String getHtml() {

        HtmlTemplate template = HtmlTemplate.getByID(id_html_template);
        // Returns an empty string when the template is missing or the card has no content, as with
        // the "loading" cards that excludedBatchCardWithCardId creates.
        if ( template != null && card_content != null ) {

            populateRelationships();

            return HtmlParser.parseTemplate(template.template_html, template.template_params, this);

        } else return "";
    }

    public static void deleteAllForProfile(Profile profile) {

        // Selects only the id column, because only the ids are needed for the deletes below.
        List<Card> cards = SQLite.select(Card_Table.id_card).from(Card.class).where(Card_Table.id_app_profile.eq(profile.id_app_profile)).queryList();

        List<Integer> cardIds = new ArrayList<>();
        for ( Card card : cards ) cardIds.add(card.id_card);

        // Dependent rows are removed by matching their own id columns against the card ids. This
        // must run before the Card rows go, because the ids are read from them.
        SQLite.delete().from(CardData.class).where(CardData_Table.id_card_data.in(cardIds)).execute();
        SQLite.delete().from(CardEvent.class).where(CardEvent_Table.id_card_event.in(cardIds)).execute();
        SQLite.delete().from(CardVideo.class).where(CardVideo_Table.id_card_video.in(cardIds)).execute();
        SQLite.delete().from(CardPhone.class).where(CardPhone_Table.id_card_phone.in(cardIds)).execute();
        SQLite.delete().from(CardUrl.class).where(CardUrl_Table.id_card_url.in(cardIds)).execute();
        SQLite.delete().from(CardFile.class).where(CardFile_Table.id_card_file.in(cardIds)).execute();
        SQLite.delete().from(CardGallery.class).where(CardGallery_Table.id_card_gallery.in(cardIds)).execute();
        SQLite.delete().from(CardGalleryImage.class).where(CardGalleryImage_Table.id_card_gallery.in(cardIds)).execute();
        // A throwaway Card supplies the type string, so only translations of cards are removed.
        SQLite.delete().from(DataTranslation.class).where(DataTranslation_Table.object_type.eq(new Card().object_type())).and(DataTranslation_Table.object_id.in(cardIds)).execute();

        SQLite.delete().from(Card.class).where(Card_Table.id_app_profile.eq(profile.id_app_profile)).execute();
    }

    /**
     * Removes all rows from each card table, for every profile.
     */
    public static void deleteAll() {
        SQLite.delete().from(CardData.class).execute();
        SQLite.delete().from(CardEvent.class).execute();
        SQLite.delete().from(CardVideo.class).execute();
        SQLite.delete().from(CardPhone.class).execute();
        SQLite.delete().from(CardUrl.class).execute();
        SQLite.delete().from(CardFile.class).execute();
        SQLite.delete().from(CardGallery.class).execute();
        SQLite.delete().from(CardGalleryImage.class).execute();
        SQLite.delete().from(Card.class).execute();
    }

    public static int unviewedCardsCount() {

        // The count comes back as a long and is narrowed to int.
        return (int) SQLite.select(Method.count())
                .from(Card.class)
                .where(Card_Table.status_invalidated.eq(false))
                .and(Card_Table.has_been_viewed.eq(false))
                .count();
    }

    public static boolean isThereAnyCards() {

        return SQLite.select(Method.count())
                .from(Card.class)
                .where(Card_Table.status_invalidated.eq(false))
                .count() > 0;
    }

    public static void setAsViewed(int id_card) {

        // Stamps the view time with the device's current time.
        SQLite.update(Card.class)
                .set(Card_Table.has_been_viewed.eq(true), Card_Table.last_viewed_date.eq(new Date()))
                .where(Card_Table.id_card.eq(id_card)).execute();
    }

    public static void setAllAsViewed() {

        // Updates every Card row, with no WHERE clause, and leaves last_viewed_date as it was.
        SQLite.update(Card.class)
                .set(Card_Table.has_been_viewed.eq(true))
                .execute();
    }

    public static Card getCard(int id_app_profile, int id_card) {

        return SQLite.select()
                .from(Card.class)
                .where(Card_Table.id_app_profile.eq(id_app_profile))
                .and(Card_Table.id_card.eq(id_card))
                .querySingle();
    }

    public CardEntity cardEntity() {
        return CardEntity.get(this.id_app_profile, this.id_card);
    }

    /**
     * Support Methods
     */

    public static Card excludedBatchCardWithCardId(int id_card, int id_app_profile) {

        // Ids below 1 give null without touching the database; for example, (5, 0) returns null.
        if ( id_app_profile < 1 || id_card < 1 ) return null;

        Profile profile = Profile.getProfileByID(id_app_profile);
        if ( profile == null ) return null;

        // If card is already in the database, there is no reason to insert a blank title
        Card card = getCard(id_app_profile, id_card);
        if ( card != null ) return card;

        // Create new card
        card = new Card();
        card.id_card = id_card;
        card.id_app_profile = profile.id_app_profile;
        // The "loading" type and null content mark a card with no content yet, for which getHtml
        // returns an empty string.
        card.card_type = "loading";
        card.status_batch_included = false;
        card.card_content = null;
        card.save();

        return card;
    }

    public static List<Card> allCards() {

        return SQLite.select()
                .from(Card.class)
                .orderBy(Card_Table.date_updated, false)
                .orderBy(Card_Table.id_card, true)
                .queryList();
    }

    /**
     * Implement protocol ITranslationObject
     */

    @Override
    public int object_id() {
        return id_card;
    }

    @Override
    public Date object_date() {
        return date_updated;
    }

    @Override
    public String object_type() {
        return "card";
    }
}
