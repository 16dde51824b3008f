/*
 * Logs in, fetches content, and marks cards saved and archived directly through CardEntity, then
 * opens the favourites screen from the menu and drives its segments and cell buttons. It reuses
 * ContentSearchTest's helpers to add the profile, find cells and read the list's text. Each list
 * assertion reads the RecyclerView's text after a press, so it checks what the list shows at that
 * moment rather than only the database.
 */
package au.com.zalmenex.corestream.favourites;

import static au.com.zalmenex.corestream.search.ContentSearchTest.addProfile;
import static au.com.zalmenex.corestream.search.ContentSearchTest.cell;
import static au.com.zalmenex.corestream.search.ContentSearchTest.find;
import static au.com.zalmenex.corestream.search.ContentSearchTest.listTexts;
import static au.com.zalmenex.corestream.search.ContentSearchTest.openFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.settings.JobSteps;
import stubserver.BackendServer;

// Saved, archived and history lists read from the database; the swipe buttons remove and restore
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void savedAndArchivedListsWithRemoveAndRestore() throws Exception {
        BackendServer.startForTests();
        UserAccount account = new UserAccount();
        account.id_account = 1;
        account.login();
        addProfile("harbour-council");
        NetworkManager.sharedManger.fetchLatestContentImediately();
        Launcher.waitForNetwork();
        // Two cards are saved and card 1002 archived in the database before the screen opens, so
        // the lists are built from these rows.
        CardEntity.get(101, 1001).toggleSaved();
        CardEntity.get(101, 1004).toggleSaved(); // an event card
        CardEntity.get(101, 1002).setAsArchived(true);

        Activity favourites = openFromMenu(R.id.menu_button_saved).get();
        RecyclerView list = favourites.findViewById(R.id.activity_favourites_recyclerview);
        assertTrue(listTexts(list).contains("Foreshore walk reopens"));
        assertNotNull(JobSteps.find(cell(list, "Harbour Lights Festival"), "Harbour Lights Festival")); // shown, not only set
        cell(list, "Harbour Lights Festival").findViewById(R.id.button_save).performClick(); // no longer saved
        cell(list, "Foreshore walk reopens").findViewById(R.id.button_archive).performClick();
        // Unsaving the event and archiving card 1001 leave the saved list empty, so only its empty
        // message remains.
        assertEquals("You have no saved cards.", listTexts(list).trim());

        find(favourites.findViewById(R.id.activity_favourites_segmentview), "Archived").performClick();
        String archived = listTexts(list);
        // The archived segment now holds card 1001, just archived from the saved list, and card
        // 1002, which was archived before the screen opened.
        assertTrue(archived, archived.contains("Foreshore walk reopens") && archived.contains("Library hours extended"));
        cell(list, "Library hours extended").findViewById(R.id.button_restore).performClick();
        // Restoring 1002 leaves only 1001 archived, and the list drops the restored cell.
        assertEquals(1, CardEntity.archivedCards().size());
        assertEquals(1001, CardEntity.archivedCards().get(0).id_card);
        assertTrue(!listTexts(list).contains("Library hours extended"));

        find(favourites.findViewById(R.id.activity_favourites_segmentview), "History").performClick();
        // History is empty: saving and archiving from code did not mark any card as viewed.
        assertEquals("You have not viewed any cards yet.", listTexts(list).trim());
    }
}
