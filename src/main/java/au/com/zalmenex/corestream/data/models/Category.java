/*
 * Stores categories in the CoreStreamDatabase table through DBFlow, one row per category and
 * profile, and arranges them into a tree in memory. hierarchyForProfile loads the root rows and
 * calls populateChildren, which recurses to fill the unsaved children and parentCategory links.
 * setAsArchived and setNotifyEnabled rebuild that tree first, then write one bulk UPDATE over this
 * category's id plus every descendant id gathered by getIdOfChildren. Cards, card entities and the
 * profile are loaded on first use and cached in private fields. Through ITranslationObject, the
 * id, update date and the fixed type "category" identify this row's translations.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.core.CoreStreamDatabase;
import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.data.translations.CategoryText;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.translate.data.ITranslationObject;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// --------------------------------------------------------------------------------------------
@Table(database = CoreStreamDatabase.class)
public class Category extends BaseModel implements ITranslationObject
// --------------------------------------------------------------------------------------------
{
    /**
     * Not autoincremented, so ids are assigned outside this class and must be set before saving;
     * together with sticky and id_app_profile it forms the key.
     */
    @Column
    @PrimaryKey(autoincrement = false)
    @DataMapping(mappingTypes = 1)
    public int id_category;

    @Column
    public Date date_updated;

    @Column
    public String title;

    @Column
    public String summary;

    @Column
    public String colour;

    @Column
    public String icon;

    /**
     * Primary sort key for every tree query, ascending, with ties broken by title.
     */
    @Column
    public int order;

    /**
     * Id of the parent category; 0 marks a root, which hierarchyForProfile selects and
     * setNotifyEnabled uses to stop walking upward.
     */
    @Column
    public int parent;

    @Column
    public int number_of_cards_yet_to_retreive;

    /**
     * A nullable Boolean; only child queries in populateChildren require it to be true, so roots
     * are returned whatever their value.
     */
    @Column
    public Boolean status_active;

    @PrimaryKey (autoincrement = false)
    public boolean sticky;

    @Column
    public boolean has_received_all_cards;

    @Column
    public Boolean status_notify;

    /**
     * False means archived; isArchived and setAsArchived treat it as the inverse of the archived
     * flag, and isArchived needs it non-null because of unboxing.
     */
    @Column
    public Boolean status_view;

    /**
     * Scopes the category to one profile; tree, lookup and delete queries filter on it.
     */
    @Column
    @PrimaryKey (autoincrement = false)
    @DataMapping(mappingTypes = 2)
    public int id_app_profile;

    @Column
    public Date date_added;

    /**
     * Declared as a stubbed foreign key that is not saved along with this model; populateChildren
     * and sync set it in memory.
     */
    @ForeignKey(stubbedRelationship = true,
                saveForeignKeyModel = false)
    public Category parentCategory;

    /**
     * Not a column, so it stays null until populateChildren fills it, and every recursive id walk
     * reads it.
     */
    public List<Category> children;

    /**
     * Cache for getCards; it is reloaded when null, empty or a refresh is requested.
     */
    private List<Card> m_cards;

    private List<CardEntity> m_cardEntities;

    private CategoryText m_categoryText;

    /**
     * Cache for profile(), also overwritten by sync.
     */
    private Profile m_profile;

// --------------------------------------------------------------------------------------------
    public static List<Category> hierarchyForProfile(Profile profile)
// --------------------------------------------------------------------------------------------
{
    // Only rows with parent 0 for this profile become roots, sorted by order and then title.
    List<Category> categoryHierarchy = SQLite.select().from(Category.class)
                      .where(Category_Table.parent.eq(0))
                      .and(Category_Table.id_app_profile.eq(profile.id_app_profile))
                      .orderBy(Category_Table.order, true)
                      .orderBy(Category_Table.title, true)
                      .queryList();

    // Each root recursively loads its whole subtree, so the returned list is a fully linked tree.
    for (Category category : categoryHierarchy)
    {
        category.populateChildren(profile);
    }

    return categoryHierarchy;
}

