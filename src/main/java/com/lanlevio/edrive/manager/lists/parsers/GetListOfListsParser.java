/*
 * Parses the "lists" array of a JSON response into ShoppingList objects, kept in response order in
 * an ArrayList. Each entry is a positional array, and any missing or mistyped element makes the
 * org.json getters throw out of parse.
 */
package com.lanlevio.edrive.manager.lists.parsers;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.lists.ShoppingList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListOfListsParser implements Parser<Collection<ShoppingList>> {

    public static final String NAME = "GetListOfListsParser";

    @Override
    public Collection<ShoppingList> parse(String jsonResponse) throws Exception {
        List<ShoppingList> listsList = new ArrayList<>();
        JSONObject json = new JSONObject(jsonResponse);
        JSONArray listLists = json.getJSONArray("lists");
        for (int i=0; i<listLists.length(); i++) {
            JSONArray listList = listLists.getJSONArray(i);
            // Positions differ from GetDetailOfListsParser: here the order comes first and the id
            // second. Reading them the other way round would fill the wrong fields, and getInt
            // throws unless that position holds a number.
            int ordre = listList.getInt(0);
            String id = listList.getString(1);
            String name = listList.getString(2);
            String updateDate = listList.getString(3);
            ShoppingList shoppingList = new ShoppingList(id, name, ordre, updateDate);
            listsList.add(shoppingList);
        }
        return listsList;
    }
}
