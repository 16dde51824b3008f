/*
 * Gson deserializer that JsonDeserializer registers for CardEntity. It reads the incoming element
 * as a JSON object, walks its entries and returns a new CardEntity.
 */
package au.com.zalmenex.corestream.data.json;

import au.com.zalmenex.corestream.data.views.CardEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

public class DataMappingSerializer implements com.google.gson.JsonDeserializer<CardEntity> {

    @Override
    public CardEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is an array, a primitive
        // or null, so this payload must be a JSON object.
        JsonObject object = json.getAsJsonObject();

        for (Map.Entry<String, JsonElement> child : object.entrySet()) {
        }

        return new CardEntity();
    }

}
