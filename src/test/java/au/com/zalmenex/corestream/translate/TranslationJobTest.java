/*
 * Covers translation of card content in three ways. One test picks a language in Settings, then
 * reads translated titles and content on Home and on the card screen. Another splits long content
 * into parts, and the third reports a refused translation to a TranslationObserver. The assertions
 * look for the "[fr] " prefix the server adds to translated text. card() builds a fixed CardEntity
 * so that stored DataTranslation rows can be found by card and language, and Recorder collects the
 * translation types its callbacks receive.
 */
package au.com.zalmenex.corestream.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.DataTranslation;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.translate.TranslationLink;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.TranslationObserver;
import au.com.zalmenex.corestream.network.translate.data.Language;
import au.com.zalmenex.corestream.network.translate.data.Translation;
import au.com.zalmenex.corestream.settings.JobSteps;
import stubserver.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TranslationJobTest {

    // Settings > language > French: back on Home, a category's card titles and a card's content come back translated by the stand-in;
    // the Settings switch ends it
    @Test
    public void choosingALanguageShowsCardTitlesTranslated() throws Exception {
        Activity settings = JobSteps.menu(JobSteps.startWithProfile("harbour"), R.id.menu_button_settings);
        settings.findViewById(R.id.activity_settings_language_title).performClick();
        Activity selection = JobSteps.follow(settings);
        // click() walks up from the "French" text to the nearest view that has a click listener.
        JobSteps.click(selection.findViewById(R.id.activity_translation_selection_recycleview), "French");

        Activity home = JobSteps.menu(selection, R.id.menu_button_home);
        // Opening the News category loads its cards, whose titles are then requested in French.
        JobSteps.click(home.findViewById(R.id.fragment_home_recyclerview), "News");
        Launcher.waitForNetwork();
        String screen = JobSteps.screenText(home);
        assertTrue(screen, screen.contains("Translating to French") && screen.contains("[fr] Foreshore walk reopens"));

        JobSteps.click(home.findViewById(R.id.fragment_home_recyclerview), "[fr] Foreshore walk reopens");
        Activity card = JobSteps.follow(home);
        JobSteps.waitForNetwork();
        WebView content = card.findViewById(R.id.fragment_card_html_webView);
        // The content is loaded as data with a base URL, so the translated HTML is checked in that
        // call's data.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("[fr] <p>The 3 km foreshore walk"));
        assertNull(shadowOf(content).getLastLoadedUrl());   // no "could not be translated" note over it

        Activity settingsAgain = JobSteps.menu(home, R.id.menu_button_settings);
        settingsAgain.findViewById(R.id.activity_settings_language_switch).performClick();   // the switch turns it off
        assertFalse(TranslationManager.isTranslationEnabled());
        assertTrue(JobSteps.screenText(settingsAgain).contains("Translation: Off"));
    }

    // The page's "translate the full content" link: content over the size limit goes out in parts, joined back in order
    @Test
    public void fullContentIsTranslatedInPartsAndJoined() throws Exception {
        BackendServer.startForTests();
        TranslationManager.setCurrentLanguage(new Language("fr", "French"));
        // 4990 + 4990 + 1 = 9981 characters; the expected result treats the a-run, the b-run and
        // "c" as three separate parts.
        CardEntity card = card(repeat("a", 4990) + repeat("b", 4990) + "c");

        ((TranslationLink.ClickHandler) TranslationLink.clickHandler(card)).translate();
        Launcher.waitForNetwork();

        // Each part comes back with its own "[fr] " prefix, so three prefixes in a, b, c order
        // show three requests joined in their original order.
        assertEquals("[fr] " + repeat("a", 4990) + "[fr] " + repeat("b", 4990) + "[fr] c", DataTranslation.find(card, "fr").content);
    }

    // A translation the server refuses is reported to its observer and nothing is stored
    @Test
    public void failedTranslationIsReportedToTheObserver() throws Exception {
        // Points the translate URL at this path on the test server, whose reply here is a refusal.
        System.setProperty(BackendServer.TRANSLATE_URL_PROPERTY, BackendServer.startForTests().origin() + "/language/translate/v1");
        TranslationManager.setCurrentLanguage(new Language("fr", "French"));
        CardEntity card = card("Short content");
        Recorder recorder = new Recorder();

        // translationsFor builds the card's translations with the recorder as observer; the
        // failures are expected as types 1 then 2, one callback each.
        TranslationManager.queueTranslations(Translation.translationsFor(card, recorder));
        Launcher.waitForNetwork();

        assertEquals(Arrays.asList(1, 2), recorder.failed);
        assertTrue(recorder.completed.isEmpty());
        assertNull(DataTranslation.find(card, "fr"));
    }

    /**
     * Fixed fields, including id 77, let DataTranslation.find look up the same card each time.
     */
    static CardEntity card(String content) {
        CardEntity card = new CardEntity();
        card.id_card = 77;
        card.date_updated = new Date(0);
        card.title = "Title";
        card.summary = "Summary";
        card.card_content = content;
        return card;
    }

    static String repeat(String text, int count) {
        // A string of count NUL characters, each replaced by text, repeats text count times; a
        // count of 0 gives "".
        return new String(new char[count]).replace("\0", text);
    }

    /**
     * Stores each callback's translationType in call order, with completions and failures in
     * separate lists.
     */
    static class Recorder implements TranslationObserver {
        final List<Integer> completed = new ArrayList<>();
        final List<Integer> failed = new ArrayList<>();

        @Override
        public void translation_complete(Translation translation) { completed.add(translation.translationType); }

        @Override
        public void translation_failed(Translation translation) { failed.add(translation.translationType); }
    }
}