// --------------------------------------------------------------------------------------------
public void populateChildren(Profile profile)
// --------------------------------------------------------------------------------------------
{
    // Children are matched by this id and profile and must be active, so inactive categories and
    // their subtrees are left out of the tree.
    List<Category> children = SQLite.select().from(Category.class)
               .where(Category_Table.parent.eq(id_category))
               .and(Category_Table.id_app_profile.eq(profile.id_app_profile))
               .and(Category_Table.status_active.eq(true))
               .orderBy(Category_Table.order, true)
               .orderBy(Category_Table.title, true)
               .queryList();

    for (Category child : children)
    {
        // Depth first: each child loads its own subtree before the back link to this parent is
        // set.
        child.populateChildren(profile);
        child.parentCategory = this;
    }

    // Replaces any earlier list on each call, so repeated calls reload from the database rather
    // than append.
    this.children = children;
}

// --------------------------------------------------------------------------------------------
public void sync()
// --------------------------------------------------------------------------------------------
{
    // Matches on id_category alone, so the reloaded row is not filtered by profile.
    Category category = getCategory(this.id_category);
    if (category == null)
    {
        // With no stored row, every field is left unchanged.
        return;
    }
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

    // The parent link is replaced only when the parent id differs, so a parentCategory set by
    // populateChildren survives a sync that keeps the same parent; id_category and id_app_profile
    // are never copied.
    if (this.parent != category.parent)
    {
        this.parent = category.parent;
        this.parentCategory = category.parentCategory;
    }

    // Takes the reloaded copy's profile, which it loads lazily by its own id_app_profile.
    this.m_profile = category.profile();
}

// --------------------------------------------------------------------------------------------
public Profile profile()
// --------------------------------------------------------------------------------------------
{
    // A null lookup result is not cached, so the query repeats on the next call.
    if (m_profile == null)
    {
        m_profile = Profile.getProfileByID(this.id_app_profile);
    }

    return m_profile;
}

// --------------------------------------------------------------------------------------------
public List<CardEntity> getCardEntities()
// --------------------------------------------------------------------------------------------
{
    return getCardEntities(false);
}

// --------------------------------------------------------------------------------------------
public List<CardEntity> getCardEntities(boolean refresh)
// --------------------------------------------------------------------------------------------
{
    // An empty list counts as not loaded, so a category with no entities queries again on every
    // call.
    if (m_cardEntities == null || m_cardEntities.isEmpty() || refresh)
    {
        m_cardEntities = CardEntity.cardsForCategory(this);
    }

    return m_cardEntities;
}

// --------------------------------------------------------------------------------------------
public List<Card> getCards()
// --------------------------------------------------------------------------------------------
{
    return getCards(false);
}

// --------------------------------------------------------------------------------------------
public List<Card> getCards(boolean refresh)
// --------------------------------------------------------------------------------------------
{
    if (m_cards == null || m_cards.isEmpty() || refresh)
    {
        // Cards linked to this category through CardCategory, limited to this profile and to cards
        // not invalidated; the left join with an IS NULL check drops cards the current user
        // archived. Newest date_updated comes first, with ties in ascending id order.
        m_cards = SQLite.select()
                        .from(Card.class)
                        .innerJoin(CardCategory.class)
                        .on(Card_Table.id_card.withTable().eq(CardCategory_Table.id_card.withTable()))
                        .leftOuterJoin(ArchivedCard.class)
                        .on(Card_Table.id_card.withTable().eq(ArchivedCard_Table.archived_id_card.withTable()),
                            ArchivedCard_Table.archived_id_account.withTable().eq(UserAccount.currentUserId()))
                        .where(CardCategory_Table.id_category.withTable().eq(this.id_category))
                        .and(Card_Table.id_app_profile.withTable().eq(this.id_app_profile))
                        .and(Card_Table.status_invalidated.withTable().eq(false))
                        .and(ArchivedCard_Table.archived_id_card.withTable().isNull())
                        .orderBy(Card_Table.date_updated.withTable(), false)
                        .orderBy(Card_Table.id_card.withTable(), true)
                        .queryList();
    }

    return m_cards;
}

    // --------------------------------------------------------------------------------------------
    public String getIconPng()
    // --------------------------------------------------------------------------------------------
    {
        // Replaces every ".svg" occurrence, so "star.svg" becomes "star.64x64.png"; a name without
        // ".svg" is returned unchanged, and icon must not be null.
        return icon.replace(".svg", ".64x64.png");
    }

    // --------------------------------------------------------------------------------------------
    public boolean isArchived()
    // --------------------------------------------------------------------------------------------
    {
        return !this.status_view;
    }

    // --------------------------------------------------------------------------------------------
    public void setAsArchived(boolean status)
