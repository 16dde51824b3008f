/*
 * Holds one translated string and the source language the service detected.
 */
package au.com.zalmenex.corestream.network.translate.response;

public class GoogleTranslation {
    public String detectedSourceLanguage;
    public String translatedText;
}
