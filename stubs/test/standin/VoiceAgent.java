/*
 * Part of the stand-in for the app's servers (see StandInServer): the api.ai agent of the voice
 * search. MainActivity's AIService (ai.api SDK, system speech recogniser) posts the recognised
 * sentences to POST /v1/query; this agent has no intents and resolves the query to the sentence
 * the recogniser was most confident of, which MainActivity reads (getResolvedQuery).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Answers only POST /v1/query with a bearer token and picks the sentence with the highest
 * confidence, where a missing score counts as 0 and the first sentence wins ties. The reply echoes
 * lang and sessionId, and is a 400 when no nonblank sentence remains.
 */
final class VoiceAgent {

    Http.Reply query(Http.Call call) {
        if (!call.path.equals("/v1/query") || !"POST".equals(call.method)) {
            return Http.Reply.notFound(call);
        }
        if (!call.header("Authorization").matches("Bearer \\S+")) {
            return Http.Reply.json(401, answer(call, null, 401, "unauthorized"));
        }
        JsonObject request = call.json();
        JsonElement query = request.get("query");
        JsonArray confidence = request.has("confidence") && request.get("confidence").isJsonArray()
                ? request.getAsJsonArray("confidence") : new JsonArray();
        String sentence = null;
        if (query != null && query.isJsonArray()) {
            float best = -1;
            for (int i = 0; i < query.getAsJsonArray().size(); i++) {
                float score = i < confidence.size() ? confidence.get(i).getAsFloat() : 0;
                if (score > best) {
                    best = score;
                    sentence = query.getAsJsonArray().get(i).getAsString();
                }
            }
        } else if (query != null && query.isJsonPrimitive()) {
            sentence = query.getAsString();
        }
        if (sentence == null || sentence.trim().isEmpty()) {
            return Http.Reply.json(400, answer(call, null, 400, "bad_request"));
        }
        return Http.Reply.json(answer(call, sentence, 200, "success"));
    }

    private static JsonObject answer(Http.Call call, String sentence, int code, String errorType) {
        JsonObject json = new JsonObject();
        json.addProperty("id", UUID.randomUUID().toString());
        json.addProperty("lang", call.json().has("lang") ? call.json().get("lang").getAsString() : "fr");
        if (sentence != null) {
            JsonObject result = new JsonObject();
            result.addProperty("source", "agent");
            result.addProperty("resolvedQuery", sentence);
            result.addProperty("action", "input.unknown");
            result.addProperty("actionIncomplete", false);
            result.add("parameters", new JsonObject());
            result.add("contexts", new JsonArray());
            result.add("metadata", new JsonObject());
            JsonObject fulfillment = new JsonObject();
            fulfillment.addProperty("speech", "");
            result.add("fulfillment", fulfillment);
            result.addProperty("score", 1.0);
            json.add("result", result);
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("errorType", errorType);
        json.add("status", status);
        json.addProperty("sessionId", call.json().has("sessionId") ? call.json().get("sessionId").getAsString() : "");
        return json;
    }
}
