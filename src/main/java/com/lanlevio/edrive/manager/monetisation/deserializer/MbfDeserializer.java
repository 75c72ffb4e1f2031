/*
 * Turns a JSON value into a list of MBF objects, so a field may hold either several entries or
 * just one. An array gives one MBF per element, an object gives a one-item list, and any other
 * JSON kind raises a RuntimeException.
 */
package com.lanlevio.edrive.manager.monetisation.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lanlevio.edrive.manager.monetisation.model.MBF;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MbfDeserializer implements JsonDeserializer<List<MBF>> {
    @Override
    public List<MBF> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if (json.isJsonArray()) {
            List<MBF> result = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                // Each element is handed back to the context as a single MBF, so Gson's usual MBF
                // mapping fills it instead of this method recursing.
                result.add(context.deserialize(e, MBF.class));
            }
            return result;
        } else if (json.isJsonObject()) {
            List<MBF> result = new ArrayList<>();
            // A lone object is wrapped so callers always receive a list.
            result.add(context.deserialize(json, MBF.class));
            return result;
        } else {
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }

    }

}
