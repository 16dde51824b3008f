/*
 * Exercises the app's database through the models' own save and query methods. Profiles,
 * categories and cards are written with save or DataQuery.batchSave and read back through Profile,
 * Card, CardEntity and CategoryEntity queries, with helpers that build models with fixed fields.
 * The last test builds a version-1 database file by hand before any model is read, so the first
 * read opens and upgrades it.
 */
package au.com.zalmenex.corestream.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import au.com.zalmenex.corestream.data.core.CoreStreamDatabase;
import au.com.zalmenex.corestream.data.core.CoreStreamDatabaseHolder;
import au.com.zalmenex.corestream.data.core.CoreStreamSQLCipher;
import au.com.zalmenex.corestream.data.core.DataQuery;
import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.CardCategory;
import au.com.zalmenex.corestream.data.models.CardData;
import au.com.zalmenex.corestream.data.models.CardEvent;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

// The database App opens, used through the models' own code
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void modelsSaveAndReadBackThroughTheirOwnQueries() {
        // Saved in the order c, b, a, yet read back as a, b: allProfiles leaves out the hidden
        // profile and returns the rest in ascending order (by uid and by id alike here, so the
        // test doesn't tell which).
        Profile hidden = profile("c", 3);
        hidden.status_hidden = true;
        hidden.save();
        profile("b", 2).save();
        Profile profile = profile("a", 1);
        profile.save();
        profile.name = "Renamed";
        profile.save(); // same key: updated, not added
        List<String> uids = new ArrayList<>();
        for (Profile each : Profile.allProfiles()) uids.add(each.profile_uid);
        assertEquals(Arrays.asList("a", "b"), uids);
        assertEquals("Renamed", Profile.getProfileByID(1).name);

        // Categories saved as a batch, as the content mapper does; the archived one hides its cards from the feed
        Category root = category(10, 0, "Root", true);
        Category archived = category(12, 0, "Zed", false);
        // batchSave returns true when the whole array is saved; category 11 has parent 10, so it
        // is nested under 10 rather than listed at the top level.
        assertTrue(DataQuery.batchSave(new BaseModel[]{root, category(11, 10, "Child", true), archived}));

        // Dates are in milliseconds: card 100 at 2000 and card 101 at 3000, so 101 is the newer of
        // the two.
        Card event = card(100, root, new Date(2000));
        event.card_type = "event";
        event.card_data = new CardData();
        event.card_data.id_card_data = 100;
        event.card_data.event = new CardEvent();
        event.card_data.event.id_card_event = 100;
        event.card_data.event.location = "Town hall";
        event.save(); // its card data and event are saved first
        card(101, archived, new Date(3000)).save();

        List<CardEntity> feed = CardEntity.latest();
        // Only card 100 reaches the feed, even though 101 is newer, because 101's category has
        // status_view false.
        assertEquals(1, feed.size());
        assertEquals(new Date(2000), feed.get(0).date_updated);
        assertEquals("Town hall", feed.get(0).location);
        assertEquals("Town hall", feed.get(0).card().card_data.event.location); // foreign-key stubs loaded
        // The unviewed count is 2 although the feed shows 1, since it also counts card 101;
        // marking card 100 viewed drops the count to 1.
        assertEquals(2, Card.unviewedCardsCount());
        Card.setAsViewed(100);
        assertEquals(1, Card.unviewedCardsCount());

        List<CategoryEntity> hierarchy = CategoryEntity.hierarchyForProfile(profile);
        // There are two top-level entries, categories 10 and 12, with 11 nested under 10; entry 0
        // counts the one card in category 10, and entry 1 is the hidden category.
        assertEquals(2, hierarchy.size());
        assertEquals(1, hierarchy.get(0).card_count);
        assertEquals(Boolean.FALSE, hierarchy.get(1).status_view);
        assertEquals(11, hierarchy.get(0).children.get(0).id_category);
    }

    @Test
    public void batchSaveSavesNothingWhenOneModelFails() {
        // An anonymous BaseModel is not a table of this database, so saving it fails; batchSave
        // then returns false, and the profile before it in the array is not stored either.
        BaseModel unknown = new BaseModel() {
        };
        assertFalse(DataQuery.batchSave(new BaseModel[]{profile("a", 1), unknown}));
        assertNull(Profile.getProfileByUid("a"));
    }

    // The app started again over a version-1 database: Migration2 adds Card.date_sync, Migration2Data flags every profile
    @Test
    public void version1DatabaseIsUpgradedByBothMigrations() {
        Context context = RuntimeEnvironment.getApplication();
        // FlowManager is set up first so that its model adapters can supply the CREATE statements
        // for the hand-built file.
        FlowManager.init(context, new CoreStreamDatabaseHolder(), CoreStreamSQLCipher::new);
        String name = CoreStreamDatabase.NAME + ".db";
        context.deleteDatabase(name);
        SQLiteDatabase version1 = context.openOrCreateDatabase(name, 0, null);
        // Card's current create statement, minus the date_sync column, is used as the version-1
        // table; the replace only has an effect while the generated text holds that exact
        // fragment.
        version1.execSQL(FlowManager.getModelAdapter(Card.class).getCreationQuery().replace(" `date_sync` INTEGER,", ""));
        version1.execSQL(FlowManager.getModelAdapter(Profile.class).getCreationQuery());
        // The profile row starts with should_ignore_dates 0, so reading it back as true shows that
        // Migration2Data ran.
        version1.execSQL("INSERT INTO Profile(profile_uid, id_app_profile, status_hidden, should_ignore_dates) VALUES ('old', 1, 0, 0)");
        // Marking the file as version 1 makes the next open run the upgrade steps from version 1.
        version1.setVersion(1);
        version1.close();

        Profile profile = Profile.getProfileByUid("old");
        assertTrue(profile.should_ignore_dates);
        Card card = card(100, category(10, 0, "Root", true), new Date(2000));
        card.date_sync = new Date(5000);
        card.save();
        // Saving and reading date_sync works only if Migration2 added the column; the card is
        // stored with date_sync 5000.
        assertEquals(new Date(5000), profile.latestCardByDateSync().date_sync);
    }

    private static Profile profile(String uid, int id) {
        Profile profile = new Profile();
        profile.profile_uid = uid;
        profile.id_app_profile = id;
        profile.name = "Profile " + uid;
        return profile;
    }

    private static Category category(int id, int parent, String title, boolean visible) {
        Category category = new Category();
        category.id_category = id;
        category.parent = parent;
        category.title = title;
        category.id_app_profile = 1;
        category.status_active = true;
        category.status_view = visible;
        return category;
    }

    /**
     * Saves the card's CardCategory link at once but leaves the card itself for the caller to
     * save; every card is profile 1, html and batch-included.
     */
    private static Card card(int id, Category category, Date updated) {
        Card card = new Card();
        card.id_card = id;
        card.id_app_profile = 1;
        card.card_type = "html";
        card.date_updated = updated;
        card.status_batch_included = true;
        CardCategory link = new CardCategory();
        link.id_card = id;
        link.id_category = category.id_category;
        link.save();
        return card;
    }
}
