/*
 * Turns the top-cart JSON reply into cart elements whose products carry only an identifier and an
 * order. For example, {"list":[[3,"A12",2]]} yields one element for product "A12" with order 3 and
 * quantity 2.
 */
package com.lanlevio.edrive.manager.topcart.parsers;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopCartParser implements Parser<Collection<CartElement>> {

	public static final String NAME = "TopCartParser";
	
	@Override
	public Collection<CartElement> parse(String content) throws Exception {
		Collection<CartElement> result = new ArrayList<>();
		JSONObject json = new JSONObject(content);

		// A reply without a "list" key gives an empty collection rather than an error.
		if(json.has("list")) {
			JSONArray array = json.getJSONArray("list");
			int length = array.length();
			for(int i = 0; i < length; i++) {
				// Each entry is a positional array of order, id and quantity. A short or mistyped
				// entry makes the JSON library throw, which aborts the whole parse.
				JSONArray productArr = array.getJSONArray(i);
				int order 	= productArr.getInt(0);
				String id 	= productArr.getString(1);
				int qty 	= productArr.getInt(2);
				Product product = new Product();
				product.setIdentifier(id);
				product.setOrder(order);
				result.add(new CartElement(product, qty));
			}
		}
		return result;
	}
}
