/*
 * Gson adapter that writes booleans as the numbers 1 and 0 and reads them back from several JSON
 * forms, so true, "True", "1" and 1 all become true. JsonDeserializer registers one instance for
 * both Boolean and boolean.
 */
package au.com.zalmenex.corestream.data.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonSerializer<Boolean>, com.google.gson.JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Serialises true as 1 and false as 0.
        return new JsonPrimitive(src ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) return false;

        if (!json.isJsonPrimitive()) return false;

        // Only exact matches count. The strings "True", "true" and "1" and the number 1 give true.
        // "TRUE", "yes", 2 and 0 give false, and so do the arrays and objects turned away above.
        if (json.getAsJsonPrimitive().isBoolean())
            return json.getAsBoolean();
        else if (json.getAsJsonPrimitive().isString())
            return json.getAsString().equals("True") || json.getAsString().equals("true") ||
                    json.getAsString().equals("1");
        else if (json.getAsJsonPrimitive().isNumber())
            return json.getAsInt() == 1;

        return false;
    }

}
