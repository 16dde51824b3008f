/*
 * Builds a tree of active categories for one profile, each carrying a count of its non-invalidated
 * cards. baseQuery runs one grouped join per parent id. hierarchyForProfile calls it for the roots
 * (parent 0), and populateChildren recurses downward, linking each child to its parent and pruning
 * categories known to be empty. sync, the status setters and the profile and category getters look
 * up the stored Category and Profile rows by id and copy changed values onto this object. Through
 * ITranslationObject the class exposes the category id, update date and type name to the
 * translation layer.
 */
package au.com.zalmenex.corestream.data.views;

import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.CardCategory;
import au.com.zalmenex.corestream.data.models.CardCategory_Table;
import au.com.zalmenex.corestream.data.models.Card_Table;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Category_Table;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.translations.CategoryText;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;
import au.com.zalmenex.corestream.utilities.managers.IconManager;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields are filled by column name from the queries below; card_count is set only by baseQuery's
 * aliased count.
 */
public class CategoryEntity implements ITranslationObject {

    /**
     * DIRECT - Belonging to a model that is in the database
     * CALCULATED - Retrieved from a query but not saved to the database
     */

    /*DATABASE FIELDS*/

    // DIRECT Fields
    public int id_category;
    public int id_app_profile;

    public String title;
    public String summary;
    public String colour;
    public String icon;

    public int order;
    public int number_of_cards_yet_to_retreive;
    public boolean has_received_all_cards;
    public boolean sticky;
    /**
     * parent holds the parent category's id, and 0 marks a root, matching the id
     * hierarchyForProfile queries with.
     */
    public int parent;
    // DIRECT Null Fields
    public Date date_added;
    public Date date_updated;
    /**
     * These boxed fields can stay null. isArchived counts only an explicit false, so null is not
     * archived.
     */
    public Boolean status_active;
    public Boolean status_notify;
    public Boolean status_view;

    //CALCULATED Fields
    public int card_count;

    // NON DB
    @Override
    public int object_id() {
        // The translation layer identifies this object by category id, together with the update
        // date and the fixed type name below.
        return id_category;
    }

    @Override
    public Date object_date() {
        return date_updated;
    }

    @Override
    public String object_type() {
        return "category";
    }

    /**
     * populateChildren sets parentCategory only on the children it loads, so root categories keep
     * null.
     */
    public CategoryEntity parentCategory;
    /**
     * children stays null until populateChildren runs with a profile; it then holds the pruned,
     * ordered child list.
     */
    public List<CategoryEntity> children;
    /**
     * Created during construction with a reference to this entity, before any column values are
     * loaded into it.
     */
    private final CategoryText m_categoryText = TranslationManager.textFactory().newCategoryText(this);
    /**
     * Cache filled by getCardEntities.
     */
    private List<CardEntity> m_cardEntities;

    // Active child categories of parentID with the count of their non-invalidated cards
    static List<CategoryEntity> baseQuery(int parentID, int profileID)
    {
        // The left outer joins keep categories that have no cards, where Card.id_card is NULL, and
        // count skips NULLs, so such a category gets card_count 0. The OR group admits those
        // card-less rows alongside non-invalidated cards. A category whose joined cards are all
        // invalidated matches no row and is not returned. Grouping by id_category yields one row
        // per category, sorted by order and then title ascending.
        return SQLite.select(Property.allProperty(Category.class),
                Method.count(Card_Table.id_card.withTable()).as("card_count"))
                .from(Category.class)
                .leftOuterJoin(CardCategory.class)
                .on(Category_Table.id_category.withTable().eq(CardCategory_Table.id_category.withTable()))
                .leftOuterJoin(Card.class)
                .on(CardCategory_Table.id_card.withTable().eq(Card_Table.id_card.withTable()))
                .where(Category_Table.parent.withTable().eq(parentID))
                .and(Category_Table.id_app_profile.withTable().eq(profileID))
                .and(Category_Table.status_active.withTable().eq(true))
                .and(OperatorGroup.clause()
                    .or(Card_Table.status_invalidated.withTable().eq(false))
                    .or(Card_Table.id_card.withTable().isNull()))
                .groupBy(Category_Table.id_category.withTable())
                .orderBy(Category_Table.order.withTable(), true)
                .orderBy(Category_Table.title.withTable(), true)
                .queryCustomList(CategoryEntity.class); // CategoryEntity NOT Category
    }

    public static List<CategoryEntity> hierarchyForProfile(Profile profile) {

        // A null profile gives null, not an empty list.
        if (profile == null) {
            Log.error("CategoryEntity.hierarchyForProfile Profile is null");
            return null;

        } else {

            // Once all data has been received, an empty category is really empty and gets dropped
            boolean allowEmpty = profile.has_all_previous_data;

            // Roots are the active categories whose parent is 0.
            List<CategoryEntity> rootCategories = baseQuery(0, profile.id_app_profile);

            List<CategoryEntity> emptyCategories = new ArrayList<>();

            for (CategoryEntity cat : rootCategories) {
                // Children are built first, so the emptiness test below sees an already pruned
                // child list. A root whose children were all dropped therefore counts as having
                // none.
                cat.populateChildren(profile);

                // A category is dropped only when emptiness can be trusted, meaning the profile
                // has all previous data or the category has all its cards. For example, card_count
                // 0, no children and both flags false keeps it. With has_received_all_cards true
                // the same category is removed.
                if ((allowEmpty || cat.has_received_all_cards)) {
                    if ((cat.children.size() + cat.card_count) == 0) {
                        emptyCategories.add(cat);
                    }
                }
            }

            if (emptyCategories.size() > 0) {
                // Removal waits until after the loop, because removing inside the for-each would
                // throw ConcurrentModificationException. Matching is by identity since no equals
                // is defined.
                rootCategories.removeAll(emptyCategories);
            }

            return rootCategories;
        }

    }

