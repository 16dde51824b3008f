/*
 * Top-level translation response: a data object wrapping an array of translated items.
 */
package au.com.zalmenex.corestream.network.translate.response;


public class GoogleTranslationResponse {
    public GoogleTranslationData data;

    public static class GoogleTranslationData {
        public GoogleTranslation[] translations;
    }


}
