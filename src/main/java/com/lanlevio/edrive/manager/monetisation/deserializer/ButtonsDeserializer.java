/*
 * Turns a Gson JSON tree into a list of Button objects, where each button arrives as a positional
 * array rather than a keyed object. A top-level array yields one Button per inner array. A
 * top-level object yields an empty list, whatever it holds. Any other JSON kind raises a
 * RuntimeException, and nothing is kept between calls.
 */
package com.lanlevio.edrive.manager.monetisation.deserializer;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lanlevio.edrive.manager.monetisation.model.Button;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ButtonsDeserializer implements JsonDeserializer<List<Button>> {
    @Override
    public List<Button> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Logs the raw JSON at error level on every call, before any type check is made.
        Log.e("ButtonDeserializer", json.toString());
        if (json.isJsonArray()) {
            List<Button> result = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                // Each entry must be an array of at least four items, in the order position,
                // label, notAvailable, product IDs. For example ["top","Buy",false,["a","b"]]
                // gives position top, label Buy, notAvailable false and IDs a and b. With fewer
                // than four items, get throws before the button is added.
                if(e.isJsonArray()) {
                    JsonArray array = e.getAsJsonArray();
                    Button button = new Button();
                    button.setPosition(array.get(0).getAsString());
                    button.setLabel(array.get(1).getAsString());
                    button.setNotAvailable(array.get(2).getAsBoolean());
                    // IDs are appended to the list that Button already creates, so an empty inner
                    // array leaves the list empty rather than null.
                    if(array.get(3).isJsonArray()) {
                        for (JsonElement idsArray : array.get(3).getAsJsonArray()) {
                            button.getProductsIDs().add(idsArray.getAsString());
                        }
                    } else throw new RuntimeException("Unexpected JSON type: " + json.getClass());
                    result.add(button);
                } else throw new RuntimeException("Unexpected JSON type: " + json.getClass());
            }
            return result;
        } else if (json.isJsonObject()) {
            // The object's contents are not read; callers get an empty, mutable list.
            return new ArrayList();
        } else {
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }

    }

}