    public void populateChildren(Profile profile) {

        if (profile == null) {
            // With a null profile only an error is logged, and children keeps its previous value,
            // which may be null.
            Log.error("CategoryEntity.populateChildren Profile is null");

        } else {

            // Once all data has been received, an empty category is really empty and gets dropped
            boolean allowEmpty = profile.has_all_previous_data;

            // Loads this category's direct children; the recursion stops at the level where the
            // query returns no rows.
            List<CategoryEntity> categories_to_add = baseQuery(id_category, profile.id_app_profile);

            List<CategoryEntity> emptyCategories = new ArrayList<>();

            for (CategoryEntity cat : categories_to_add) {
                cat.populateChildren(profile);
                // Each child is linked back to this category after its own subtree is built.
                cat.parentCategory = this;

                if ((allowEmpty || cat.has_received_all_cards)) {
                    if((cat.children.size() + cat.card_count) == 0) {
                        emptyCategories.add(cat);
                    }
                }
            }

            if (emptyCategories.size() > 0) {
                categories_to_add.removeAll(emptyCategories);
            }

            // This replaces any earlier list, so calling again rebuilds the subtree from the
            // database.
            this.children = categories_to_add;
        }
    }

    public void sync() {
        Category category = Category.getCategory(this.id_category, this.id_app_profile);
        // When the stored row no longer exists, nothing on this object changes.
        if (category != null) {
            this.title = category.title;
            this.summary = category.summary;
            this.colour = category.colour;
            this.icon = category.icon;
            this.order = category.order;
            this.number_of_cards_yet_to_retreive = category.number_of_cards_yet_to_retreive;
            this.sticky = category.sticky;
            this.has_received_all_cards = category.has_received_all_cards;

            this.date_added = category.date_added;
            this.date_updated = category.date_updated;
            this.status_view = category.status_view;
            this.status_notify = category.status_notify;
            this.status_active = category.status_active;

            if(this.parent != category.parent) {
                this.parent = category.parent;
            }
            // card_count is not recomputed here, since only baseQuery sets it. If the profile
            // lookup returns null, populateChildren only logs and children stays as it was.
            this.populateChildren(this.profile());
        }
    }

    public List<CardEntity> getCardEntities(boolean refresh) {
        // The cache reloads when it is absent, when it is empty or when refresh is true, so a
        // category with no cards re-queries on every call.
        if(m_cardEntities == null || m_cardEntities.isEmpty() || refresh) {
            m_cardEntities = CardEntity.cardsForCategory(this);
        }
        return m_cardEntities;
    }

    public Profile profile() {
        return Profile.getProfileByID(this.id_app_profile);
    }

    public Category category() {
        return Category.getCategory(this.id_category, this.id_app_profile);
    }

    public CategoryText categoryText() {
        return m_categoryText;
    }

    public String getIconPng() {
        return icon.replace(".svg", IconManager.CATEGORY_ICON_EXTENSION);
    }


    // Status - Archived
    public boolean isArchived() {
        // Boolean.FALSE.equals is false for null, so only a stored false counts as archived.
        return Boolean.FALSE.equals(this.status_view);
    }

    /**
     * @return true if all cards for the profile this category belongs to have been retrieved from the server
     * OR if this category has received all cards
     */
    public boolean hasAllCards() {
        if(profile() == null){
            Log.error("CategoryEntity.hasAllCards Profile is null");
            return has_received_all_cards;
        } else {
            return has_received_all_cards || profile().has_all_previous_data;
        }
    }

    public void setAsArchived(boolean archived) {
        // The change is made on the stored Category and the resulting status_view is copied back,
        // so this object reports what the row now holds.
        Category cat = category();
        cat.setAsArchived(archived);
        this.status_view = cat.status_view;
    }

    public void toggleNotify() {
        // status_notify is copied back after the row toggles it, keeping this object in step with
        // the stored row.
        Category cat = category();
        cat.toggleNotify();
        this.status_notify = cat.status_notify;
    }

    public void setNotifyEnabled(boolean enable) {
        Category cat = category();
        cat.setNotifyEnabled(enable);
        this.status_notify = cat.status_notify;
    }

    public static CategoryEntity get(int id_category, Profile profile) {
        // Delegates using the profile's id.
        return get(id_category, profile.id_app_profile);
    }

    public static CategoryEntity get(int id_category, int id_app_profile) {
        // Loads one active category without the card join, so card_count keeps its default and
        // children stays null until populateChildren runs. queryCustomSingle returns null when no
        // active row matches.
        return SQLite.select(Property.allProperty(Category.class))
                .from(Category.class)
                .where(Category_Table.id_category.eq(id_category))
                .and(Category_Table.id_app_profile.eq(id_app_profile))
                .and(Category_Table.status_active.eq(true))
                .orderBy(Category_Table.order, true)
                .orderBy(Category_Table.title, true)
                .queryCustomSingle(CategoryEntity.class);
    }

}
