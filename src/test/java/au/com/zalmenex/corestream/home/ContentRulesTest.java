package au.com.zalmenex.corestream.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.data.mapping.ContentMapping;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.Card_Table;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.managers.NetworkManager;

// The rules Home's content rests on: what get-content's answers do to the database and the screen
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ContentRulesTest {

    // cards_deleted removes cards; a full page at the limit invalidates the held cards it does not carry
    @Test
    public void deletesAndInvalidatesCards() throws Exception {
        // Count 3 is below limit 4, so this first answer only stores cards 1 to 3.
        new ContentMapping().mapContent(answer("[{id_card:1},{id_card:2},{id_card:3}]", 3, 4, "[]"));
        // Card 1 is deleted outright. Count 10 reaches limit 1, so held card 2, absent from this
        // page, is invalidated, and card 3, carried, is not.
        new ContentMapping().mapContent(answer("[{id_card:3}]", 10, 1, "[1]"));

        assertNull(card(1));
        assertTrue(card(2).status_invalidated);
        assertFalse(card(3).status_invalidated);
    }

    // A profile the server no longer knows is removed; one not authorised says why and asks to log in
    @Test
    public void profileNotFoundAndUnauthorisedProfile() throws Exception {
        // The stub server answers hillcrest as waiting approval, so its content result is
        // unauthorised.
        HomeActivity home = HomeJobTest.startOnHome("hillcrest").get();
        ProfileContentResult result = NetworkManager.sharedManger.previousProfileContentResults().get(0);
        assertFalse(result.authorized);
        assertEquals(home.getString(R.string.auth_message_waiting_approval_format, "Hillcrest Football Club"), result.errorMessage);
        // not logged in: the screen asks to log in
        assertTrue(HomeJobTest.screenText(home).contains(home.getString(R.string.auth_message_login_required, "Hillcrest Football Club")));

        // A profile the stub server does not know, saved only locally.
        Profile gone = new Profile();
        gone.profile_uid = "gone-club";
        gone.name = "Gone Club";
        gone.save();
        NetworkManager.sharedManger.fetchLatestContentImediately();
        Launcher.waitForNetwork();
        assertNull(Profile.getProfileByUid("gone-club"));
        // Only hillcrest remains.
        assertEquals(1, Profile.allProfiles().size());
    }

    static Card card(int id) {
        return SQLite.select().from(Card.class).where(Card_Table.id_card.is(id)).querySingle();
    }

    // A get-content answer for one profile's full (no dates) request
    static JSONObject answer(String cards, int count, int limit, String deleted) throws Exception {
        // org.json reads the unquoted keys and single quotes. The replace adds the required fields
        // to every card, so "{id_card:3}" gains card_type, title, date_updated and id_category.
        // This only works for flat card objects with no inner braces.
        return new JSONObject("{request_params: {profiles: [{profile_uid: 'p', date_after: '', date_before: '', id_category: 0}]},"
                + " profiles: [{profile_uid: 'p', status: 1, status_waiting_approval: 0,"
                + " profile: {profile_uid: 'p', id_app_profile: 7, name: 'P', date_updated: '2024-06-01 00:00:00'},"
                + " cards: " + cards.replace("}", ", card_type: 'html', title: 'T', date_updated: '2024-05-01 00:00:00', id_category: []}")
                + ", cards_count: " + count + ", cards_limit: " + limit + ", cards_deleted: " + deleted + ", categories: [], home_card_tiles: []}],"
                + " card_templates: []}");
    }
}
