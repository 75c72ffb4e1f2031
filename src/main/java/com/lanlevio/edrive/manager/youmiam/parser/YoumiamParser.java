/*
 * Turns the response string into the response model with Gson, matching JSON keys to the model's
 * field names.
 */
package com.lanlevio.edrive.manager.youmiam.parser;

import com.google.gson.Gson;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;

public class YoumiamParser implements Parser<YoumiamResponse> {

    public static final String NAME = "YoumiamParser";

    @Override
    public YoumiamResponse parse(String response) {
        // A new Gson is made on each call. Malformed JSON throws here, and the action's catch in
        // onResponse passes that exception to the delegate's onError.
        return new Gson().fromJson(response, YoumiamResponse.class);
    }

}