// --------------------------------------------------------------------------------------------
{
    // Only the in-memory view flag is set here; status_notify on this object is not.
    this.status_view = !status;

    // The children are reloaded so the descendant id list is current; inactive descendants are not
    // in the tree and so are not updated.
    populateChildren(this.profile());

    Category category = this;
    List<Integer> affectedCategories = new ArrayList<>();
    affectedCategories.add(category.id_category);
    affectedCategories.addAll(getIdOfChildren(category.children));

    // Both flags receive the view value, so archiving also mutes the category and its descendants,
    // and unarchiving turns notifications back on; rows are matched by id only.
    SQLite.update(Category.class)
          .set(Category_Table.status_view.eq(this.status_view),
               Category_Table.status_notify.eq(this.status_view))
          .where(Category_Table.id_category.in(affectedCategories))
          .execute();
}

    // --------------------------------------------------------------------------------------------
    public void toggleNotify()
    // --------------------------------------------------------------------------------------------
    {
        // Flips the current in-memory value, so status_notify must be non-null.
        setNotifyEnabled(!this.status_notify);
    }

    // --------------------------------------------------------------------------------------------
    public void setNotifyEnabled(boolean status)
    // --------------------------------------------------------------------------------------------
    {
        // populate the children
        populateChildren(this.profile());

        Category category = this;
        List<Integer> affectedCategories = new ArrayList<>();
        affectedCategories.add(category.id_category);

        // Only enabling walks upward; disabling touches this category and its descendants only.
        if (status)
        {
            // if we are turning on notifications, we need to go back up the tree and turn
            // them on for all parent categories as well

            Category currentCategory = this;
            while (currentCategory != null)
            {
                if (currentCategory.parent != 0)
                {
                    affectedCategories.add(currentCategory.parent);

                    // Each step loads the parent within this profile. For example, with this
                    // category under 5 and 5 under 2 (a root), the list becomes this id, 5, 2, and
                    // the loop stops at 2's parent 0 or at a missing row.
                    currentCategory = SQLite.select()
                                            .from(Category.class)
                                            .where(Category_Table.id_category.eq(currentCategory.parent))
                                            .and(Category_Table.id_app_profile.eq(this.id_app_profile))
                                            .querySingle();
                } else
                {
                    currentCategory = null;
                }
            }
        }

        // Descendants follow the new value in both directions.
        affectedCategories.addAll(getIdOfChildren(category.children));

        SQLite.update(Category.class)
              .set(Category_Table.status_notify.eq(status))
              .where(Category_Table.id_category.in(affectedCategories))
              .execute();

        // Only this object's flag is refreshed; the children objects keep their old in-memory
        // values.
        this.status_notify = status;
    }

    // --------------------------------------------------------------------------------------------
    List<Integer> getIdOfChildren(List<Category> children)
    // --------------------------------------------------------------------------------------------
    {
        // Collects ids in pre-order, each child before its own descendants, and returns an empty
        // list for a null or empty input.
        List<Integer> ids = new ArrayList<>();
        if (children != null && children.size() > 0)
        {
            for (Category childCategory : children)
            {
                ids.add(childCategory.id_category);
                ids.addAll(getIdOfChildren(childCategory.children));
            }
        }
        return ids;
    }

    // --------------------------------------------------------------------------------------------
    public Category getParentCategory()
    // --------------------------------------------------------------------------------------------
    {
        Category category = null;
        // A fresh query by parent id on each call, not filtered by profile and not using
        // parentCategory; for a root (parent 0) it finds nothing unless a row has id 0.
        category = SQLite.select()
                            .from(Category.class)
                            .where(Category_Table.id_category.eq(parent))
                            .querySingle();
         return category;
    }

    // --------------------------------------------------------------------------------------------
    private Category getCategory(int id_category)
    // --------------------------------------------------------------------------------------------
    {
        // Looks up by id across all profiles; sync relies on this.
        return SQLite.select()
                    .from(Category.class)
                    .where(Category_Table.id_category.eq(id_category))
                    .querySingle();
    }

    // --------------------------------------------------------------------------------------------
    public static Category getCategoryById(int id_category)
    // --------------------------------------------------------------------------------------------
    {
        // Same id-only lookup as the private getCategory, open to callers.
        return SQLite.select()
                     .from(Category.class)
                     .where(Category_Table.id_category.eq(id_category))
                     .querySingle();
    }

    // --------------------------------------------------------------------------------------------
    public static Category getCategory(int id_category, Profile profile)
    // --------------------------------------------------------------------------------------------
    {
        // Adds the profile filter, so the same id in another profile is not returned.
        return SQLite.select()
                     .from(Category.class)
                     .where(Category_Table.id_category.eq(id_category))
                     .and(Category_Table.id_app_profile.eq(profile.id_app_profile))
                     .querySingle();
    }

    // --------------------------------------------------------------------------------------------
    public static Category getCategory(int id_category, int id_app_profile)
    // --------------------------------------------------------------------------------------------
    {
        return SQLite.select()
                     .from(Category.class)
                     .where(Category_Table.id_category.eq(id_category))
                     .and(Category_Table.id_app_profile.eq(id_app_profile))
                     .querySingle();
    }

    // --------------------------------------------------------------------------------------------
    public static List<Category> allCategories()
    // --------------------------------------------------------------------------------------------
    {
        // Spans all profiles and sorts only by order, so ties are not sorted by title.
        return SQLite.select().from(Category.class)
                                      .orderBy(Category_Table.order, true)
                                      .queryList();
    }

    // --------------------------------------------------------------------------------------------
    public static List<Category> disabledOrArchivedCategoriesForProfile(Profile profile)
    // --------------------------------------------------------------------------------------------
    {
        // A category is returned if either it is hidden (status_view false) or its notifications
        // are off.
        return SQLite.select()
                     .from(Category.class)
                     .where(Category_Table.id_app_profile.eq(profile.id_app_profile))
                     .and(
                             OperatorGroup.clause()
                                                   .or(Category_Table.status_view.eq(false))
                                                   .or(Category_Table.status_notify.eq(false))
                         )
                     .queryList();
    }

    // --------------------------------------------------------------------------------------------
    public static void deleteAllForProfile(Profile profile)
    // --------------------------------------------------------------------------------------------
    {
        // The ids are collected first because the link and translation rows are keyed by category
        // id, not by profile.
        List<Category> categoriesForProfile = SQLite.select()
                                                    .from(Category.class)
                                                    .where(Category_Table.id_app_profile.eq(profile.id_app_profile))
                                                    .queryList();

        List<Integer> categoryIds = new ArrayList<>();
        for (Category category : categoriesForProfile)
        {
            categoryIds.add(category.id_category);
        }

        SQLite.delete()
              .from(CardCategory.class)
              .where(CardCategory_Table.id_category.in(categoryIds))
              .execute();


        // A throwaway Category supplies the translation type string, so this delete matches the
        // same type value the translation interface reports.
        SQLite.delete()
              .from(DataTranslation.class)
              .where(DataTranslation_Table.object_type.eq((new Category()).object_type()))
              .and(DataTranslation_Table.object_id.in(categoryIds))
              .execute();

        // Categories go last, after the rows that refer to their ids have been removed.
        SQLite.delete()
              .from(Category.class)
              .where(Category_Table.id_app_profile.eq(profile.id_app_profile))
              .execute();
    }

    // --------------------------------------------------------------------------------------------
    public static void deleteAll()
// --------------------------------------------------------------------------------------------
{
    // Clears every link row, then every category, across all profiles.
    SQLite.delete().from(CardCategory.class).execute();
    SQLite.delete().from(Category.class).execute();
}

    // --------------------------------------------------------------------------------------------
    public CategoryText categoryText()
    // --------------------------------------------------------------------------------------------
    {
        return m_categoryText;
    }

    // --------------------------------------------------------------------------------------------
    // ITranslationObject interface
    // --------------------------------------------------------------------------------------------

    @Override
    // --------------------------------------------------------------------------------------------
    public int object_id()
    // --------------------------------------------------------------------------------------------
    {
        // Together with object_type, this id identifies the category's translation rows, as
        // deleteAllForProfile shows.
        return this.id_category;
    }

    @Override
    // --------------------------------------------------------------------------------------------
    public Date object_date()
    // --------------------------------------------------------------------------------------------
    {
        // The update date, which can be null if the row never set it.
        return this.date_updated;
    }

    @Override
    // --------------------------------------------------------------------------------------------
    public String object_type()
    // --------------------------------------------------------------------------------------------
    {
        // A fixed type name shared by all categories; deleteAllForProfile filters translation rows
        // with it.
        return "category";
    }
}
