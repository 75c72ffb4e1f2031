/*
 * Turns one JSON answer into a list of Background, one per array entry and in array order.
 */
package com.lanlevio.edrive.manager.user.parsers;

import com.lanlevio.edrive.manager.Parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads {"backgrounds":[{"start_date":s,"end_date":s,"shopid":["..."]?,
 * "images":{"url_image_smartphone":"..","url_image_tablet":".."}}]}, with the homepage JSON's key
 * names. A missing "shopid" gives an empty shop list, which means every shop.
 */
public class BackgroundImageParser implements Parser<List<Background>> {

    /**
     * getJSONArray, getJSONObject, getLong and getString throw JSONException on a missing or
     * mistyped key, so one bad entry fails the whole parse instead of being skipped.
     */
    @Override
    public List<Background> parse(String response) throws Exception {
        JSONArray array = new JSONObject(response).getJSONArray("backgrounds");
        List<Background> backgrounds = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            List<String> shopIds = new ArrayList<>();
            // optJSONArray gives null when the key is absent or not an array; the loop condition
            // below then runs zero times.
            JSONArray shopIdArray = object.optJSONArray("shopid");
            for (int k = 0; shopIdArray != null && k < shopIdArray.length(); k++) {
                shopIds.add(shopIdArray.getString(k));
            }
            JSONObject images = object.getJSONObject("images");
            // Dates are copied as given; start and end are not compared.
            backgrounds.add(new Background(object.getLong("start_date"), object.getLong("end_date"), shopIds,
                    new Background.Images(images.getString("url_image_smartphone"), images.getString("url_image_tablet"))));
        }
        return backgrounds;
    }
}
