// Stand-in for com.meldelio.Opcode of the Meldelio instrumentation SDK (not served by any
// registry): one command sent by a web page through OpcodePromptClient.
package com.meldelio;

import org.json.JSONObject;

public class Opcode {

    public final JSONObject json;

    public Opcode(JSONObject json) {
        this.json = json;
    }
}
