/*
 * Turns a suggestion response into a map from name to number, reading each entry of the "cugs"
 * array as [number, name].
 */
package fr.lanlevio.datamanager.manager.search.parser;

import com.lanlevio.parser.GenericParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestProductParser implements GenericParser<JSONObject, Map<String, Integer>> {

    public static final String NAME = "SuggestProduct";

    @Override public Map<String, Integer> parse(JSONObject jsonObject, Map<String, Integer> extra_filler) throws ParsingException {

        Map<String, Integer> list = new HashMap<>();
        try {
            JSONArray cugs = jsonObject.optJSONArray("cugs");
            if (cugs != null) {
                for (int i = 0 ; i < cugs.length() ; i++) {
                    JSONArray cug = cugs.optJSONArray(i);
                    // Entries that are not arrays, or not exactly two long, are skipped:
                    // [[12,"milk"],[5,"a","b"]] gives {milk=12}. A repeated name keeps its last
                    // number, and a missing "cugs" gives an empty map.
                    if (cug != null && cug.length() == 2) {
                        list.put(cug.getString(1), cug.getInt(0));
                    }
                }
            }
        } catch (Exception e) {
            throw new ParsingException(e);
        }
        return list;
    }
}
