/*
 * Builds a Gson set up for this app's payloads and parses a JSON string into the requested class
 * in one static call. A fresh builder is made on every call, so the date format, the ModelAdapter
 * exclusion and the boolean and CardEntity adapters are all in force for each parse.
 */
package au.com.zalmenex.corestream.data.json;

import au.com.zalmenex.corestream.data.views.CardEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonDeserializer {

    public static <T> T deserializeJsonToObject(String json, Class<T> type) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gsonBuilder.setExclusionStrategies(new DBFlowExclusionStrategy());
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        // Registering the primitive type as well sends plain boolean fields through
        // BooleanSerializer, not only boxed Boolean ones.
        gsonBuilder.registerTypeAdapter(boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(CardEntity.class, new DataMappingSerializer());

        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, type);
    }

}
