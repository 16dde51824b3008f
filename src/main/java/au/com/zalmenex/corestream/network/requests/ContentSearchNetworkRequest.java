/*
 * Runs content searches for a profile, serving repeat searches from an ExpiringCache and posting
 * new ones through Volley. performSearch rejects short text, builds ContentSearchParams, and
 * checks the cache under a key of first profile uid plus search text; a hit goes straight to the
 * observer, a miss goes to makeSearchRequest. The reply is mapped by
 * ContentMapping.mapSearchContent, non-empty results are cached, and the observer receives cards
 * together with the search text and profile uid they belong to.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.mapping.ContentMapping;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.requestparams.ContentSearchParams;
import au.com.zalmenex.corestream.utilities.utils.ExpiringCache;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentSearchNetworkRequest {

    private Observer                       m_observer;

    private static final int               MIN_CACHE_TIME = 60;
    private static final int               MIN_CHARACTERS_REQUIRED_FOR_SEARCH = 2;

    private final RequestQueue             m_requestQueue = Volley.newRequestQueue(App.context());
    /**
     * Shared across every search made with this instance; it holds card lists keyed by cacheKey.
     */
    private final ExpiringCache            m_cache;

    static class SearchResponse {
        ContentSearchParams params;      // stored because it is part of the request but also part of the response
        List<CardEntity>    cards;

        public SearchResponse(ContentSearchParams contentSearchParams, List<CardEntity> cardEntities) {
            params = contentSearchParams;
            cards = cardEntities;
        }
    }

    // ------------------------------------------------------------------------------------------
    // VALIDATION
    // ------------------------------------------------------------------------------------------

    public boolean isValidInput(String searchText) {
        // Requires more than two characters: "ab" is rejected, "abc" is accepted. A null
        // searchText throws.
        return searchText.length() > MIN_CHARACTERS_REQUIRED_FOR_SEARCH;
    }

    // ------------------------------------------------------------------------------------------
    // REQUEST
    // ------------------------------------------------------------------------------------------

    public ContentSearchNetworkRequest() {

        // The constant is scaled by 1000 before reaching the cache, giving 60000.
        long cacheTime = MIN_CACHE_TIME * 1000;
        m_cache = new ExpiringCache(cacheTime);
    }

    public void performSearch(String searchText, Profile profile) {
        // Rejected input returns without any observer callback.
        if (!isValidInput(searchText)) { return; }

        ContentSearchParams searchParams = new ContentSearchParams(searchText, profile);

        String cacheKey = cacheKey(searchParams);
        if (m_cache.hasKey(cacheKey)) { // get the search from the cache

            Log.message("Retrieve search from cache");
            // The cast holds because processResponse stores only List<CardEntity> values under
            // these keys.
            List<CardEntity> cachedCards = (List<CardEntity>)m_cache.getObject(cacheKey);
            // Cached results use the same callback as fresh ones, so the observer cannot tell them
            // apart.
            notifyObserver(searchParams, cachedCards);
        }
        else {
            makeSearchRequest(searchParams);
        }
    }

    String cacheKey(ContentSearchParams params) {
        // For profile uid "p1" and text "shoes" the key is "p1-shoes". Only the first profile
        // counts, so params.profiles must be non-empty.
        return params.profiles.get(0).profile_uid + "-" + params.search_text;
    }

    void makeSearchRequest(ContentSearchParams searchParams) {
        performRequestVolley(searchParams);
    }

    private void addRequestToQueue(JsonObjectRequest requestToAdd) {
        if (m_requestQueue == null) { return; }

        m_requestQueue.add(requestToAdd);
    }

    private void cancelRequestQueue() {
        if (m_requestQueue == null) { return; }

        m_requestQueue.cancelAll(request -> {
            if (request == null) {
                return false;
            }
            request.cancel();
            return true;
        });
    }

    // ------------------------------------------------------------------------------------------
    // Volley library PROCESS
    // ------------------------------------------------------------------------------------------

    private void performRequestVolley(ContentSearchParams searchParams) {
        JSONObject jsonRequest;

        try {
            jsonRequest = new JSONObject(searchParams.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Content search request: " + searchParams.url() + "\r\n" + jsonRequest);

        // A failed search is only logged by the error listener; the observer gets no result for
        // it.
        JsonObjectRequest requestContentSearch = new JsonObjectRequest(Request.Method.POST,
                searchParams.url(),
                jsonRequest,
                jsonObjectResponse -> {
                    if (jsonObjectResponse == null) {
                        Log.error("Volley: Null response");
                        return;
                    }
                    Log.largeNetwork("Volley: Content search response: " + jsonObjectResponse.toString());
                    // searchParams is captured so the reply is reported against the text and
                    // profile that produced it.
                    processResponse(jsonObjectResponse, searchParams);
                },
                error -> Log.error("Volley: Content search request failed | " + error.getMessage())
        );

        // A newer search cancels a pending older one, so rapid successive calls yield only the
        // last query's reply.
        cancelRequestQueue();
        addRequestToQueue(requestContentSearch);
    }

    void processResponse(JSONObject jsonObject, ContentSearchParams searchParams) {
        ContentMapping mapper = new ContentMapping();
        List<CardEntity> cards = mapper.mapSearchContent(jsonObject);
        SearchResponse response = new SearchResponse(searchParams, cards);
        // Empty results are not cached, so the same query goes to the network again next time;
        // they are still passed to the observer.
        if (response.cards.size() > 0) {
            // push into cache
            m_cache.setObject(cacheKey(response.params), response.cards);
        }
        notifyObserver(response.params, response.cards);
    }

    // ------------------------------------------------------------------------------------------
    // OBSERVABLE
    // ------------------------------------------------------------------------------------------

    public void setObserver(Observer observer) { m_observer = observer; }

    public boolean isObserverSet() { return (m_observer == null) ? false : true; }

    private void notifyObserver(ContentSearchParams params, List<CardEntity> cards) {
        // The profile uid reported is the first profile's, matching the cache key.
        if (isObserverSet()) { m_observer.request_results(cards, params.search_text, params.profiles.get(0).profile_uid); }
    }

    public interface Observer {
        void    request_results(List<CardEntity> cards, String search_text, String profile_id);
    }
}
