/*
 * Fetches fresh content for one card, saves the mapped Card locally and tells an observer either
 * the refreshed CardEntity or an error string. performRequestVolley posts the card's parameters; a
 * parsed reply goes to processResponse, while a null reply or a transport error goes to
 * failResponse. Both paths build a CardEntityResponse and route it through notifyObserver, which
 * picks request_complete only when success is set and a card is present, otherwise request_failed.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.mapping.DataMapper;
import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.requestparams.CardContentParams;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardContentNetworkRequest {

    private Observer                       m_observer;
    private final RequestQueue             m_requestQueue = Volley.newRequestQueue(App.context());

    public CardContentNetworkRequest() { }

    public void fetchCardContent(CardEntity refreshCard) {
        // Without an observer nothing is sent, since the result would have no receiver.
        if (!isObserverSet()) { return; }
        performRequestVolley(refreshCard);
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

    private void performRequestVolley(CardEntity card) {

        // A null card is logged and dropped without any observer callback.
        if (card == null) {
            Log.error("CardContentNetworkRequest.performRequestVolley :: Null card error");
            return;
        }

        CardContentParams cardContentParams = new CardContentParams(card);
        JSONObject jsonRequest;

        try {
            jsonRequest = new JSONObject(cardContentParams.toJson());
        } catch (JSONException e) {
            Log.error("Volley: Parameter error");
            return;
        }
        Log.debug("Volley: Card content request: " + cardContentParams.url() + "\r\n" + jsonRequest);

        JsonObjectRequest requestCardContent = new JsonObjectRequest(Request.Method.POST,
                cardContentParams.url(),
                jsonRequest,
                jsonObjectResponse -> {
                    if (jsonObjectResponse == null) {
                        Log.error("Volley: Null response");
                        this.failResponse();
                        return;
                    }
                    Log.largeNetwork("Volley: Card content response: " + jsonObjectResponse.toString());
                    // The card is captured by the listener so the saved reply can take its profile
                    // id and update date.
                    processResponse(jsonObjectResponse, card);
                },
                error -> {
                    Log.error("Volley: Card content request failed | " + error.getMessage());
                    this.failResponse();
                }
        );

        // Only one content request per instance stays active: a second fetch cancels the first
        // even if it was for a different card.
        cancelRequestQueue();
        addRequestToQueue(requestCardContent);
    }

    private void processResponse(JSONObject jsonObject, CardEntity refreshCard) {

        JSONObject cardJson = null;
        CardEntityResponse response = new CardEntityResponse();
        try {
            // getJSONObject throws when the "card" key is missing or not an object, which sends
            // control to the error-reading branch below.
            cardJson = jsonObject.getJSONObject("card");
        } catch (Exception ex) {
            try { // assume gateway error and try and read response for errors from the server
                if (jsonObject.has("response")) {
                    JSONObject responseJson = jsonObject.getJSONObject("response");
                    if (responseJson.has("errors")) {
                        JSONArray errorArray = responseJson.getJSONArray("errors");

                        // Only the first entry is used, e.g. {"response":{"errors":["Not found"]}}
                        // gives error "Not found"; an empty array throws and is caught, leaving
                        // error null.
                        String errorMessage = errorArray.getString(0);
                        if (errorMessage != null) {
                            response.error = errorMessage;
                        }
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // Reached with error set from the server, or null if no error could be read; either way
        // the observer's request_failed is called.
        if (cardJson == null) {
            Log.error("Volley: Card object not found in JSON");
            notifyObserver(response);
            return;
        }
        DataMapper mapper = new DataMapper();

        try {
            // The card is mapped under the refreshing card's profile id; the response is marked
            // successful only if saveDataModels returns true.
            Card newCard = mapper.mapObject(cardJson, Card.class, refreshCard.id_app_profile);
            if (mapper.saveDataModels()) {
                // date_content_updated copies the update date the refreshing card already carried,
                // while local_date_content_updated records the device time of this refresh.
                newCard.date_content_updated = refreshCard.date_updated;
                newCard.local_date_content_updated = Calendar.getInstance().getTime();
                newCard.save();

                response.card = newCard.cardEntity();
                response.success = true;
            }
        } catch (Exception ex) {
            // Any mapping or save exception is logged and the response stays unsuccessful with a
            // null error, so the observer gets request_failed(null).
            Log.exception(ex);
        }
        notifyObserver(response);
    }

    private void failResponse() {
        CardEntityResponse response = new CardEntityResponse();
        // Transport errors and null replies carry a localized try-again message rather than any
        // server text.
        response.error = App.context().getResources().getString(R.string.alert_tryagain_cardRequest_message);
        notifyObserver(response);
    }

    // ------------------------------------------------------------------------------------------
    // OBSERVER
    // ------------------------------------------------------------------------------------------

    public void setObserver(Observer observer) { m_observer = observer; }

    private boolean isObserverSet() { return (m_observer != null); }

    private void notifyObserver(CardEntityResponse response) {
        // A successful flag alone is not enough; a null card still routes to request_failed.
        if (response.success && response.card != null) {
            notifyRequestComplete(response);
        }
        else {
            notifyRequestFailed(response);
        }
    }

    private void notifyRequestComplete(CardEntityResponse response) {
        if (isObserverSet()) { m_observer.request_complete(response.card); }
    }

    private void notifyRequestFailed(CardEntityResponse response) {
        if (isObserverSet()) { m_observer.request_failed(response.error); }
    }

    public interface Observer {
        void    request_complete(CardEntity card);
        void    request_failed(String error);
    }

    /**
     * Starts unsuccessful with null card and error; only processResponse sets success, and only
     * after a save.
     */
    private static class CardEntityResponse {
        CardEntity card;
        String error;
        boolean success = false;
    }
}
