/*
 * Posts an account profile request and reports how many profiles were mapped from the reply. A
 * caller sets an Observer, then calls fetchAndSyncAccount. performRequestVolley builds the JSON
 * body and queues one POST on this instance's own Volley queue. The success listener hands the
 * reply to processResponse, which maps it through ContentMapping and calls syncAccount_succeeded
 * with the count; transport errors lead to syncAccount_failed instead.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.mapping.ContentMapping;
import au.com.zalmenex.corestream.network.requestparams.AccountProfileParams;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSyncRequest {

    private Observer                       m_observer;
    /**
     * Each instance builds its own Volley queue from the application context, so cancelling here
     * only touches requests this object queued.
     */
    private final RequestQueue             m_requestQueue = Volley.newRequestQueue(App.context());

    public AccountSyncRequest() { }

    public void fetchAndSyncAccount() {
        // Without an observer the request is never sent, since its outcome would have nowhere to
        // go.
        if (!isObserverSet()) { return; }
        performRequestVolley();
    }

    private void addRequestToQueue(JsonObjectRequest requestToAdd) {
        if (m_requestQueue == null) { return; }

        m_requestQueue.add(requestToAdd);
    }

    private void cancelRequestQueue() {
        if (m_requestQueue == null) { return; }

        // The filter cancels and matches every non-null request, so any earlier sync still pending
        // in this queue is dropped before the new one is added.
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

    private void performRequestVolley() {
        AccountProfileParams accountParams = new AccountProfileParams();
        JSONObject jsonRequest;

        try {
            // toJson yields a string that is parsed back into a JSONObject for Volley; if parsing
            // fails the method returns after logging and the observer gets no callback.
            jsonRequest = new JSONObject(accountParams.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Account sync request: " + accountParams.url() + "\r\n" + jsonRequest);

        JsonObjectRequest requestAccountSync = new JsonObjectRequest(Request.Method.POST,
                accountParams.url(),
                jsonRequest,
                jsonObjectResponse -> {
                    // A null body is only logged: neither observer callback fires.
                    if (jsonObjectResponse == null) {
                        Log.error("Volley: Null response");
                        return;
                    }
                    Log.largeNetwork("Volley: Account sync response: " + jsonObjectResponse.toString());
                    processResponse(jsonObjectResponse);
                },
                error -> {
                    Log.error("Volley: Account sync request failed | " + error.getMessage());
                    notifyRequestFailed();
                }
        );

        // Cancelling first keeps at most one sync in flight per instance; a second call before the
        // first replies replaces it.
        cancelRequestQueue();
        addRequestToQueue(requestAccountSync);
    }

    void processResponse(JSONObject jsonObject) {
        ContentMapping mapper = new ContentMapping();
        int profilesSynced = mapper.mapAccountProfiles(jsonObject);
        notifyRequestComplete(profilesSynced);
    }

    // ------------------------------------------------------------------------------------------
    // OBSERVABLE
    // ------------------------------------------------------------------------------------------

    public void setObserver(Observer observer) { m_observer = observer; }

    public boolean isObserverSet() { return (m_observer != null); }

    void notifyRequestComplete(int profilesSynced) {
        // The observer is checked at delivery time, so clearing it with setObserver(null) after
        // sending silences the result.
        if (isObserverSet()) { m_observer.syncAccount_succeeded(profilesSynced); }
    }

    void notifyRequestFailed() {
        if (isObserverSet()) { m_observer.syncAccount_failed(); }
    }

    public interface Observer {
        void    syncAccount_succeeded(int profilesSynced);
        void    syncAccount_failed();
    }
}
