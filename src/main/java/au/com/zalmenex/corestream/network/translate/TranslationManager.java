/*
 * Splits pending translations by format, sends one prioritized Volley POST per format, and matches
 * each reply entry back to its Translation by position. The only state shared between calls is the
 * static request queue and the context it was built from. A new queue is built whenever
 * App.context() returns a different object. Observers are reached through
 * translation.observer.get(). When that returns null, a successful result is still stored but
 * reported to no one.
 */
package au.com.zalmenex.corestream.network.translate;

import android.content.Context;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.json.JsonDeserializer;
import au.com.zalmenex.corestream.data.models.DataTranslation;
import au.com.zalmenex.corestream.data.translations.factory.TextFactory;
import au.com.zalmenex.corestream.network.translate.data.Language;
import au.com.zalmenex.corestream.network.translate.data.Translation;
import au.com.zalmenex.corestream.network.translate.response.GoogleTranslation;
import au.com.zalmenex.corestream.network.translate.response.GoogleTranslationResponse;
import au.com.zalmenex.corestream.utilities.constants.Params;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/*
 * Translates text through a Google Translate v2 style endpoint (Params.ApiUrl.translateUrl(), a setting):
 *   POST {"q":["text", ...], "target":"<language>", "format":"text|html"}
 *   reply {"data":{"translations":[{"translatedText":"..", "detectedSourceLanguage":".."}, ...]}} in the order of q.
 * Each result is stored (DataTranslation) and handed to its Translation's observer; failures are reported to it.
 * The language and on/off state live in UserSettings.
 */
public class TranslationManager {

    private static RequestQueue m_requestQueue;
    private static Context      m_requestQueueContext;

    public static boolean isTranslationEnabled() {
        return UserSettings.translationEnabled();
    }

    /**
     * Falls back to a new default Language when none is saved, so the result is non-null.
     */
    public static Language currentLanguage() {
        Language language = UserSettings.translationLanguage();
        return language != null ? language : new Language();
    }

    public static void setCurrentLanguage(Language language) {
        UserSettings.setTranslationLanguage(language);
    }

    public static void disabledTranslation() {
        UserSettings.disableTranslation();
    }

    /**
     * Reads the on/off setting on each call and picks the factory for that state.
     */
    public static TextFactory textFactory() {
        return TextFactory.factoryForTranslation(isTranslationEnabled());
    }

    public static void queueTranslations(List<Translation> translations) {
        send(translations, Request.Priority.NORMAL);
    }

    // sent ahead of the queued translations (card content being read)
    public static void queuePriorityTranslations(List<Translation> translations) {
        send(translations, Request.Priority.HIGH);
    }

    // one request per format (a request has one format), the texts in order
    private static void send(List<Translation> translations, Request.Priority priority) {
        // Input order is kept inside each batch, so indexes line up with the reply. For example,
        // [html A, text B, html C] gives a Text request [B] and an Html request [A, C]. A
        // Translation whose format is neither of these two goes into no request, and its observer
        // is not called.
        for (String format : new String[]{ Translation.Format.Text, Translation.Format.Html }) {
            List<Translation> batch = new ArrayList<>();
            for (Translation translation : translations) {
                if (format.equals(translation.format)) {
                    batch.add(translation);
                }
            }
            // Empty batches are skipped because request() reads batch.get(0).
            if (!batch.isEmpty()) {
                request(batch, format, priority);
            }
        }
    }

    private static void request(List<Translation> batch, String format, Request.Priority priority) {
        JSONObject body = new JSONObject();
        try {
            JSONArray texts = new JSONArray();
            for (Translation translation : batch) {
                texts.put(translation.textToTranslate);
            }
            // The whole batch is sent with the first entry's language as its target.
            body.put("q", texts).put("target", batch.get(0).language).put("format", format);
        } catch (JSONException e) {
            // If the body cannot be built, every entry is reported as failed and nothing is sent.
            notifyFailed(batch);
            return;
        }
        String url = Params.ApiUrl.translateUrl();
        Log.translation("Translation request: " + url + "\r\n" + body);

        // With a queue from Volley.newRequestQueue, these listeners run on the main thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> processResponse(batch, response),
                error -> {
                    Log.translation("Translation request failed | " + error.getMessage());
                    notifyFailed(batch);
                }) {
            // Volley dispatches waiting requests with higher priority first, so HIGH batches
            // overtake NORMAL ones still in the queue.
            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        requestQueue().add(request);
    }

    private static void processResponse(List<Translation> batch, JSONObject json) {
        // Stays null when the reply cannot be parsed or has no data, which marks every entry below
        // as failed.
        GoogleTranslation[] results = null;
        try {
            GoogleTranslationResponse response = JsonDeserializer.deserializeJsonToObject(json.toString(), GoogleTranslationResponse.class);
            if (response != null && response.data != null) {
                results = response.data.translations;
            }
        } catch (RuntimeException e) {
            // A parse error is logged rather than thrown, so the loop below still notifies each
            // observer.
            Log.translation("Translation response unreadable " + e.getMessage());
        }

        // Entries pair with results by index. With 3 texts and a 2-item reply, the first two are
        // saved and the third is reported as failed.
        for (int i = 0; i < batch.size(); i++) {
            Translation translation = batch.get(i);
            if (results == null || i >= results.length || results[i] == null || results[i].translatedText == null) {
                notifyFailed(translation);
                continue;
            }
            translation.translatedText = results[i].translatedText;
            DataTranslation.save(translation);   // recombines content parts (type becomes Content when all are in)

            // The observer is looked up only after saving, so a collected observer does not stop
            // the result from being stored.
            TranslationObserver observer = translation.observer != null ? translation.observer.get() : null;
            if (observer != null) {
                observer.translation_complete(translation);
            }
        }
    }

    private static void notifyFailed(List<Translation> batch) {
        for (Translation translation : batch) {
            notifyFailed(translation);
        }
    }

    private static void notifyFailed(Translation translation) {
        TranslationObserver observer = translation.observer != null ? translation.observer.get() : null;
        if (observer != null) {
            observer.translation_failed(translation);
        }
    }

    // one queue for the app (a new one if the app context changed)
    private static RequestQueue requestQueue() {
        // The context is compared by reference. A different Context stops the old queue, so
        // requests still waiting in it are not dispatched, and then a new queue is built.
        if (m_requestQueue == null || m_requestQueueContext != App.context()) {
            if (m_requestQueue != null) {
                m_requestQueue.stop();
            }
            m_requestQueueContext = App.context();
            m_requestQueue = Volley.newRequestQueue(m_requestQueueContext);
        }
        return m_requestQueue;
    }
}
