/*
 * Returns the "rank" value of a JSON object reply as a string; malformed JSON or a missing key
 * throws.
 */
package com.lanlevio.edrive.manager.recommendation.parser;

import com.lanlevio.edrive.manager.Parser;

import org.json.JSONObject;

public class UserActionParser implements Parser<String> {

  public static final String NAME = "UserActionParser";

  @Override public String parse(String response) throws Exception {
    return new JSONObject(response).getString("rank");
  }
}
