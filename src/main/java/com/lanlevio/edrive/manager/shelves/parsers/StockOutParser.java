/*
 * Turns a JSON object whose "cugs" array holds single-entry objects into a map from each entry's
 * key to its integer quantity.
 */
package com.lanlevio.edrive.manager.shelves.parsers;

import com.lanlevio.edrive.manager.Parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parseur JSON de stock out.
 * 
 */
public class StockOutParser implements Parser<Map<String, Integer>> {

	@Override
	public Map<String, Integer> parse(final String json) throws Exception {
		final Map<String, Integer> entities = new HashMap<String, Integer>();

		final JSONArray array = new JSONObject(json).getJSONArray("cugs");

		for (int i = 0; i < array.length(); i++) {
			final JSONObject o = array.getJSONObject(i);

			// Only the first key of each object is read, and a key seen again in a later object
			// overwrites the earlier quantity.
			final String identifier = String.valueOf(o.names().get(0));
			final int quantity = o.getInt(identifier);

			entities.put(identifier, quantity);
		}

		return entities;
	}

	public static final String NAME = "StockOutParser";

}
