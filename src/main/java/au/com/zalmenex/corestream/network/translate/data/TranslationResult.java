/*
 * Bundles a list of translations with one flag telling whether the translation attempt succeeded.
 */
package au.com.zalmenex.corestream.network.translate.data;

import java.util.List;

public class TranslationResult {
    public TranslationResult(List<Translation> translations, boolean success) {
        this.translations = translations;
        this.success = success;
    }

    public List<Translation> translations;
    public boolean success;
}
