/*
 * Part of the stand-in for the app's servers (see StandInServer): one request as the handlers see
 * it (host, path, query and form parameters, body) and the answer they give.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** A request. Query and form parameters are merged into params (form values win). */
    static final class Call {
        final String method;
        final String host;
        /** The path with repeated slashes collapsed, e.g. "//wsRest/motifAvis" -> "/wsRest/motifAvis". */
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;
        private JsonElement json;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            String name = hostHeader == null ? "" : hostHeader.trim().toLowerCase(Locale.ROOT);
            host = name.startsWith("[") || name.indexOf(':') < 0 ? name : name.substring(0, name.indexOf(':'));
            // From the request target itself: java.net.URI reads "//wsRest/x" as a host and a path.
            String target = utf8(exchange.getRequestURI().toString()).replaceFirst("^[a-zA-Z]+://[^/]*", "");
            String rawPath = target.replaceFirst("[?#].*$", "");
            path = decode((rawPath.isEmpty() ? "/" : rawPath).replace("+", "%2B")).replaceAll("/{2,}", "/");
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
            parseForm(utf8(exchange.getRequestURI().getRawQuery()), query);
            params.putAll(query);
            // Some calls send two Content-Type values (e.g. "application/www-url-encoded" as well).
            java.util.List<String> types = headers.get("Content-Type");
            if (types != null && String.join(" ", types).toLowerCase(Locale.ROOT).matches(".*url-?encoded.*")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or an empty object when it is not one. */
        JsonObject json() {
            if (json == null) {
                try {
                    json = JsonParser.parseString(bodyText());
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
                if (!json.isJsonObject()) {
                    json = new JsonObject();
                }
            }
            return json.getAsJsonObject();
        }
    }

    /** An answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** JSON in UTF-8, declared so (Volley reads ISO-8859-1 when no charset is given). */
        static Reply json(JsonElement json) {
            return json(200, json);
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String text) {
            return new Reply(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return text(200, "text/html; charset=utf-8", html);
        }

        static Reply notFound(Call call) {
            JsonObject json = new JsonObject();
            json.addProperty("error", "not found");
            json.addProperty("path", call.path);
            return json(404, json);
        }
    }

    /** A JSON array of strings, numbers, booleans, JSON elements or nulls. */
    static com.google.gson.JsonArray array(Object... values) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (Object value : values) {
            if (value == null) {
                array.add(com.google.gson.JsonNull.INSTANCE);
            } else if (value instanceof JsonElement) {
                array.add((JsonElement) value);
            } else if (value instanceof Number) {
                array.add((Number) value);
            } else if (value instanceof Boolean) {
                array.add((Boolean) value);
            } else {
                array.add(value.toString());
            }
        }
        return array;
    }

    /** Escapes text for HTML. */
    static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    static String toJson(JsonElement json) {
        return new GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(json);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(decode(key), decode(value));
        }
    }

    /**
     * The request line is read as ISO-8859-1: a URL sent with raw (not percent-encoded) UTF-8 bytes,
     * as the app's unencoded suggestion keyword, is read back as UTF-8.
     */
    static String utf8(String raw) {
        if (raw == null || !raw.matches("(?s).*[\\u0080-\\u00FF].*")) {
            return raw;
        }
        String text = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return text.contains("\uFFFD") ? raw : text;
    }

    /** URL-decodes as UTF-8; text that is not well encoded is kept as it is. */
    static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int length; (length = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, length);
        }
        return bytes.toByteArray();
    }
}
