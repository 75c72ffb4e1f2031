/*
 * Part of the stand-in for the app's servers (see StandInServer): the drive web service at
 * Config's BASE_URL (ws/..., wsRest/..., stockout/...) and the pages its WebViews load
 * (passageDeCommande, finalisationDeCommande, Prehome, CaracteristiquesArticle, AvisArticle,
 * informations). Answers are in the shapes the app's parsers read (reference/data-layer.md 1.A).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DriveService {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("EEEE d MMMM 'à' HH'h'mm", Locale.FRENCH);
    private static final Pattern HOURS = Pattern.compile("(\\d{1,2})h(\\d{2})\\D+(\\d{1,2})h(\\d{2})");
    private static final Pattern HOUR = Pattern.compile("(\\d{1,2})h(\\d{2})");

    private final State state;
    private final CouponService coupons;

    DriveService(State state) {
        this.state = state;
        this.coupons = new CouponService(state);
    }

    Http.Reply handle(Http.Call call) {
        String path = call.path;
        switch (path) {
            case "/ws/login": return login(call);
            case "/ws/CatchCart": return catchCart(call);
            case "/ws/ChangeQuantitiesV2": return changeQuantities(call);
            case "/ws/SendCart": return sendCart(call);
            case "/ws/CleanCart": return cleanCart(call);
            case "/wsRest/getRemise": return discount(call);
            case "/ws/listOfLists": return listOfLists(call);
            case "/ws/DetailOfLists": return detailOfLists(call);
            case "/ws/MakeListWithCart": return makeList(call);
            case "/ws/editList": return editList(call);
            case "/ws/deleteLists": return deleteLists(call);
            case "/ws/listOfOrders": return listOfOrders(call);
            case "/ws/DetailOfOrders": return detailOfOrders(call);
            case "/ws/DetailOfFavouriteList": return topCart(call);
            case "/ws/NextSlot": return nextSlot(call);
            case "/wsRest/search": return search(call);
            case "/ws/AutoSuggestMobile": return suggest(call);
            case "/wsRest/ResetPassword": return resetPassword(call);
            case "/wsRest/ModifyPassword": return modifyPassword(call);
            case "/wsRest/motifAvis": return ratingReasons();
            case "/wsRest/newAvis": return newRating(call);
            case "/passageDeCommande": return checkoutPage(call);
            case "/finalisationDeCommande": return placeOrderPage(call);
            case "/Prehome": return prehomePage(call);
            case "/CaracteristiquesArticle": return productPage(call);
            case "/AvisArticle": return reviewsPage(call);
            case "/informations": return Pages.page("Informations",
                    "<h2>Questions fréquentes</h2><p>Commandez en ligne, retirez vos courses au drive au créneau choisi.</p>"
                            + "<h2>Conditions générales de vente</h2><p>Les prix sont ceux du drive choisi au moment de la commande.</p>"
                            + "<p><a href=\"#retour\">Retour</a></p>");
            default:
                break;
        }
        if (path.startsWith("/stockout/STOCKOUT_")) {
            return stockout(call, path.substring("/stockout/STOCKOUT_".length()));
        }
        if (path.startsWith("/services/clicMediaRestWebService/")) {
            return coupons.handle(call, path.substring("/services/clicMediaRestWebService/".length()));
        }
        return Http.Reply.notFound(call);
    }

    // --- session ---

    static Http.Reply ok() {
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        return Http.Reply.json(json);
    }

    static Http.Reply nok(String errorCode) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "nok");
        json.addProperty("errorCode", errorCode);
        return Http.Reply.json(json);
    }

    /** The answer for a user id and token that match no live session. */
    static Http.Reply authError() {
        JsonObject json = new JsonObject();
        json.addProperty("status", "AuthenticateError");
        json.addProperty("errorCode", "AuthenticateError");
        return Http.Reply.json(json);
    }

    /** The account of the call's userId and token; a valid shopId parameter becomes its shop. */
    private State.Account auth(Http.Call call) {
        State.Account account = state.sessionAccount(call.param("userId"), call.param("token"));
        if (account != null) {
            int shop = call.intParam("shopId", 0);
            if (state.catalog.stores.containsKey(shop)) {
                account.shopId = shop;
            }
        }
        return account;
    }

    private Http.Reply login(Http.Call call) {
        State.Account account = state.accountByEmail(call.param("login"));
        String password = call.param("password");
        dropEndedReset(account);
        boolean temporary = account != null && account.temporaryPassword != null && account.temporaryPassword.equals(password);
        if (account == null || !(account.password.equals(password) || temporary)) {
            return nok("AUTH_ERROR");
        }
        if (account.burnt) {
            return nok("BURNT_ACCOUNT_ERROR");
        }
        if (account.temporaryPassword != null) {
            return nok("PASSWORD_UPDATING");
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        json.addProperty("userId", account.userId);
        json.addProperty("name", account.name);
        json.addProperty("surname", account.surname);
        json.addProperty("title", account.title);
        json.addProperty("shopId", account.shopId);
        json.addProperty("token", state.openSession(account));
        return Http.Reply.json(json);
    }

    private void dropEndedReset(State.Account account) {
        if (account != null && account.temporaryPassword != null && account.temporaryPasswordEnd.isBefore(Instant.now())) {
            account.temporaryPassword = null;
            account.temporaryPasswordEnd = null;
        }
    }

    // --- cart ---

    private Http.Reply catchCart(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        JsonArray products = new JsonArray();
        for (Map.Entry<String, Integer> line : account.cart.entrySet()) {
            // The cart at the account's store, as the calls below keep it: within its stock.
            int quantity = state.inStock(account.shopId, line.getKey(), line.getValue());
            if (quantity <= 0) {
                continue;
            }
            JsonObject product = new JsonObject();
            product.add(line.getKey(), Http.array(quantity, state.price(account.shopId, line.getKey())));
            products.add(product);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        json.add("products", products);
        return Http.Reply.json(json);
    }

    /**
     * Sets each posted quantity ("android,cug,quantity" entries): "ok" when set, the stock when the
     * quantity was more than the shop's stock (the cart then holds the stock, 0 removes), "nok"
     * for a product the shop does not sell (removed).
     */
    private Http.Reply changeQuantities(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        String[] tokens = call.param("cugs").split("[;,]");
        JsonArray infos = new JsonArray();
        for (int i = 0; i + 2 < tokens.length; i++) {
            if (!"android".equalsIgnoreCase(tokens[i].trim())) {
                continue;
            }
            String cug = tokens[i + 1].trim();
            int quantity;
            try {
                quantity = Integer.parseInt(tokens[i + 2].trim());
            } catch (NumberFormatException e) {
                quantity = -1;
            }
            i += 2;
            String status;
            if (quantity < 0 || !state.sold(account.shopId, cug)) {
                account.cart.remove(cug);
                quantity = 0;
                status = "nok";
            } else {
                int stock = state.stock(account.shopId, cug);
                status = "ok";
                if (quantity > stock) {
                    quantity = Math.max(stock, 0);
                    status = String.valueOf(quantity);
                }
                if (quantity == 0) {
                    account.cart.remove(cug);
                } else {
                    account.cart.put(cug, quantity);
                }
            }
            infos.add(Http.array(cug, quantity, state.price(account.shopId, cug), status));
        }
        JsonObject json = new JsonObject();
        json.add("infos", infos);
        return Http.Reply.json(json);
    }

    /** The older call: the whole cart as "cug:quantity:android" entries. */
    private Http.Reply sendCart(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        account.cart.clear();
        for (String entry : call.param("cugs").split(";")) {
            String[] fields = entry.split(":");
            if (fields.length >= 2) {
                try {
                    int quantity = state.inStock(account.shopId, fields[0].trim(), Integer.parseInt(fields[1].trim()));
                    if (quantity > 0) {
                        account.cart.put(fields[0].trim(), quantity);
                    }
                } catch (NumberFormatException ignored) {
                    // an entry without a quantity is left out
                }
            }
        }
        return ok();
    }

    private Http.Reply cleanCart(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        account.cart.clear();
        return ok();
    }

    /**
     * The immediate discounts of a basket: for a product with remise_immediate and quantite_promo
     * n, every n-th unit is half price. errorCode 1: unknown customer or store; 2: the store has
     * no mini-basket discount.
     */
    private Http.Reply discount(Http.Call call) {
        JsonObject basket = call.json().has("discountRequest")
                ? call.json().getAsJsonObject("discountRequest").getAsJsonObject("basketRequest") : new JsonObject();
        String customer = basket.has("customerId") ? basket.get("customerId").getAsString() : "";
        int store = basket.has("storeId") ? basket.get("storeId").getAsInt() : 0;
        Catalog.Store shop = state.catalog.stores.get(store);
        int errorCode = !state.accounts.containsKey(customer) || shop == null ? 1 : shop.miniBasket ? 0 : 2;
        JsonArray items = new JsonArray();
        if (errorCode == 0 && basket.has("basketItemsRequest")) {
            for (JsonElement element : basket.getAsJsonArray("basketItemsRequest")) {
                JsonObject item = element.getAsJsonObject();
                String cug = item.get("cug").getAsString();
                int quantity = item.get("itemQuantity").getAsInt();
                Catalog.Product product = state.catalog.product(cug);
                if (product == null || !state.sold(store, cug)) {
                    continue;
                }
                int price = state.price(store, cug);
                int reduction = product.immediateDiscount && product.promoQuantity > 0
                        ? (quantity / product.promoQuantity) * (price / 2) : 0;
                JsonObject line = new JsonObject();
                line.addProperty("cug", cug);
                line.addProperty("itemQuantity", quantity);
                line.addProperty("itemPrice", price * quantity);
                line.addProperty("itemReduction", reduction);
                items.add(line);
            }
        }
        JsonObject itemsResponse = new JsonObject();
        itemsResponse.add("basketItemsResponse", items);
        JsonObject basketResponse = new JsonObject();
        basketResponse.add("basketItemsResponse", itemsResponse);
        JsonObject response = new JsonObject();
        response.addProperty("errorCode", errorCode);
        response.addProperty("temporisationTime", 0);
        response.add("basketResponse", basketResponse);
        JsonObject json = new JsonObject();
        json.add("discountResponse", response);
        return Http.Reply.json(json);
    }

    // --- lists ---

    private Http.Reply listOfLists(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        JsonArray lists = new JsonArray();
        for (State.ShopList list : sortedLists(account)) {
            lists.add(Http.array(list.order, list.id, list.name, list.updateDate));
        }
        JsonObject json = new JsonObject();
        json.add("lists", lists);
        return Http.Reply.json(json);
    }

    private Http.Reply detailOfLists(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        List<String> ids = List.of(call.param("lists").split("[;,]"));
        JsonArray lists = new JsonArray();
        for (State.ShopList list : sortedLists(account)) {
            if (!ids.contains(list.id)) {
                continue;
            }
            JsonArray products = new JsonArray();
            int order = 1;
            for (Map.Entry<String, Integer> product : list.products.entrySet()) {
                products.add(Http.array(order++, product.getKey(), product.getValue()));
            }
            lists.add(Http.array(list.id, list.name, list.updateDate, list.order, products));
        }
        JsonObject json = new JsonObject();
        json.add("lists", lists);
        return Http.Reply.json(json);
    }

    private static List<State.ShopList> sortedLists(State.Account account) {
        List<State.ShopList> lists = new ArrayList<>(account.lists);
        lists.sort((a, b) -> Integer.compare(a.order, b.order));
        return lists;
    }

    private State.ShopList list(State.Account account, String id) {
        for (State.ShopList list : account.lists) {
            if (list.id.equals(id)) {
                return list;
            }
        }
        return null;
    }

    /** A new list named "nom" holding the posted "cug:quantity" entries. */
    private Http.Reply makeList(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        String name = call.param("nom").trim();
        if (name.isEmpty()) {
            return nok("EMPTY_NAME");
        }
        for (State.ShopList other : account.lists) {
            if (other.name.equalsIgnoreCase(name)) {
                return nok("LIST_NAME_EXISTS");
            }
        }
        State.ShopList list = state.newList(account, name);
        applyListEntries(list, call.param("cugs"));
        return ok();
    }

    /** Adds ("cug:1") or removes ("cug:-1") products of a list. */
    private Http.Reply editList(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        State.ShopList list = list(account, call.param("listId"));
        if (list == null) {
            return nok("UNKNOWN_LIST");
        }
        applyListEntries(list, call.param("cugs"));
        state.touch(list);
        return ok();
    }

    private void applyListEntries(State.ShopList list, String entries) {
        for (String entry : entries.split(";")) {
            String[] fields = entry.split(":");
            if (fields.length < 2 || state.catalog.product(fields[0].trim()) == null) {
                continue;
            }
            int delta;
            try {
                delta = Integer.parseInt(fields[1].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            String cug = fields[0].trim();
            int quantity = list.products.getOrDefault(cug, 0) + delta;
            if (quantity > 0) {
                list.products.put(cug, quantity);
            } else {
                list.products.remove(cug);
            }
        }
    }

    private Http.Reply deleteLists(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        List<String> ids = List.of(call.param("listIds").split("[;,]"));
        account.lists.removeIf(list -> ids.contains(list.id));
        return ok();
    }

    // --- orders ---

    /** 1 in progress, 2 being prepared (within the preparation time of the withdrawal), 3 withdrawn, 4 cancelled. */
    private int status(State.Order order, Instant now) {
        if (order.cancelled != null) {
            return 4;
        }
        if (!order.withdraw.isAfter(now)) {
            return 3;
        }
        return order.withdraw.minus(preparation()).isAfter(now) ? 1 : 2;
    }

    /** When the order's status last changed. */
    private String updateDate(State.Order order, Instant now) {
        Instant changed;
        switch (status(order, now)) {
            case 4: changed = order.cancelled; break;
            case 3: changed = order.withdraw; break;
            case 2: changed = order.withdraw.minus(preparation()); break;
            default: changed = order.placed; break;
        }
        return STAMP.format(changed.atZone(state.zone));
    }

    private Duration preparation() {
        return Duration.ofHours(state.seed.getAsJsonObject("slots").get("preparationHours").getAsInt());
    }

    private List<State.Order> sortedOrders(State.Account account) {
        List<State.Order> orders = new ArrayList<>(account.orders);
        orders.sort((a, b) -> Integer.compare(b.number, a.number));
        return orders;
    }

    private Http.Reply listOfOrders(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        Instant now = Instant.now();
        JsonArray orders = new JsonArray();
        for (State.Order order : sortedOrders(account)) {
            int status = status(order, now);
            orders.add(Http.array(order.number, order.id, DAY.format(order.placed.atZone(state.zone)), order.total(),
                    String.valueOf(order.shopId), status, status == 1 ? "O" : "N", order.payingMode,
                    DAY.format(order.withdraw.atZone(state.zone)), order.itemCount(), updateDate(order, now)));
        }
        JsonObject json = new JsonObject();
        json.add("orders", orders);
        return Http.Reply.json(json);
    }

    private Http.Reply detailOfOrders(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        List<String> ids = List.of(call.param("orders").split("[;,]"));
        Instant now = Instant.now();
        JsonArray orders = new JsonArray();
        for (State.Order order : sortedOrders(account)) {
            if (!ids.contains(order.id)) {
                continue;
            }
            JsonArray lines = new JsonArray();
            int number = 1;
            for (State.OrderLine line : order.lines) {
                lines.add(Http.array(number++, line.cug, line.quantity));
            }
            int total = order.total();
            // Field 15, the amount paid by card: the total when paid online, nothing when paid at the drive.
            double byCard = "CB en ligne".equals(order.payingMode) ? total : 0.0;
            orders.add(Http.array(order.number, order.id, updateDate(order, now), "", total, order.payingMode,
                    DAY.format(order.placed.atZone(state.zone)), DAY.format(order.withdraw.atZone(state.zone)),
                    String.valueOf(order.shopId), status(order, now) == 1 ? "O" : "N",
                    (double) total, 0.0, 0.0, "", 0.0, byCard, "", 0.0, order.cardType, (double) total,
                    order.itemCount(), lines));
        }
        JsonObject json = new JsonObject();
        json.add("orders", orders);
        return Http.Reply.json(json);
    }

    /**
     * The user's usual products: those of the most orders first (cancelled ones left out), each
     * with its average quantity per order.
     */
    private Http.Reply topCart(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        Map<String, int[]> usage = new LinkedHashMap<>();
        for (State.Order order : account.orders) {
            if (order.cancelled == null) {
                for (State.OrderLine line : order.lines) {
                    int[] counts = usage.computeIfAbsent(line.cug, cug -> new int[2]);
                    counts[0]++;
                    counts[1] += line.quantity;
                }
            }
        }
        List<String> cugs = new ArrayList<>(usage.keySet());
        cugs.sort((a, b) -> {
            int byOrders = Integer.compare(usage.get(b)[0], usage.get(a)[0]);
            int byQuantity = Integer.compare(usage.get(b)[1], usage.get(a)[1]);
            return byOrders != 0 ? byOrders : byQuantity != 0 ? byQuantity : a.compareTo(b);
        });
        JsonArray list = new JsonArray();
        for (int i = 0; i < cugs.size(); i++) {
            int[] counts = usage.get(cugs.get(i));
            list.add(Http.array(i + 1, cugs.get(i), Math.max(1, Math.round((float) counts[1] / counts[0]))));
        }
        JsonObject json = new JsonObject();
        json.add("list", list);
        return Http.Reply.json(json);
    }

    // --- store ---

    private Http.Reply nextSlot(Http.Call call) {
        int shopId = call.intParam("shopId", 0);
        Catalog.Store store = state.catalog.stores.get(shopId);
        if (store == null) {
            return nok("UNKNOWN_SHOP");
        }
        List<Instant> slots = freeSlots(store, 1);
        if (store.status == 2 || slots.isEmpty()) {
            return nok("NO_SLOT");
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        json.addProperty("date", slots.get(0).toEpochMilli());
        return Http.Reply.json(json);
    }

    /**
     * The next free withdrawal slots (one hour each) of a store: from the preparation time on,
     * within the opening hours (Monday to Saturday, and Sunday when the store gives Sunday hours),
     * with fewer orders to withdraw than the slot capacity. None for a closed store.
     */
    List<Instant> freeSlots(Catalog.Store store, int count) {
        List<Instant> slots = new ArrayList<>();
        if (store.status == 2) {
            return slots;
        }
        Matcher week = HOURS.matcher(store.hours);
        Matcher sundayOpen = HOUR.matcher(store.sundayOpening);
        Matcher sundayClose = HOUR.matcher(store.sundayClosing);
        if (!week.find()) {
            return slots;
        }
        LocalTime open = time(week, 1);
        LocalTime close = time(week, 3);
        LocalTime sundayFrom = sundayOpen.find() ? time(sundayOpen, 1) : null;
        LocalTime sundayTo = sundayClose.find() ? time(sundayClose, 1) : null;
        int capacity = state.seed.getAsJsonObject("slots").get("capacityPerHour").getAsInt();
        Map<Instant, Integer> booked = new HashMap<>();
        for (State.Order order : state.allOrders()) {
            if (order.shopId == store.id && order.cancelled == null) {
                booked.merge(order.withdraw, 1, Integer::sum);
            }
        }
        ZonedDateTime slot = Instant.now().plus(preparation()).atZone(state.zone).truncatedTo(ChronoUnit.HOURS).plusHours(1);
        for (int i = 0; i < 24 * 14 && slots.size() < count; i++, slot = slot.plusHours(1)) {
            boolean sunday = slot.getDayOfWeek() == DayOfWeek.SUNDAY;
            LocalTime from = sunday ? sundayFrom : open;
            LocalTime to = sunday ? sundayTo : close;
            LocalTime start = slot.toLocalTime();
            if (from == null || to == null || start.isBefore(from) || start.plusHours(1).isAfter(to)) {
                continue;
            }
            if (booked.getOrDefault(slot.toInstant(), 0) < capacity) {
                slots.add(slot.toInstant());
            }
        }
        return slots;
    }

    /** The time of "8h30" found by a matcher, from its group "hour" on. */
    private static LocalTime time(Matcher matcher, int hour) {
        return LocalTime.of(Integer.parseInt(matcher.group(hour)), Integer.parseInt(matcher.group(hour + 1)));
    }

    private Http.Reply stockout(Http.Call call, String shop) {
        int shopId;
        try {
            shopId = Integer.parseInt(shop.trim());
        } catch (NumberFormatException e) {
            return Http.Reply.notFound(call);
        }
        if (!state.catalog.stores.containsKey(shopId)) {
            return Http.Reply.notFound(call);
        }
        JsonArray cugs = new JsonArray();
        for (Catalog.Product product : state.catalog.products.values()) {
            if (state.sold(shopId, product.cug) && state.stock(shopId, product.cug) <= 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty(product.cug, 0);
                cugs.add(entry);
            }
        }
        JsonObject json = new JsonObject();
        json.add("cugs", cugs);
        return Http.Reply.json(json);
    }

    // --- search ---

    private static final java.util.Set<String> STOP_WORDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "je", "j", "le", "la", "les", "l", "un", "une", "des", "du", "de", "d", "au", "aux", "et", "pour"));

    /**
     * Code 4 with the deep link of a keyword that has one; else code 0 with the products of the
     * shop whose words start with every word of the keyword that the shop's products have (ordered
     * by the t2sRank segment's ranking when given, else by how many words match the name), or code
     * 2 for none.
     */
    private Http.Reply search(Http.Call call) {
        State.Account account = null;
        if (!call.param("userId").isEmpty()) {
            account = auth(call);
            if (account == null) {
                return authError();
            }
        }
        // The app URL-encodes the keyword before the form encoding.
        String keyword = Http.decode(call.param("keyword"));
        int shopId = call.intParam("shopId", account == null ? 0 : account.shopId);
        JsonObject json = new JsonObject();
        JsonObject deepLinks = state.seed.getAsJsonObject("searchDeepLinks");
        for (Map.Entry<String, JsonElement> link : deepLinks.entrySet()) {
            if (Catalog.plain(link.getKey()).equals(Catalog.plain(keyword))) {
                json.addProperty("returnCode", 4);
                json.addProperty("deeplink", link.getValue().getAsString());
                return Http.Reply.json(json);
            }
        }
        // A spoken or typed sentence ("je cherche du lait"): French stop words and the words no
        // product of the shop has are left out, as a search engine leaves out what it does not index.
        List<String> words = new ArrayList<>();
        for (String word : Catalog.words(keyword)) {
            if (!STOP_WORDS.contains(word) && !matching(shopId, java.util.Collections.singletonList(word)).isEmpty()) {
                words.add(word);
            }
        }
        List<String> found = matching(shopId, words);
        if (found.isEmpty()) {
            json.addProperty("returnCode", 2);
            return Http.Reply.json(json);
        }
        String rank = call.param("t2sRank");
        if (rank.startsWith("rank")) {
            List<String> ranking = state.ranking(shopId, parseInt(rank.substring(4)));
            found.sort((a, b) -> Integer.compare(ranking.indexOf(a), ranking.indexOf(b)));
        } else {
            found.sort((a, b) -> {
                int byName = Integer.compare(nameMatches(b, words), nameMatches(a, words));
                return byName != 0 ? byName : state.catalog.product(a).name.compareTo(state.catalog.product(b).name);
            });
        }
        JsonArray cugs = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            cugs.add(Http.array(i + 1, found.get(i)));
        }
        json.addProperty("returnCode", 0);
        json.add("cugs", cugs);
        return Http.Reply.json(json);
    }

    /** Up to 5 products of the shop matching the typed words, in the shop's ranking. */
    private Http.Reply suggest(Http.Call call) {
        int shopId = call.intParam("shopId", 0);
        List<String> found = matching(shopId, Catalog.words(call.param("keyword")));
        List<String> ranking = state.ranking(shopId, 0);
        found.sort((a, b) -> Integer.compare(ranking.indexOf(a), ranking.indexOf(b)));
        JsonArray cugs = new JsonArray();
        for (int i = 0; i < found.size() && i < 5; i++) {
            cugs.add(Http.array(i + 1, found.get(i)));
        }
        JsonObject json = new JsonObject();
        json.add("cugs", cugs);
        return Http.Reply.json(json);
    }

    private List<String> matching(int shopId, List<String> words) {
        List<String> found = new ArrayList<>();
        if (words.isEmpty()) {
            return found;
        }
        for (Catalog.Product product : state.catalog.products.values()) {
            if (!state.sold(shopId, product.cug)) {
                continue;
            }
            boolean all = true;
            for (String word : words) {
                all &= matches(product.words, word);
            }
            if (all) {
                found.add(product.cug);
            }
        }
        return found;
    }

    private static boolean matches(List<String> productWords, String word) {
        String singular = word.length() > 3 && word.endsWith("s") ? word.substring(0, word.length() - 1) : word;
        for (String productWord : productWords) {
            if (productWord.startsWith(word) || productWord.startsWith(singular)) {
                return true;
            }
        }
        return false;
    }

    private int nameMatches(String cug, List<String> words) {
        List<String> nameWords = Catalog.words(state.catalog.product(cug).name);
        int count = 0;
        for (String word : words) {
            count += matches(nameWords, word) ? 1 : 0;
        }
        return count;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // --- password ---

    private static boolean mailAddress(String email) {
        return email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Http.Reply passwordStatus(int error) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        return Http.Reply.json(json);
    }

    /**
     * 1 bad address, 2 unknown user, 3 pre-registered account, 6 burnt account; else 0: a temporary
     * password is mailed (see the outbox) and the account awaits ModifyPassword.
     */
    private Http.Reply resetPassword(Http.Call call) {
        String email = call.param("email");
        if (!mailAddress(email)) {
            return passwordStatus(1);
        }
        State.Account account = state.accountByEmail(email);
        if (account == null) {
            return passwordStatus(2);
        }
        if (account.preRegistration) {
            return passwordStatus(3);
        }
        if (account.burnt) {
            return passwordStatus(6);
        }
        account.temporaryPassword = state.randomPassword();
        account.temporaryPasswordEnd = Instant.now().plus(Duration.ofMinutes(state.seed.get("passwordResetMinutes").getAsInt()));
        // The link opens the app's screen for a new password (LoginActivity, LoginFragment).
        state.sendMail(account.email, "Votre mot de passe temporaire",
                "Votre mot de passe temporaire : " + account.temporaryPassword
                        + "\nPour le changer, ouvrez ce lien : auchandrive://ModifyPassword?email="
                        + URLEncoder.encode(account.email, StandardCharsets.UTF_8) + "&tmpPwd=" + account.temporaryPassword);
        return passwordStatus(0);
    }

    /**
     * 1 bad address, 2 unknown user, 7 no reset pending, 8 temporary password ended, 9 wrong
     * temporary password, 10 new password under 8 characters, 11 confirmation differs; else 0.
     */
    private Http.Reply modifyPassword(Http.Call call) {
        String email = call.param("email");
        if (!mailAddress(email)) {
            return passwordStatus(1);
        }
        State.Account account = state.accountByEmail(email);
        if (account == null) {
            return passwordStatus(2);
        }
        if (account.temporaryPassword == null) {
            return passwordStatus(7);
        }
        if (account.temporaryPasswordEnd.isBefore(Instant.now())) {
            account.temporaryPassword = null;
            return passwordStatus(8);
        }
        if (!account.temporaryPassword.equals(call.param("tmpPwd"))) {
            return passwordStatus(9);
        }
        String password = call.param("newPwd");
        if (password.length() < 8) {
            return passwordStatus(10);
        }
        if (!password.equals(call.param("confirmPwd"))) {
            return passwordStatus(11);
        }
        account.password = password;
        account.temporaryPassword = null;
        account.temporaryPasswordEnd = null;
        return passwordStatus(0);
    }

    // --- rating ---

    private Http.Reply ratingReasons() {
        JsonArray reasons = new JsonArray();
        for (JsonElement reason : state.seed.getAsJsonArray("ratingReasons")) {
            JsonObject message = new JsonObject();
            message.add("message", reason);
            reasons.add(message);
        }
        JsonObject motifs = new JsonObject();
        motifs.add("motif", reasons);
        motifs.addProperty("nb", reasons.size());
        JsonObject json = new JsonObject();
        json.add("motifs", motifs);
        return Http.Reply.json(json);
    }

    private Http.Reply newRating(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return authError();
        }
        Map<String, String> review = new LinkedHashMap<>();
        review.put("userId", account.userId);
        review.put("motif", call.param("motif"));
        review.put("versionA", call.param("versionA"));
        review.put("OS", call.param("OS"));
        state.reviews.add(review);
        return ok();
    }

    // --- pages ---

    private String euros(int hundredths) {
        return String.format(Locale.FRANCE, "%.2f €", hundredths / 100.0);
    }

    private Http.Reply checkoutPage(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return Pages.page("Session expirée", "<p>Votre session a expiré, reconnectez-vous.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        Catalog.Store store = state.catalog.stores.get(account.shopId);
        if (account.cart.isEmpty() || store == null) {
            return Pages.page("Mon panier", "<p>Votre panier est vide.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        StringBuilder body = new StringBuilder("<h2 id=\"page1\">Panier</h2><table>");
        int total = 0;
        for (Map.Entry<String, Integer> line : account.cart.entrySet()) {
            Catalog.Product product = state.catalog.product(line.getKey());
            int price = state.price(account.shopId, line.getKey());
            total += price * line.getValue();
            body.append("<tr><td>").append(Http.html(product == null ? line.getKey() : product.name)).append("</td><td>")
                    .append(line.getValue()).append("</td><td>").append(euros(price * line.getValue())).append("</td></tr>");
        }
        body.append("</table><p>Total : ").append(euros(total)).append("</p>");
        body.append("<form method=\"post\" action=\"finalisationDeCommande\">")
                .append(hidden("userId", account.userId)).append(hidden("token", call.param("token")))
                .append(hidden("shopId", String.valueOf(account.shopId)))
                .append("<h2 id=\"page2\">Créneau de retrait à ").append(Http.html(store.name)).append("</h2><select name=\"slot\">");
        for (Instant slot : freeSlots(store, 6)) {
            body.append("<option value=\"").append(slot.toEpochMilli()).append("\">")
                    .append(Http.html(SLOT.format(slot.atZone(state.zone)))).append("</option>");
        }
        body.append("</select><h2 id=\"page3\">Paiement</h2>")
                .append("<label><input type=\"radio\" name=\"payment\" value=\"retrait\" checked> Au retrait</label> ")
                .append("<label><input type=\"radio\" name=\"payment\" value=\"enligne\"> En ligne</label>")
                .append("<p><button type=\"submit\">Valider ma commande</button></p></form>")
                .append("<p><a href=\"#page1\">Panier</a> <a href=\"#page2\">Créneau</a> <a href=\"#page3\">Paiement au retrait</a> ")
                .append("<a href=\"#page4\">Paiement en ligne</a> <a href=\"#retour\">Retour</a></p>");
        return Pages.page("Passage de commande", body.toString());
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + Http.html(value) + "\">";
    }

    /**
     * Places the order of the server's cart for the shop: the chosen slot when it is still free
     * (else the next free one), quantities within the stock (which they take), then empties the
     * cart. The confirmation page moves to "#confirm".
     */
    private Http.Reply placeOrderPage(Http.Call call) {
        State.Account account = auth(call);
        if (account == null) {
            return Pages.page("Session expirée", "<p>Votre session a expiré, reconnectez-vous.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        Catalog.Store store = state.catalog.stores.get(account.shopId);
        if (account.cart.isEmpty() || store == null) {
            return Pages.page("Mon panier", "<p>Votre panier est vide.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        List<Instant> slots = freeSlots(store, 200);
        if (slots.isEmpty()) {
            return Pages.page("Commande", "<p>Aucun créneau de retrait n'est disponible.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        Instant slot = slots.get(0);
        long chosen = call.param("slot").isEmpty() ? 0 : parseLong(call.param("slot"));
        if (slots.contains(Instant.ofEpochMilli(chosen))) {
            slot = Instant.ofEpochMilli(chosen);
        }
        State.Order order = new State.Order();
        order.shopId = store.id;
        order.placed = Instant.now();
        order.withdraw = slot;
        boolean online = "enligne".equals(call.param("payment"));
        order.payingMode = online ? "CB en ligne" : "Paiement au retrait";
        order.cardType = online ? "CB" : "";
        for (Iterator<Map.Entry<String, Integer>> it = account.cart.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> line = it.next();
            int quantity = Math.min(line.getValue(), state.stock(store.id, line.getKey()));
            if (quantity > 0 && state.sold(store.id, line.getKey())) {
                State.OrderLine orderLine = new State.OrderLine();
                orderLine.cug = line.getKey();
                orderLine.quantity = quantity;
                orderLine.unitPrice = state.price(store.id, line.getKey());
                order.lines.add(orderLine);
                state.stock.computeIfAbsent(store.id, id -> new HashMap<>())
                        .put(state.catalog.product(line.getKey()).cug, state.stock(store.id, line.getKey()) - quantity);
            }
            it.remove();
        }
        if (order.lines.isEmpty()) {
            return Pages.page("Commande", "<p>Les produits de votre panier ne sont plus disponibles.</p><p><a href=\"#retour\">Retour</a></p>");
        }
        state.addOrder(account, order);
        return Pages.page("Commande confirmée",
                "<p id=\"confirm\">Votre commande n° " + order.id + " de " + euros(order.total()) + " est confirmée.</p>"
                        + "<p>Retrait à " + Http.html(store.name) + " le " + Http.html(SLOT.format(slot.atZone(state.zone))) + ".</p>"
                        + "<p><a href=\"#confirm\">Continuer</a> <a href=\"#home\">Accueil</a></p>"
                        + "<script>location.hash = 'confirm';</script>");
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Http.Reply prehomePage(Http.Call call) {
        Catalog.Store store = state.catalog.stores.get(call.intParam("shopid", 0));
        if (store == null) {
            return Pages.page("Drive", "<p>Drive inconnu.</p>");
        }
        List<Instant> slots = freeSlots(store, 1);
        return Pages.page(store.name, "<p>" + Http.html(store.address) + ", " + store.zipCode + " " + Http.html(store.city) + "</p>"
                + "<p>Tél. " + Http.html(store.phone) + "</p>"
                + "<p>" + (store.status == 2 ? "Ce drive est fermé."
                : slots.isEmpty() ? "Aucun créneau disponible."
                : "Prochain créneau : " + Http.html(SLOT.format(slots.get(0).atZone(state.zone)))) + "</p>"
                + "<p><a href=\"#home\">Commencer mes courses</a></p>");
    }

    private Http.Reply productPage(Http.Call call) {
        Catalog.Product product = state.catalog.product(call.param("cug"));
        if (product == null) {
            return Pages.page("Produit", "<p>Produit inconnu.</p>");
        }
        int shopId = call.intParam("shopId", 0);
        int price = state.price(shopId, product.cug);
        return Pages.page(product.name, "<dl><dt>Marque</dt><dd>" + Http.html(product.brand) + "</dd>"
                + "<dt>Description</dt><dd>" + Http.html(product.description) + "</dd>"
                + "<dt>Conditionnement</dt><dd>" + Http.html(product.quantityLabel) + "</dd>"
                + "<dt>Origine</dt><dd>" + Http.html(product.origin == null ? "" : product.origin) + "</dd>"
                + "<dt>Prix</dt><dd>" + (state.sold(shopId, product.cug) ? euros(price) : "Non vendu dans ce drive") + "</dd>"
                + "<dt>Code EAN</dt><dd>" + Http.html(product.ean == null ? "" : product.ean) + "</dd></dl>");
    }

    private Http.Reply reviewsPage(Http.Call call) {
        Catalog.Product product = state.catalog.product(call.param("cug"));
        if (product == null) {
            return Pages.page("Avis", "<p>Produit inconnu.</p>");
        }
        return Pages.page("Avis : " + product.name, product.nbNotes == 0 ? "<p>Aucun avis pour ce produit.</p>"
                : "<p>Note moyenne : " + product.note + "/5 (" + product.nbNotes + " avis)</p>");
    }
}
