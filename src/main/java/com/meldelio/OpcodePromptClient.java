/*
 * Intercepts JavaScript prompt() calls from a WebView whose message is "opcode". It parses the
 * default value as one JSON opcode, runs it through the OpcodeProcessor and answers the prompt
 * with the result, while other prompts get the standard WebChromeClient handling.
 */
package com.meldelio;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpcodePromptClient extends WebChromeClient {
	OpcodeProcessor processor;
	
	public OpcodePromptClient(OpcodeProcessor processor){
		this.processor = processor;
	}
	
	@Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message.equals("opcode")) {
            ArrayList<Opcode> opcodes = new ArrayList<Opcode>();
            try {
                // If parsing fails, the list stays empty and is still passed to the processor
                // below, so the prompt is answered rather than left open.
                opcodes.add(new Opcode(new JSONObject(defaultValue)));
            } catch (JSONException e) {
                if (DebugLog.shouldLogExceptions()) {
                	DebugLog.logException(e);
                }
            } catch (OutOfMemoryError e) {
            	if (DebugLog.shouldLogExceptions()) {
            		DebugLog.logMessage(e.getMessage());
            	}
            }
            
            try {
                // Confirming and returning true consumes the prompt; if processing runs out of
                // memory, control falls through to the default handling instead.
                result.confirm(processor.processOpcodes(opcodes, false));
                return true;
            } catch (OutOfMemoryError e) {
            	if (DebugLog.shouldLogExceptions()) {
            		DebugLog.logMessage(e.getMessage());
            	}
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
