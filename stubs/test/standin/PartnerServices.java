/*
 * Part of the stand-in for the app's servers (see StandInServer): the partner services the app
 * calls: Target2Sell (recommendations, user rank, search sort, tracking), Youmiam (recipe cart),
 * the substitution token and lookups, and Storetail (ad tracking and ads).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PartnerServices {

    private final State state;

    PartnerServices(State state) {
        this.state = state;
    }

    private static Http.Reply error(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return Http.Reply.json(status, json);
    }

    private boolean knownT2sClient(String id) {
        for (JsonElement client : state.seed.getAsJsonArray("target2sellClients")) {
            if (client.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    // --- Target2Sell ---

    /**
     * reco host, POST /1.1/json/Q/<client>/fr/: for the products shown (iID, "a|b"), the other
     * products of their categories; with none shown, the shop's best sellers for the visitor's
     * segment. Only products the shop (setID) sells.
     */
    Http.Reply recommendations(Http.Call call) {
        String[] parts = call.path.split("/");
        if (!call.path.startsWith("/1.1/json/Q/") || parts.length < 5) {
            return Http.Reply.notFound(call);
        }
        if (!knownT2sClient(parts[4])) {
            return error(401, "unknown client");
        }
        JsonObject params = call.json();
        String visitor = string(params, "tID");
        state.seeVisitor(visitor, string(params, "uID"), string(params, "uEM"));
        int shopId = parseInt(string(params, "setID"));
        List<String> shown = new ArrayList<>();
        for (String cug : string(params, "iID").split("\\|")) {
            if (state.catalog.product(cug) != null) {
                shown.add(state.catalog.product(cug).cug);
            }
        }
        JsonArray items = new JsonArray();
        String title;
        if (shown.isEmpty()) {
            title = "Les meilleures ventes";
            for (String cug : state.ranking(shopId, state.visitorRank(visitor))) {
                items.add(item("bestsellers", cug));
                if (items.size() == 10) {
                    break;
                }
            }
        } else {
            title = "Vous aimerez aussi";
            for (Catalog.Product product : state.catalog.products.values()) {
                if (shown.contains(product.cug) || !state.sold(shopId, product.cug)) {
                    continue;
                }
                for (String cug : shown) {
                    if (state.catalog.product(cug).category.equals(product.category)) {
                        items.add(item("same_category", product.cug));
                        break;
                    }
                }
            }
        }
        JsonObject block = new JsonObject();
        block.addProperty("id", shown.isEmpty() ? "block_bestsellers" : "block_similar");
        block.addProperty("title", title);
        block.add("items", items);
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        JsonObject json = new JsonObject();
        json.addProperty("userId", visitor);
        json.add("blocks", blocks);
        return Http.Reply.json(json);
    }

    private static JsonObject item(String algorithm, String cug) {
        JsonObject item = new JsonObject();
        item.addProperty("algorithm", algorithm);
        item.addProperty("externalID", cug);
        return item;
    }

    /** api host: GET /user/indexes/<visitor> (the segment rank) and POST /user/sort/<visitor>. */
    Http.Reply userApi(Http.Call call) {
        if (!knownT2sClient(call.header("t2s-customer-id"))) {
            return error(401, "unknown client");
        }
        if (call.path.startsWith("/user/indexes/")) {
            String visitor = call.path.substring("/user/indexes/".length());
            JsonObject json = new JsonObject();
            json.addProperty("rank", "rank" + state.visitorRank(visitor));
            return Http.Reply.json(json);
        }
        if (call.path.startsWith("/user/sort/")) {
            String visitor = call.path.substring("/user/sort/".length());
            JsonObject body = call.json();
            state.seeVisitor(visitor, null, string(body, "uEM"));
            List<String> ranking = state.ranking(parseInt(string(body, "setID")), state.visitorRank(visitor));
            List<String> ids = new ArrayList<>();
            if (body.has("productIds")) {
                for (JsonElement id : body.getAsJsonArray("productIds")) {
                    ids.add(id.getAsString());
                }
            }
            ids.sort((a, b) -> Integer.compare(position(ranking, a), position(ranking, b)));
            JsonObject json = new JsonObject();
            json.add("productIds", State.strings(ids));
            return Http.Reply.json(json);
        }
        return Http.Reply.notFound(call);
    }

    private static int position(List<String> ranking, String cug) {
        int index = ranking.indexOf(cug);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    /**
     * serv-api host, POST /1.1/json/T/t: records the event; the visitor's A/B group (from its id)
     * and when it was first seen.
     */
    Http.Reply tracking(Http.Call call) {
        if (!call.path.equals("/1.1/json/T/t")) {
            return Http.Reply.notFound(call);
        }
        String visitor = call.param("tID");
        state.seeVisitor(visitor, call.param("uID"), call.param("uEM"));
        state.trackingEvents.add(new LinkedHashMap<>(call.params));
        JsonObject json = new JsonObject();
        json.addProperty("abDisplay", Math.floorMod(visitor.toLowerCase(Locale.ROOT).hashCode(), 2) == 0);
        Instant first = state.visitorFirstSeen.get(visitor.toLowerCase(Locale.ROOT));
        json.addProperty("abDate", first == null ? Instant.now().toEpochMilli() : first.toEpochMilli());
        return Http.Reply.json(json);
    }

    // --- Youmiam ---

    /** GET /api/external/cart.json?id=<recipe>: the recipe and, per ingredient, the products that fit it. */
    Http.Reply youmiam(Http.Call call) {
        if (!call.path.equals("/api/external/cart.json")) {
            return Http.Reply.notFound(call);
        }
        if (call.param("apikey").isEmpty()) {
            return error(401, "missing apikey");
        }
        for (JsonElement element : state.seed.getAsJsonArray("recipes")) {
            JsonObject recipe = element.getAsJsonObject();
            if (!recipe.get("id").getAsString().equals(call.param("id"))) {
                continue;
            }
            JsonArray cart = new JsonArray();
            for (JsonElement ingredientElement : recipe.getAsJsonArray("ingredients")) {
                JsonObject ingredient = ingredientElement.getAsJsonObject();
                JsonArray choices = new JsonArray();
                for (JsonElement cug : ingredient.getAsJsonArray("cugs")) {
                    Catalog.Product product = state.catalog.product(cug.getAsString());
                    JsonObject choice = new JsonObject();
                    choice.addProperty("value", ingredient.get("quantity").getAsInt());
                    choice.addProperty("ean", product == null || product.ean == null ? "" : product.ean);
                    choice.addProperty("cug", cug.getAsString());
                    choices.add(choice);
                }
                cart.add(choices);
            }
            JsonObject summary = new JsonObject();
            summary.add("id", recipe.get("id"));
            summary.add("name", recipe.get("name"));
            summary.addProperty("picture", "https://media.example/recipes/" + recipe.get("id").getAsString() + ".jpg");
            JsonArray recipes = new JsonArray();
            recipes.add(summary);
            JsonObject json = new JsonObject();
            json.add("servings", recipe.get("servings"));
            json.add("recipes", recipes);
            json.add("cart", cart);
            return Http.Reply.json(json);
        }
        return error(404, "unknown recipe");
    }

    // --- substitution ---

    /** auth host, POST /auth/v1/token: a bearer token valid one hour for the known client. */
    Http.Reply substitutionToken(Http.Call call) {
        if (!call.path.equals("/auth/v1/token")) {
            return Http.Reply.notFound(call);
        }
        JsonObject body = call.json();
        JsonObject client = state.seed.getAsJsonObject("substitutionClient");
        if (!"client_credentials".equals(string(body, "grant_type"))
                || !client.get("client_id").getAsString().equals(string(body, "client_id"))
                || !client.get("client_secret").getAsString().equals(string(body, "client_secret"))) {
            return error(401, "invalid_client");
        }
        String token = state.randomHex(20);
        state.partnerTokens.put(token, Instant.now().plus(Duration.ofHours(1)));
        JsonObject json = new JsonObject();
        json.addProperty("access_token", token);
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", 3600);
        return Http.Reply.json(json);
    }

    /**
     * merch host: by EAN (bearer token needed): "base" = the product's substitutes the store sells
     * and has in stock, "equivalents" = the other products of its category the store sells and has
     * in stock; by cug: "equivalents" = its substitutes, then the rest of its category. 404 for a
     * product not in the catalogue.
     */
    Http.Reply substitution(Http.Call call) {
        Catalog.Product product;
        int storeId;
        boolean byEan = call.path.equals("/merch/v1/productreference/substitution/productinstore");
        if (byEan) {
            String authorization = call.header("Authorization");
            Instant end = authorization.startsWith("Bearer ") ? state.partnerTokens.get(authorization.substring(7).trim()) : null;
            if (end == null || end.isBefore(Instant.now())) {
                return error(401, "invalid token");
            }
            product = state.catalog.product(state.catalog.cugByEan.get(call.param("filter_productreference_value")));
            storeId = call.intParam("filter_store_shortid", 0);
        } else if (call.path.equals("/merch/v1/productinshop/substitution/productinstore")) {
            product = state.catalog.product(call.param("productinshop_shortidout"));
            storeId = call.intParam("store_shortid", 0);
        } else {
            return Http.Reply.notFound(call);
        }
        if (product == null) {
            return error(404, "unknown product");
        }
        List<String> substitutes = new ArrayList<>();
        JsonObject seeded = state.seed.getAsJsonObject("substitutes");
        if (seeded.has(product.cug)) {
            for (JsonElement cug : seeded.getAsJsonArray(product.cug)) {
                if (available(storeId, cug.getAsString())) {
                    substitutes.add(cug.getAsString());
                }
            }
        }
        List<String> equivalents = new ArrayList<>();
        for (Catalog.Product other : state.catalog.products.values()) {
            if (other != product && other.category.equals(product.category) && available(storeId, other.cug)
                    && !substitutes.contains(other.cug)) {
                equivalents.add(other.cug);
            }
        }
        JsonObject data = new JsonObject();
        if (byEan) {
            data.add("base", instances(substitutes));
            data.add("equivalents", instances(equivalents));
        } else {
            List<String> all = new ArrayList<>(substitutes);
            all.addAll(equivalents);
            data.add("base", new JsonArray());
            data.add("equivalents", instances(all));
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return Http.Reply.json(json);
    }

    private boolean available(int storeId, String cug) {
        return state.sold(storeId, cug) && state.stock(storeId, cug) > 0;
    }

    private static JsonArray instances(List<String> cugs) {
        JsonArray array = new JsonArray();
        for (String cug : cugs) {
            JsonObject instantiates = new JsonObject();
            instantiates.addProperty("shortIdOut", cug);
            JsonObject entry = new JsonObject();
            entry.add("instantiates", instantiates);
            array.add(entry);
        }
        return array;
    }

    // --- Storetail ---

    /**
     * GET or POST /x?ta=<event>&rp=<page>&rs=<shop>...: every event is recorded; a "lod" (load)
     * answers the campaigns of the page (for "recherche", of the searched words, rk) whose
     * products the shop sells and has in stock, the others as unexposed.
     */
    Http.Reply storetail(Http.Call call) {
        if (!call.path.equals("/x")) {
            return Http.Reply.notFound(call);
        }
        Map<String, String> event = new LinkedHashMap<>(call.query);
        if (!call.bodyText().isEmpty()) {
            event.put("bk", call.bodyText().startsWith("bk=") ? call.bodyText().substring(3) : call.bodyText());
        }
        state.trackingEvents.add(event);
        JsonObject placements = new JsonObject();
        JsonObject unexposed = new JsonObject();
        if ("lod".equals(call.param("ta"))) {
            String page = Catalog.plain(call.param("rp")).replace(' ', '-');
            List<String> searched = Catalog.words(call.param("rk").replace('_', ' '));
            int shopId = call.intParam("rs", 0);
            JsonArray butterflies = new JsonArray();
            for (JsonElement element : state.seed.getAsJsonArray("campaigns")) {
                JsonObject campaign = element.getAsJsonObject();
                if (!onPage(campaign, page, searched)) {
                    continue;
                }
                String id = campaign.get("id").getAsString();
                String placement = campaign.get("placement").getAsString();
                boolean available = false;
                for (JsonElement cug : campaign.getAsJsonArray("products")) {
                    available |= available(shopId, cug.getAsString());
                }
                JsonObject creative = new JsonObject();
                creative.addProperty("tb", id);
                creative.addProperty("to", "o" + id);
                creative.addProperty("tc", "c" + id);
                creative.addProperty("ti", "i" + id);
                if (!available) {
                    creative.add("re", Http.array(placement));
                    unexposed.add(id, creative);
                    continue;
                }
                creative.add("values", campaign.getAsJsonObject("values").deepCopy());
                if ("MBF".equals(placement)) {
                    butterflies.add(creative);
                } else if (!placements.has(placement)) {
                    placements.add(placement, creative);
                }
            }
            if (butterflies.size() > 0) {
                placements.add("MBF", butterflies);
            }
        }
        JsonObject creatives = new JsonObject();
        creatives.add("placements", placements);
        creatives.add("data", new JsonObject());
        creatives.add("unexposed", unexposed);
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        json.addProperty("vuid", call.param("vf"));
        json.add("creatives", creatives);
        return Http.Reply.json(json);
    }

    private static boolean onPage(JsonObject campaign, String page, List<String> searched) {
        for (JsonElement element : campaign.getAsJsonArray("pages")) {
            String wanted = element.getAsString();
            if (!(page.equals(wanted) || page.startsWith(wanted + "-") || page.contains("-" + wanted))) {
                continue;
            }
            if (!"recherche".equals(wanted) || !campaign.has("keywords")) {
                return true;
            }
            for (JsonElement keyword : campaign.getAsJsonArray("keywords")) {
                if (searched.contains(keyword.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
