/*
 * Sends the app's profile search request and checks the parsed items, once for a query that
 * matches one seeded profile and once for one that matches none. The backend is started before
 * each test, and search() polls until the observer reports back, so each test reads a finished
 * answer.
 */
package au.com.zalmenex.corestream.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import au.com.zalmenex.corestream.network.requests.ProfileSearchNetworkRequest;
import au.com.zalmenex.corestream.network.responseparams.ProfileSearchItem;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

// The app's profile search request, through Volley, answered by the stand-in backend (stubs/server) from its seed data
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each search has a server to answer it.
        BackendServer.startForTests();
    }

    @Test
    public void profileSearchFindsTheSeededProfile() throws Exception {
        ProfileSearchItem[] found = search("harbour");

        // Exactly one match, so the query finds no other seeded profile.
        assertEquals(1, found.length);
        assertEquals("harbour-council", found[0].profile_uid);
        assertEquals("Harbour City Council", found[0].name);
        assertEquals("Harbour City, NSW", found[0].location);
    }

    @Test
    public void profileSearchWithoutMatchGetsNoProfiles() throws Exception {
        assertEquals(0, search("Nowhere Town").length);
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds in all: the sleep gives the request's
     * worker threads time, and idling the main looper delivers the callback posted there.
     * request_failed fails the test at once; a result still null after the loop fails on the
     * message below.
     */
    private ProfileSearchItem[] search(String text) throws InterruptedException {
        // The anonymous observer can only write to an effectively final holder, so the answer is
        // passed out through this reference.
        AtomicReference<ProfileSearchItem[]> result = new AtomicReference<>();
        ProfileSearchNetworkRequest request = new ProfileSearchNetworkRequest(new ProfileSearchNetworkRequest.IObserver() {
            @Override
            public void request_succeeded(ProfileSearchItem[] profiles) { result.set(profiles); }

            @Override
            public void request_failed(int error) { fail("profile search failed: " + error); }
        });
        request.performSearch(text);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull("no answer from the server", result.get());
        return result.get();
    }
}
