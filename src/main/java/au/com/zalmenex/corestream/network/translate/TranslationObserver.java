/*
 * Callbacks a Translation's observer gets from TranslationManager when its text is translated or
 * fails.
 */
package au.com.zalmenex.corestream.network.translate;

import au.com.zalmenex.corestream.network.translate.data.Translation;

public interface TranslationObserver {
    void translation_complete(Translation translation);
    void translation_failed(Translation translation);
}
