/*
 * Turns a JSON response body into a MonetizationResponse with Gson, after registering custom
 * deserializers for fields typed as a list of Button or a list of MBF. Each parse call builds a
 * new Gson through addCustomAdapters, so calls share no state.
 */
package com.lanlevio.edrive.manager.monetisation.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.monetisation.deserializer.ButtonsDeserializer;
import com.lanlevio.edrive.manager.monetisation.deserializer.MbfDeserializer;
import com.lanlevio.edrive.manager.monetisation.model.Button;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.monetisation.model.MonetizationResponse;

import java.util.List;

/**
 * Parses the home ads banner response into a MonetizationResponse.
 */
public class HomeAdsBannerParser implements Parser<MonetizationResponse> {
    public static final String NAME = "HomeAdsBannerParser";


    @Override
    public MonetizationResponse parse(String responseBody) {
        Log.e("DBGADSBANNER","HomeAdsBannerParser->parse");
        GsonBuilder gsonBuilder = addCustomAdapters(new GsonBuilder());
        Gson gson = gsonBuilder.create();
        // Gson returns null rather than an object when the body is null or empty.
        return gson.fromJson(responseBody, MonetizationResponse.class);
    }

    public GsonBuilder addCustomAdapters(GsonBuilder gsonBuilder) {
        // The anonymous TypeToken subclass keeps the full generic type, so this adapter applies
        // only to List<Button> fields and not to raw lists or lists of other types.
        gsonBuilder.registerTypeAdapter(new TypeToken<List<Button>>() {
        }.getType(), new ButtonsDeserializer());
        gsonBuilder.registerTypeAdapter(new TypeToken<List<MBF>>() {
        }.getType(), new MbfDeserializer());
        // Returns the same builder, so a caller can register more adapters before calling create.
        return gsonBuilder;
    }

}
