/*
 * Builds translation requests for cards, home tiles and categories, with one Translation per piece
 * of text. Each request comes from translationFor, which links the source object, holds the
 * observer weakly and stamps the current language. The list builders then fill in the text, type
 * and format. Long card content is reduced to plain text, cut short, or split into numbered parts,
 * with the cut points set by character counts.
 */
package au.com.zalmenex.corestream.network.translate.data;

import android.os.Build;
import android.text.Html;

import au.com.zalmenex.corestream.data.models.HomeCardTile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.network.translate.TranslationLink;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.TranslationObserver;
import au.com.zalmenex.corestream.utilities.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public class Translation {
    static public class Format {
        static public String Text = "text";
        static public String Html = "html";
    }

    public ITranslationObject object;
    public int translationType;
    public String language;
    public String textToTranslate;
    public String translatedText;
    public String format;
    /**
     * Zero-based part position and total part count. Only translationsForCardFullContent sets
     * them; otherwise both stay 0.
     */
    public int index;
    public int numberOfParts;

    /**
     * Held weakly, so a pending request does not keep its observer alive. get() returns null once
     * the observer has been collected.
     */
    public WeakReference<TranslationObserver> observer;
    /**
     * True when the text sent is not the whole original: the truncated content case and every
     * full-content part.
     */
    public boolean maxTranslationSizeExceeded = false;

    /**
     * Character limit that decides when card content is stripped, truncated or split.
     */
    static final int MAX_TRANSLATION_LENGTH = 4990;

    /**
     * The language is read once here, so a later change of current language leaves requests
     * already built unchanged. Callers still set the text, type and format.
     */
    static public Translation translationFor(ITranslationObject translationObject, TranslationObserver observer) {
        Translation translation = new Translation();
        translation.object = translationObject;
        translation.observer = new WeakReference<>(observer);
        translation.language = TranslationManager.currentLanguage().language;
        return translation;
    }

    /**
     * The title is always sent and the summary only when it is non-null, giving one or two
     * requests.
     */
    static public List<Translation> translationsFor(CardEntity card, TranslationObserver observer) {
        List<Translation> list = new ArrayList<>();
        Translation translation = translationFor(card, observer);
        translation.textToTranslate = card.title;
        translation.translationType = TranslationType.Title;
        translation.format = Format.Text;
        list.add(translation);

        if (card.summary != null) {
            translation = translationFor(card, observer);
            translation.textToTranslate = card.summary;
            translation.translationType = TranslationType.Summary;
            translation.format = Format.Text;
            list.add(translation);
        }

        return list;
    }

    static public List<Translation> translationsFor(HomeCardTile homeCardTile, TranslationObserver observer) {
        List<Translation> list = new ArrayList<>();
        Translation translation = translationFor(homeCardTile, observer);
        translation.textToTranslate = homeCardTile.title;
        translation.translationType = TranslationType.Title;
        translation.format = Format.Text;
        list.add(translation);

        return list;
    }
    static public List<Translation> translationsFor(CategoryEntity category, TranslationObserver observer) {
        List<Translation> list = new ArrayList<>();
        Translation translation = translationFor(category, observer);
        translation.textToTranslate = category.title;
        translation.translationType = TranslationType.Title;
        translation.format = Format.Text;
        list.add(translation);

        return list;
    }

    /**
     * Returns the title, the optional summary, then the card body as the last request.
     */
    static public List<Translation> translationsForCardContent(CardEntity card, TranslationObserver observer) {
        List<Translation> list = new ArrayList<>();
        Translation translation = translationFor(card, observer);
        translation.textToTranslate = card.title;
        translation.translationType = TranslationType.Title;
        translation.format = Format.Text;
        list.add(translation);

        if (card.summary != null) {
            translation = translationFor(card, observer);
            translation.textToTranslate = card.summary;
            translation.translationType = TranslationType.Summary;
            translation.format = Format.Text;
            list.add(translation);
        }

        translation = translationFor(card, observer);
        translation.translationType = TranslationType.Content;
        translation.format = Format.Html;
        // Over-limit content is first reduced to plain text, and is cut only if that text is still
        // too long. Example: 6000 HTML characters that strip to 3000 send those 3000 plain
        // characters. Stripping to 7000 instead sends the first 2000 plus the link tag and sets
        // the flag.
        if (card.card_content.length() > MAX_TRANSLATION_LENGTH) {
            String content = stripHtml(card.card_content);
            if (content.length() > MAX_TRANSLATION_LENGTH) {
                translation.textToTranslate = content.substring(0, 2000) + TranslationLink.htmlElementTag();
                translation.maxTranslationSizeExceeded = true;
            } else {
                translation.textToTranslate = content;
            }
        } else {
            translation.textToTranslate = card.card_content;
        }
        list.add(translation);

        return list;
    }

    /**
     * Splits the whole stripped body into consecutive plain-text parts of at most 4990 characters,
     * indexed from 0. Example: 12000 characters give parts of 4990, 4990 and 2020 at indexes 0, 1
     * and 2, each with numberOfParts 3. Empty text gives an empty list.
     */
    static public List<Translation> translationsForCardFullContent(CardEntity card, TranslationObserver observer) {
        List<Translation> list = new ArrayList<>();
        String htmlContent = stripHtml(card.card_content);
        int index = 0;
        while (htmlContent.length() > 0) {
            Translation translation = translationFor(card, observer);
            translation.index = index;
            translation.object = card;
            translation.maxTranslationSizeExceeded = true;
            translation.translationType = TranslationType.ContentPart;
            translation.format = Format.Text;
            if (htmlContent.length() > 4990) {
                translation.textToTranslate = htmlContent.substring(0, 4990);
                htmlContent = htmlContent.substring(4990);
            } else {
                translation.textToTranslate = htmlContent;
                htmlContent = "";
            }
            list.add(translation);
            index++;
        }

        // The count is only known once the loop ends, when index equals the number of parts, so it
        // is written back to every part here.
        Iterator<Translation> iterator = list.iterator();
        while (iterator.hasNext()) {
            Translation translation = iterator.next();
            translation.numberOfParts = index;
        }

        return list;
    }

    /**
     * Returns the displayed plain text of the HTML. The two-argument legacy-mode call exists from
     * API 24; older devices use the single-argument form.
     */
    static public String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.message("html " + html);
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

}
