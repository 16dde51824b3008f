/*
 * Posts a card content request for a given card and logs the reply. There is no observer: the
 * success listener passes any non-null body to processResponse, transport errors are only logged,
 * and nothing is returned to the caller of fetchCardContent.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.requestparams.CardContentParams;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncCardContentNetworkRequest {

    /**
     * A separate Volley queue per instance, so the cancel step below affects only this object's
     * requests.
     */
    private final RequestQueue             m_requestQueue = Volley.newRequestQueue(App.context());

    public AsyncCardContentNetworkRequest() { }

    public void fetchCardContent(CardEntity refreshCard) { performRequestVolley(refreshCard); }

    private void addRequestToQueue(JsonObjectRequest requestToAdd) {
        if (m_requestQueue == null) { return; }

        m_requestQueue.add(requestToAdd);
    }

    private void cancelRequestQueue() {
        if (m_requestQueue == null) { return; }

        // Every non-null queued request matches and is cancelled, leaving only the request about
        // to be added.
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

    private void performRequestVolley(CardEntity card) {
        CardContentParams cardContentParams = new CardContentParams(card);
        JSONObject jsonRequest;

        try {
            // A body that cannot be parsed stops the request after a log line; nothing is sent.
            jsonRequest = new JSONObject(cardContentParams.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Card content async request: " + cardContentParams.url() + "\r\n" + jsonRequest);

        JsonObjectRequest requestCardContent = new JsonObjectRequest(Request.Method.POST,
                cardContentParams.url(),
                jsonRequest,
                jsonObjectResponse -> {
                    if (jsonObjectResponse == null) {
                        Log.error("Volley: Null response");
                        return;
                    }
                    Log.largeNetwork("Volley: Card content async response: " + jsonObjectResponse.toString());
                    processResponse(jsonObjectResponse);
                },
                error -> Log.error("Volley: Card content async request failed | " + error.getMessage())
        );

        // Cancelling before adding means repeated fetchCardContent calls on one instance leave
        // only the newest card's request in flight.
        cancelRequestQueue();
        addRequestToQueue(requestCardContent);
    }

    void processResponse(JSONObject jsonObject) { }
}
