/*
 * Checks that category settings changed on Home while logged in reach the server, and that an
 * account sync brings the server's values back. Each test starts with a searched profile through
 * JobSteps, logs in with a new address through LoginJobTest, and clicks a button inside a
 * category's cell on Home. serverCategory() reads the server's state directly with an HTTP POST
 * carrying the current account's login key, so that check does not depend on app state. The tall
 * h1200dp screen lets more of Home's list be laid out at once.
 */
package au.com.zalmenex.corestream.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.login.LoginJobTest;
import au.com.zalmenex.corestream.network.managers.CategorySettingsSync;
import stubserver.BackendServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CategorySettingsJobTest {

    /**
     * The server's id_category for the category shown as Events here.
     */
    static final int EVENTS = 12;

    // Logged in, hiding a category on Home sends it to the server; it leaves the feed until "show hidden categories"
    @Test
    public void hidingACategoryReachesTheServerAndLeavesTheFeed() throws Exception {
        Activity home = JobSteps.startWithProfile("harbour");
        // nanoTime in the address makes a new account each run, so settings saved on the server by
        // earlier runs do not carry over.
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(home), "hide" + System.nanoTime() + "@example.com");

        JobSteps.cell(home.findViewById(R.id.fragment_home_recyclerview), "Events").findViewById(R.id.button_hide).performClick();
        JobSteps.waitForNetwork();
        // A hidden category shows on the server as status_view false.
        assertFalse(serverCategory(EVENTS).get("status_view").getAsBoolean());

        // Going to Settings and back builds Home again, so the feed is read fresh.
        home = JobSteps.menu(JobSteps.menu(home, R.id.menu_button_settings), R.id.menu_button_home);
        assertFalse(JobSteps.screenText(home).contains("Events"));
        // The show-hidden button's label comes from resources, and click() finds the button by
        // that string.
        JobSteps.click(home.findViewById(R.id.fragment_home_recyclerview), home.getString(R.string.vc_cardCollection_cell_archivedCategories_show_button));
        assertTrue(JobSteps.screenText(home).contains("Events"));
    }

    // The account's saved settings come back from the server on an account sync
    @Test
    public void accountSyncLoadsTheSavedSettingsBack() throws Exception {
        Activity home = JobSteps.startWithProfile("harbour");
        LoginJobTest.logInWithEmail(LoginJobTest.openLogin(home), "sync" + System.nanoTime() + "@example.com");
        JobSteps.cell(home.findViewById(R.id.fragment_home_recyclerview), "News").findViewById(R.id.button_notifications).performClick();
        JobSteps.waitForNetwork();
        // Category 11 of profile 101 is the one shown as News.
        Category news = Category.getCategory(11, 101);
        // Setting the flag only locally makes the stored value differ from the server's, so the
        // sync has something to overwrite.
        news.setNotifyEnabled(true);
        assertTrue(Category.getCategory(11, 101).status_notify);

        CategorySettingsSync.fetchAndSyncAccountCategories();
        JobSteps.waitForNetwork();
        // After the sync the local flag again matches the server's saved value, false.
        assertFalse(Category.getCategory(11, 101).status_notify);
    }

    // The category as the server now gives it to the logged in account
    static JsonObject serverCategory(int idCategory) throws Exception {
        // startForTests is called here to get the API URL; account-profile replies with the
        // account's profiles and their categories.
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.startForTests().apiUrl() + "account-profile").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"login_key\":\"" + UserAccount.currentAccount().login_key + "\",\"profiles\":[\"harbour-council\"]}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first account profile is searched, because the request names only
        // harbour-council.
        for (JsonElement category : reply.getAsJsonArray("account_profiles").get(0).getAsJsonObject().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id_category").getAsInt() == idCategory) return category.getAsJsonObject();
        }
        throw new AssertionError("no category " + idCategory);
    }
}
