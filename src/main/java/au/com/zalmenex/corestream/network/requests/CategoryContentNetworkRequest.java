/*
 * Requests earlier content for a category and hands the mapped per-profile results to an observer.
 * fetchPreviousContent needs an observer set, builds parameters with
 * GetContentParams.newPreviousCategoryContentParams, and posts them on this instance's Volley
 * queue. The reply is mapped by ContentMapping.mapContent and passed to notifyObserver, which
 * treats a null or empty list as failure.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.mapping.ContentMapping;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Category;
import au.com.zalmenex.corestream.network.requestparams.GetContentParams;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category content request.
 */
public class CategoryContentNetworkRequest {

    private Observer                       m_observer;
    /**
     * One queue per instance; cancellations below reach only requests made by this object.
     */
    private final RequestQueue             m_requestQueue = Volley.newRequestQueue(App.context());

    public CategoryContentNetworkRequest() { }

    public void fetchPreviousContent(Category category) {
        // No observer means no request, since both outcomes are reported only through it.
        if (!isObserverSet()) { return; }
        performRequestVolley(category);
    }

    private void addRequestToQueue(JsonObjectRequest requestToAdd) {
        if (m_requestQueue == null) { return; }

        m_requestQueue.add(requestToAdd);
    }

    private void cancelRequestQueue() {
        if (m_requestQueue == null) { return; }

        // All non-null pending requests are cancelled, so a new fetch replaces any one still
        // waiting for a reply.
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

    private void performRequestVolley(Category category) {
        GetContentParams contentParams = GetContentParams.newPreviousCategoryContentParams(category);
        JSONObject jsonRequest;

        try {
            // A parameter string that fails to parse aborts with only a log line; request_failed
            // is not called.
            jsonRequest = new JSONObject(contentParams.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Category content request: " + contentParams.url() + "\r\n" + jsonRequest);

        JsonObjectRequest requestCategoryContent = new JsonObjectRequest(Request.Method.POST,
                contentParams.url(),
                jsonRequest,
                jsonObjectResponse -> {
                    // A null body is logged and ends here without either callback.
                    if (jsonObjectResponse == null) {
                        Log.error("Volley: Null response");
                        return;
                    }
                    Log.largeNetwork("Volley: Category content response: " + jsonObjectResponse.toString());
                    processResponse(jsonObjectResponse);
                },
                error -> {
                    Log.error("Volley: Category content request failed | " + error.getMessage());
                    // Transport errors reach the observer as request_failed with no detail.
                    notifyRequestFailed();
                }
        );

        cancelRequestQueue();
        addRequestToQueue(requestCategoryContent);
    }

    void processResponse(JSONObject jsonObject) {
        ContentMapping mapper = new ContentMapping();
        List<ProfileContentResult> contentResults = mapper.mapContent(jsonObject);
        notifyObserver(contentResults);
    }

    // ------------------------------------------------------------------------------------------
    // OBSERVABLE
    // ------------------------------------------------------------------------------------------

    public void setObserver(Observer observer) {
        this.m_observer = observer;
    }

    public boolean isObserverSet() { return (m_observer == null) ? false : true; }

    void notifyObserver(List<ProfileContentResult> results) {
        // An empty list counts as failure, e.g. a reply that maps to zero profiles gives
        // request_failed instead of request_complete with nothing in it.
        if (results == null || results.size() <= 0) {
            notifyRequestFailed();
        }
        else {
            notifyRequestComplete(results);
        }
    }

    void notifyRequestComplete(List<ProfileContentResult> results) {
        // Rechecked because the observer can be replaced or cleared while the request is pending.
        if (isObserverSet()) {
            m_observer.request_complete(results);
        }
    }

    void notifyRequestFailed() {
        if (isObserverSet()) {
            m_observer.request_failed();
        }
    }

    public interface Observer {
        void    request_complete(List<ProfileContentResult> categories);
        void    request_failed();
    }
}
