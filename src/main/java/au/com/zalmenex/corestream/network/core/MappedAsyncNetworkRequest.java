/*
 * Sends a POST whose JSON body and URL come from an INetworkRequestProtocol, using Volley, and
 * turns the JSON reply into an instance of the class given to the constructor. Control runs from
 * request through performRequestVolley to the queue. A successful reply goes through
 * processResponse, which stores DBFlow models, and then notifyObserver, which picks
 * request_complete or request_failed. A Volley error goes straight to request_failed. Each
 * instance owns its own RequestQueue and one observer, which should be set before a reply arrives,
 * or the outcome is dropped.
 */
package au.com.zalmenex.corestream.network.core;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.data.core.DataQuery;
import au.com.zalmenex.corestream.data.json.JsonDeserializer;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MappedAsyncNetworkRequest<T> {

    /**
     * responseCode starts at 0, which is ResponseCode.ERROR, so any path that never sets a code
     * counts as a failure.
     */
    public static class Result<T> {
        public int responseCode = 0;
        public T object;
    }

    private final Class<T> m_classOfT;
    private final RequestQueue m_requestQueue;
    /**
     * Only one observer is kept and setObserver replaces it; while it is null, notifications are
     * skipped.
     */
    private Observer<T> m_observer;

    public interface Observer<T> {
        public void request_complete(T object);
        public void request_failed(int responseCode);
    }

    public MappedAsyncNetworkRequest(Class<T> m_classOfT) {
        this.m_classOfT = m_classOfT;
        // The queue is built here, so in the shown code it is never null after construction.
        m_requestQueue = Volley.newRequestQueue(App.context());
    }

    public void request(INetworkRequestProtocol params) {
        performRequestVolley(params);
    }

    private void addRequestToQueue(JsonObjectRequest request) {
        if (m_requestQueue == null) { return; }
        m_requestQueue.add(request);
    }

    public void cancelRequestQueue() {
        if (m_requestQueue == null) { return; }
        // The filter cancels and matches every non-null request, so everything this instance has
        // queued or has in flight is cancelled.
        m_requestQueue.cancelAll((Request<?> request) -> {
            if (request == null) { return false; }
            request.cancel();
            return true;
        });
    }

    private void performRequestVolley(INetworkRequestProtocol params) {
        JSONObject jsonObject;
        try {
            // toJson must yield the text of a JSON object; if parsing fails, nothing is queued and
            // the observer is not told.
            jsonObject = new JSONObject(params.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Mapped request: " + params.url() + "\r\n" + jsonObject);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, params.url(), jsonObject,
                (JSONObject response) -> {
                    // A null reply is logged and dropped without notifying the observer.
                    if (response == null) {
                        Log.error("Volley: Null response");
                        return;
                    }
                    Log.largeNetwork("Volley: Mapped response: " + response.toString());
                    processResponse(response);
                }, (VolleyError error) -> {
                    Log.error("Volley: Fetch latest request failed | " + error.getMessage());
                    // The HTTP status is used when the server answered, otherwise ERROR (0); for
                    // example, a timeout with no response reports request_failed(0).
                    notifyRequestFailed(error.networkResponse != null ? error.networkResponse.statusCode : ResponseCode.ERROR);
        });
        addRequestToQueue(jsObjRequest);
    }

    void processResponse(JSONObject jsonResultObject) {
        Result<T> result = new Result<>();
        if (jsonResultObject == null) {
            Log.error("Volley: JSON error");
            result.responseCode = ResponseCode.JSON_PARSE_ERROR;
            notifyObserver(result);
            return;
        }
        try {
            // The reply is turned back into a string so the deserializer can map it onto
            // m_classOfT.
            T object = JsonDeserializer.deserializeJsonToObject(jsonResultObject.toString(), m_classOfT);
            if (object == null) {
                Log.error("Volley: Mapping error");
                result.responseCode = ResponseCode.MAPPING_ERROR;
                notifyObserver(result);
                return;
            }
            if (object instanceof BaseModel) {
                // Update the model
                BaseModel savedObject = (BaseModel) object;
                // The save result is not checked, so a single model is always passed on.
                savedObject.save();
                result.object = object;
            }
            else if (object instanceof BaseModel[]) {
                // Update array of objects
                BaseModel[] objectArray = (BaseModel[])object;
                // If the batch save fails, DATA_STORE_ERROR is set and result.object stays null,
                // so the observer gets request_failed(4).
                boolean success = DataQuery.batchSave(objectArray);
                if (success) {
                    result.object = object;
                }
                else {
                    result.responseCode = ResponseCode.DATA_STORE_ERROR;
                }
            }
            else {
                result.object = object;
            }
            // Every outcome other than a store error becomes OK (200). For example, an array that
            // saves correctly reaches request_complete.
            if (result.responseCode != ResponseCode.DATA_STORE_ERROR) {
                result.responseCode = ResponseCode.OK;
            }
            notifyObserver(result);
        } catch (Exception e) {
            // Any exception here, including one thrown by save, is reported as ERROR (0).
            result.responseCode = ResponseCode.ERROR;
            Log.error("Volley: Process response failed " + e.getMessage());
            notifyObserver(result);
        }
    }

    public void setObserver(Observer<T> observer) {
        m_observer = observer;
    }

    public boolean isObserverSet() {
        return (m_observer != null);
    }

    void notifyObserver(Result<T> result) {
        // Success needs both a code in 200–230 and a non-null object.
        if (ResponseCode.isValidResponseCode(result.responseCode) && result.object != null) {
            notifyRequestComplete(result.object);
        }
        else {
            notifyRequestFailed(result.responseCode);
        }
    }

    void notifyRequestComplete(T object) {
        if (isObserverSet()) {
            m_observer.request_complete(object);
        }
    }

    void notifyRequestFailed(int responseCode) {
        if (isObserverSet()) {
            m_observer.request_failed(responseCode);
        }
    }

}
