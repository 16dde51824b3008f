/*
 * Pairs a language code with a display name and checks it against the translation manager's
 * current language.
 */
package au.com.zalmenex.corestream.network.translate.data;

import au.com.zalmenex.corestream.network.translate.TranslationManager;

public class Language {

    public String language;
    public String name;

    public Language(String language, String name) {
        this.language = language;
        this.name = name;
    }

    public Language() { }

    /**
     * A null code never counts as current.
     */
    public boolean isCurrent() {
        return language != null && language.equals(TranslationManager.currentLanguage().language);
    }
}
