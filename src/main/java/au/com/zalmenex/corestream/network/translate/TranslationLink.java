package au.com.zalmenex.corestream.network.translate;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import au.com.zalmenex.corestream.data.views.CardEntity;

// The "translate the full content" link put at the end of shortened translated card content (see Translation).
// The card web views expose clickHandler(card) to the page as "translateFullContent".
public class TranslationLink {

    public static Object clickHandler(CardEntity card) {
        return new ClickHandler(card);
    }

    // HTML: it is sent along with the content, so its text is translated with it
    public static String htmlElementTag() {
        return "<p><a id=\"button-translate\" href=\"#\" onclick=\"translateFullContent.translate(); return false;\">Translate the full content</a></p>";
    }

    public static class ClickHandler {
        private final CardEntity m_card;

        ClickHandler(CardEntity card) {
            m_card = card;
        }

        // called by the page on a background thread
        @JavascriptInterface
        public void translate() {
            new Handler(Looper.getMainLooper()).post(() -> m_card.cardText().setWebviewWithFullContent());
        }
    }
}
