/*
 * Checks, for each notification launch scheme, which stack of activities its pending intent starts
 * and what extras the top one carries. tap builds a notification payload for profile 101, sends
 * the pending intent and drains the application's started-activity queue; screens flattens the
 * intents to one string per stack. The single test starts at Home once and clears the queue, and
 * each tap empties the queue again, so no scheme sees another's intents.
 */
package au.com.zalmenex.corestream.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.activities.ChatsActivity;
import au.com.zalmenex.corestream.activities.HomeActivity;
import au.com.zalmenex.corestream.activities.MessagesActivity;
import au.com.zalmenex.corestream.activities.VideoActivity;
import au.com.zalmenex.corestream.data.launchscheme.LaunchSchemeFactory;

@RunWith(RobolectricTestRunner.class)
public class LaunchSchemeTest {

    // What a tapped notification with this launch scheme starts, bottom of the stack first
    static List<Intent> tap(String scheme, String data) throws Exception {
        Map<String, String> notification = new HashMap<>();
        notification.put("launchscheme", scheme);
        notification.put("launchdata", data);
        notification.put("profile-id", "101");
        LaunchSchemeFactory.launchSchemeForData(notification).getPendingIntent(1).send();
        List<Intent> started = new ArrayList<>();
        // The loop runs until the queue returns null, so an empty queue gives an empty list; each
        // intent taken is inserted at the front, which reverses the order in which they come out.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(0, next); // the latest first
        return started;
    }

    static String screens(List<Intent> intents) {
        StringBuilder screens = new StringBuilder();
        // Implicit intents, which have no component, are written as action, space, data; explicit
        // ones as their short class name, which is relative to the package and so starts with a
        // dot; each entry ends with a semicolon.
        for (Intent intent : intents) screens.append(intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getShortClassName()).append(";");
        return screens.toString();
    }

    @Test
    public void eachLaunchSchemeStartsWhatItBuilds() throws Exception {
        CardSteps.startAtHome();
        // The start-up's own started activities are cleared so that the first tap's list holds
        // only what the tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // An address given without a scheme comes back with https added; the url, phone, sms and
        // download schemes each put Home under one implicit intent.
        assertEquals(".activities.HomeActivity;android.intent.action.VIEW https://www.example.org/report;", screens(tap("url", "www.example.org/report")));
        assertEquals(".activities.HomeActivity;android.intent.action.DIAL tel:+61255501000;", screens(tap("phone", "+61255501000")));
        assertEquals(".activities.HomeActivity;android.intent.action.VIEW sms:+61400555010;", screens(tap("sms", "+61400555010")));
        assertEquals(".activities.HomeActivity;android.intent.action.VIEW https://files.example.org/report.pdf;", screens(tap("download", "https://files.example.org/report.pdf")));

        List<Intent> video = tap("video", "https://files.example.org/highlights.mp4");
        assertEquals(".activities.HomeActivity;.activities.VideoActivity;", screens(video));
        // Index 1 is the top of the stack, so the video URL extra is read from VideoActivity's
        // intent.
        assertEquals("https://files.example.org/highlights.mp4", video.get(1).getStringExtra(VideoActivity.Params.url));

        List<Intent> chat = tap("chat", "7");
        assertEquals(".activities.ChatsActivity;.activities.MessagesActivity;", screens(chat));
        assertEquals(7, chat.get(1).getIntExtra(MessagesActivity.Params.chatID, 0));

        List<Intent> profile = tap("profile", "101");
        assertEquals(".activities.HomeActivity;", screens(profile));
        assertEquals(101, profile.get(0).getIntExtra(HomeActivity.Params.profileId, 0));

        // Launch data 101,12 is read as profile id then category id, and both go on the one Home
        // intent.
        List<Intent> category = tap("category", "101,12");
        assertEquals(".activities.HomeActivity;", screens(category));
        assertEquals(101, category.get(0).getIntExtra(HomeActivity.Params.profileId, 0));
        assertEquals(12, category.get(0).getIntExtra(HomeActivity.Params.categoryId, 0));

        List<Intent> card = tap("card", "101,1001");
        assertEquals(".activities.HomeActivity;.activities.CardActivity;", screens(card));
        // Card data 101,1001 likewise gives profile 101 and card 1001, carried by the CardActivity
        // intent that sits above Home.
        assertEquals(1001, card.get(1).getIntExtra(CardActivity.Params.cardID, 0));
        assertEquals(101, card.get(1).getIntExtra(CardActivity.Params.profileID, 0));
    }
}
