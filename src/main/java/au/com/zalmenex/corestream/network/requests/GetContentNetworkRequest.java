/*
 * Posts the latest-content parameters as JSON through a Volley queue owned by each instance, maps
 * the JSON reply into ProfileContentResult items and reports the outcome to one registered
 * Observer. Callers must call setObserver before fetchContent, because fetchContent does nothing
 * when there is no observer or no stored Profile. Each new fetch cancels everything still in this
 * instance's queue, so only the latest request can reach the callbacks. A reply that maps to a
 * null or empty list is reported as request_failed, the same as a transport error.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.mapping.ContentMapping;
import au.com.zalmenex.corestream.data.mapping.ProfileContentResult;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.network.requestparams.GetContentParams;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetContentNetworkRequest {
    public interface Observer {
        void request_complete(List<ProfileContentResult> contentList);
        void request_failed();
    }

    /**
     * Built with the app context when the instance is created, so each instance has its own queue
     * and cancelRequestQueue only touches requests added by this instance.
     */
    private final RequestQueue m_requestQueue = Volley.newRequestQueue(App.context());

    private Observer m_observer;

    public GetContentNetworkRequest() {
    }

    public void fetchContent() {
        if (!isObserverSet()) {
            return;
        }

        // Zero profiles ends the call silently, and neither callback fires.
        List<Profile> profiles = Profile.allProfiles();
        if (profiles.size() < 1) {
            return;
        }

        performRequestVolley();
    }

    private void addRequestToQueue(JsonObjectRequest request) {
        if (m_requestQueue == null) {
            return;
        }

        m_requestQueue.add(request);
    }

    private void cancelRequestQueue() {
        if (m_requestQueue == null) {
            return;
        }

        // The filter cancels each non-null request and returns true for it, so cancelAll matches
        // every request in this queue.
        m_requestQueue.cancelAll(request -> {
            if (request == null) {
                return false;
            }

            request.cancel();

            return true;
        });
    }

    private void performRequestVolley() {
        GetContentParams params = GetContentParams.latestContentParams();

        // If the params JSON string fails to parse, the error is logged and the fetch stops with
        // no callback.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }

        Log.debug("Volley: Fetch latest request: " + params.url() + "\r\n" + jsonObject);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                params.url(),
                jsonObject,
                response -> {
                    // A null response is only logged, and the observer hears nothing.
                    if (response == null) {
                        Log.error("Volley: Null response");
                        return;
                    }

                    Log.largeNetwork("Volley: Fetch latest response: "+response.toString());

                    processResponse(response);
                },
                error -> {
                    Log.error("Volley: Fetch latest request failed | " + error.getMessage());
                    notifyRequestFailed();
                }
        );

        // Cancelling before adding stops an older fetch still in flight from delivering its
        // response after this newer one.
        cancelRequestQueue();
        addRequestToQueue(jsonObjectRequest);
    }

    void processResponse(JSONObject response) {
        ContentMapping mapping = new ContentMapping();

        List<ProfileContentResult> contentList = mapping.mapContent(response);

        notifyObserver(contentList);
    }

    public void setObserver(Observer observer) {
        m_observer = observer;
    }

    public boolean isObserverSet() {
        return m_observer != null;
    }

    /**
     * Example: an empty list from ContentMapping goes to request_failed, while a one-item list
     * goes to request_complete.
     */
    void notifyObserver(List<ProfileContentResult> contentList) {
        if (contentList != null && contentList.size() > 0) {
            notifyRequestComplete(contentList);
        } else {
            notifyRequestFailed();
        }
    }
    void notifyRequestComplete(List<ProfileContentResult> contentList) {
        if (isObserverSet()) m_observer.request_complete(contentList);
    }
    void notifyRequestFailed() {
        if (isObserverSet()) m_observer.request_failed();
    }
}
