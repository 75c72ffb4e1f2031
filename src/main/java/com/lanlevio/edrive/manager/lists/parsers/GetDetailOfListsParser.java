/*
 * Turns a JSON response into a map from each shopping list to the products it holds. The top-level
 * "lists" array holds one positional array per list: id, name, update date, order, and then a
 * nested array of product entries. Each product entry is itself positional (order, identifier,
 * quantity). It becomes a Product with only order and identifier set, wrapped in a CartElement
 * that carries the quantity. A missing key, a short array or a wrong value type makes an org.json
 * getter throw, and that exception leaves parse through its throws clause.
 */
package com.lanlevio.edrive.manager.lists.parsers;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDetailOfListsParser implements Parser<Map<ShoppingList, List<CartElement>>> {

    public static final String NAME = "GetDetailOfListsParser";

    @Override
    public Map<ShoppingList, List<CartElement>> parse(String jsonResponse) throws Exception {
        Map<ShoppingList, List<CartElement>> listsMap = new HashMap<>();
        JSONObject json = new JSONObject(jsonResponse);
        JSONArray listLists = json.getJSONArray("lists");
        // An empty "lists" array yields an empty map; a list whose product array is empty maps to
        // an empty list.
        for (int i=0; i<listLists.length(); i++) {
            JSONArray listList = listLists.getJSONArray(i);
            String id = listList.getString(0);
            String name = listList.getString(1);
            String updateDate = listList.getString(2);
            int ordre = listList.getInt(3);
            ShoppingList shoppingList = new ShoppingList(id, name, ordre, updateDate);

            List<CartElement> cartElements = new ArrayList<CartElement>();
            JSONArray listProducts = listList.getJSONArray(4);
            for (int y=0; y<listProducts.length(); y++) {
                JSONArray prodList = listProducts.getJSONArray(y);
                int ordreProd =  prodList.getInt(0);
                String identifier = prodList.getString(1);
                int quantity = prodList.getInt(2);
                Product product = new Product();
                product.setOrder(ordreProd);
                product.setIdentifier(identifier);
                CartElement cartElement = new CartElement(product,quantity);
                cartElements.add(cartElement);
            }
            // The result is a HashMap, so iterating it does not follow the order of the lists in
            // the response.
            listsMap.put(shoppingList, cartElements);
        }
        return listsMap;
    }

}
