/*
 * Part of the stand-in for the app's servers (see StandInServer): everything the servers keep
 * (accounts, sessions, carts, lists, orders, store stock, e-coupon baskets, partner tokens, sent
 * mails, tracking), in memory, seeded from stubs/test-data/standin-seed.json and the catalog of the
 * shipped databases. Callers hold the instance's lock while they read or change it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {

    static final class Account {
        String userId;
        String email;
        String password;
        String title;
        String name;
        String surname;
        int shopId;
        boolean burnt;
        boolean preRegistration;
        /** Set by a password reset until ModifyPassword: the temporary password and its end. */
        String temporaryPassword;
        Instant temporaryPasswordEnd;
        final Map<String, Integer> cart = new LinkedHashMap<>();
        final List<ShopList> lists = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
    }

    static final class Session {
        String userId;
        Instant lastUse;
    }

    static final class ShopList {
        String id;
        String name;
        int order;
        String updateDate;
        final Map<String, Integer> products = new LinkedHashMap<>();
    }

    static final class OrderLine {
        String cug;
        int quantity;
        int unitPrice;
    }

    static final class Order {
        String id;
        int number;
        int shopId;
        Instant placed;
        Instant withdraw;
        Instant cancelled;
        String payingMode;
        String cardType;
        final List<OrderLine> lines = new ArrayList<>();

        int total() {
            int total = 0;
            for (OrderLine line : lines) {
                total += line.quantity * line.unitPrice;
            }
            return total;
        }

        int itemCount() {
            int count = 0;
            for (OrderLine line : lines) {
                count += line.quantity;
            }
            return count;
        }
    }

    static final class Basket {
        String id;
        String userId;
        int storeId;
        final Map<String, Integer> items = new LinkedHashMap<>();
        final Map<String, Boolean> eligible = new HashMap<>();
    }

    static final class Coupon {
        int id;
        String code;
        String type;
        int discountAmount;
        int itemsToBuy;
        List<String> targets = new ArrayList<>();
        List<Integer> shops = new ArrayList<>();
        boolean pushArea;
    }

    static final class Mail {
        String to;
        String subject;
        String text;
        Instant sent;
    }

    final Catalog catalog;
    final JsonObject seed;
    final ZoneId zone;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Map<String, Integer>> stock = new HashMap<>();
    final int defaultStock;
    final Map<Integer, Map<String, Integer>> priceChanges = new HashMap<>();
    final List<Coupon> coupons = new ArrayList<>();
    final Map<String, Basket> baskets = new HashMap<>();
    /** Substitution API bearer tokens and their end. */
    final Map<String, Instant> partnerTokens = new HashMap<>();
    /** Target2Sell visitor ids (tID) and the account they were seen with, and when first seen. */
    final Map<String, String> visitorAccounts = new HashMap<>();
    final Map<String, Instant> visitorFirstSeen = new HashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final List<Map<String, String>> trackingEvents = new ArrayList<>();
    final List<Map<String, String>> reviews = new ArrayList<>();
    private int nextListId = 7001;
    private int nextOrderId = 500001;
    private int nextOrderNumber = 1;
    private int nextBasketId = 1;
    private int revision;
    private final SecureRandom random = new SecureRandom();

    State(Catalog catalog, Path seedFile) throws IOException {
        this.catalog = catalog;
        this.seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.zone = ZoneId.of(seed.getAsJsonObject("slots").get("zone").getAsString());
        Instant now = Instant.now();

        JsonObject stockJson = seed.getAsJsonObject("stock");
        defaultStock = stockJson.get("default").getAsInt();
        for (Map.Entry<String, JsonElement> shop : stockJson.getAsJsonObject("shops").entrySet()) {
            stock.put(Integer.parseInt(shop.getKey()), intMap(shop.getValue().getAsJsonObject()));
        }
        for (Map.Entry<String, JsonElement> shop : seed.getAsJsonObject("priceChanges").entrySet()) {
            if (!shop.getKey().startsWith("_")) {
                priceChanges.put(Integer.parseInt(shop.getKey()), intMap(shop.getValue().getAsJsonObject()));
            }
        }
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject json = element.getAsJsonObject();
            Account account = new Account();
            account.userId = json.get("userId").getAsString();
            account.email = json.get("email").getAsString();
            account.password = json.get("password").getAsString();
            account.title = json.get("title").getAsString();
            account.name = json.get("name").getAsString();
            account.surname = json.get("surname").getAsString();
            account.shopId = json.get("shopId").getAsInt();
            account.burnt = json.has("burnt") && json.get("burnt").getAsBoolean();
            account.preRegistration = json.has("preRegistration") && json.get("preRegistration").getAsBoolean();
            if (json.has("cart")) {
                for (Map.Entry<String, JsonElement> line : json.getAsJsonObject("cart").entrySet()) {
                    account.cart.put(line.getKey(), line.getValue().getAsInt());
                }
            }
            accounts.put(account.userId, account);
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("lists").entrySet()) {
            Account account = accounts.get(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject json = element.getAsJsonObject();
                ShopList list = newList(account, json.get("name").getAsString());
                for (Map.Entry<String, JsonElement> product : json.getAsJsonObject("products").entrySet()) {
                    list.products.put(product.getKey(), product.getValue().getAsInt());
                }
            }
        }
        List<Object[]> seededOrders = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("orders").entrySet()) {
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                seededOrders.add(new Object[]{accounts.get(entry.getKey()), element.getAsJsonObject()});
            }
        }
        // Numbered in the order they were placed.
        seededOrders.sort((a, b) -> Integer.compare(((JsonObject) a[1]).get("placed").getAsInt(),
                ((JsonObject) b[1]).get("placed").getAsInt()));
        for (Object[] seeded : seededOrders) {
            JsonObject json = (JsonObject) seeded[1];
            Order order = new Order();
            order.shopId = json.get("shopId").getAsInt();
            order.placed = now.plus(Duration.ofDays(json.get("placed").getAsInt()));
            order.withdraw = now.plus(Duration.ofDays(json.get("withdraw").getAsInt()))
                    .atZone(zone).withHour(18).withMinute(0).withSecond(0).withNano(0).toInstant();
            if (json.has("cancelled") && json.get("cancelled").getAsBoolean()) {
                order.cancelled = order.placed.plus(Duration.ofHours(1));
            }
            order.payingMode = json.get("payingMode").getAsString();
            order.cardType = json.get("cardType").getAsString();
            for (Map.Entry<String, JsonElement> product : json.getAsJsonObject("products").entrySet()) {
                OrderLine line = new OrderLine();
                line.cug = product.getKey();
                line.quantity = product.getValue().getAsInt();
                // Past orders were paid at the shipped prices.
                line.unitPrice = catalog.product(line.cug).price;
                order.lines.add(line);
            }
            addOrder((Account) seeded[0], order);
        }

        for (JsonElement element : seed.getAsJsonArray("coupons")) {
            JsonObject json = element.getAsJsonObject();
            Coupon coupon = new Coupon();
            coupon.id = json.get("couponId").getAsInt();
            coupon.code = json.get("code").getAsString();
            coupon.type = json.get("type").getAsString();
            coupon.discountAmount = json.get("discountAmount").getAsInt();
            coupon.itemsToBuy = json.get("numberOfItemsToBuy").getAsInt();
            for (JsonElement target : json.getAsJsonArray("targets")) {
                coupon.targets.add(target.getAsString());
            }
            for (JsonElement shop : json.getAsJsonArray("shops")) {
                coupon.shops.add(shop.getAsInt());
            }
            coupon.pushArea = json.get("toDisplayOnPushArea").getAsBoolean();
            coupons.add(coupon);
        }
    }

    private static Map<String, Integer> intMap(JsonObject json) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getAsInt());
        }
        return map;
    }

    // --- accounts and sessions ---

    Account accountByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return account;
            }
        }
        return null;
    }

    String openSession(Account account) {
        String token = randomHex(16);
        Session session = new Session();
        session.userId = account.userId;
        session.lastUse = Instant.now();
        sessions.put(token, session);
        return token;
    }

    /** The account of a live session whose token and user id both match, or null. */
    Account sessionAccount(String userId, String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || !session.userId.equals(userId)) {
            return null;
        }
        Instant now = Instant.now();
        if (session.lastUse.plus(Duration.ofHours(seed.get("sessionHours").getAsInt())).isBefore(now)) {
            sessions.remove(token);
            return null;
        }
        session.lastUse = now;
        return accounts.get(userId);
    }

    /** Ends the sessions of one account (email given) or of all accounts; returns how many. */
    int expireSessions(String email) {
        int count = 0;
        for (java.util.Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session session = it.next();
            if (email == null || email.isEmpty() || accounts.get(session.userId).email.equalsIgnoreCase(email)) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }

    String randomPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(letters.charAt(random.nextInt(letters.length())));
        }
        return password.toString();
    }

    void sendMail(String to, String subject, String text) {
        Mail mail = new Mail();
        mail.to = to;
        mail.subject = subject;
        mail.text = text;
        mail.sent = Instant.now();
        outbox.add(mail);
    }

    // --- stores, prices and stock ---

    /** The price in hundredths of a product in a shop (the newer store database's), 0 if not sold. */
    int price(int shopId, String cug) {
        Catalog.Product product = catalog.product(cug);
        if (product == null) {
            return 0;
        }
        Map<String, Integer> changes = priceChanges.get(shopId);
        if (changes != null && changes.containsKey(product.cug)) {
            return changes.get(product.cug);
        }
        return product.price;
    }

    boolean sold(int shopId, String cug) {
        return catalog.stores.containsKey(shopId) && price(shopId, cug) > 0;
    }

    int stock(int shopId, String cug) {
        Catalog.Product product = catalog.product(cug);
        Map<String, Integer> shop = stock.get(shopId);
        if (product != null && shop != null && shop.containsKey(product.cug)) {
            return shop.get(product.cug);
        }
        return defaultStock;
    }

    /** How much of the wanted quantity the shop can hold in a cart: within its stock, none when it does not sell it. */
    int inStock(int shopId, String cug, int wanted) {
        return sold(shopId, cug) ? Math.min(wanted, stock(shopId, cug)) : 0;
    }

    // --- lists and orders ---

    ShopList newList(Account account, String name) {
        ShopList list = new ShopList();
        list.id = String.valueOf(nextListId++);
        list.name = name;
        int order = 0;
        for (ShopList other : account.lists) {
            order = Math.max(order, other.order);
        }
        list.order = order + 1;
        touch(list);
        account.lists.add(list);
        return list;
    }

    /** Gives the list a new update date, which the app compares to find changed lists. */
    void touch(ShopList list) {
        list.updateDate = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Instant.now().atZone(zone))
                + "." + (++revision);
    }

    void addOrder(Account account, Order order) {
        order.id = String.valueOf(nextOrderId++);
        order.number = nextOrderNumber++;
        account.orders.add(order);
    }

    String newBasketId() {
        return "B" + (nextBasketId++) + "-" + randomHex(4);
    }

    /** Every order of every account, for the rankings. */
    List<Order> allOrders() {
        List<Order> orders = new ArrayList<>();
        for (Account account : accounts.values()) {
            orders.addAll(account.orders);
        }
        return orders;
    }

    // --- rankings (Target2Sell segments) ---

    /** The categories a segment prefers, or an empty list for rank 0 and unknown ranks. */
    List<String> segmentCategories(int rank) {
        List<String> categories = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("segments")) {
            JsonObject segment = element.getAsJsonObject();
            if (segment.get("rank").getAsInt() == rank) {
                for (JsonElement category : segment.getAsJsonArray("categories")) {
                    categories.add(category.getAsString());
                }
            }
        }
        return categories;
    }

    /**
     * The products a shop sells, best first for a segment: the segment's categories first, then by
     * the quantity ordered in that shop (cancelled orders left out), then by cug.
     */
    List<String> ranking(int shopId, int rank) {
        List<String> preferred = segmentCategories(rank);
        Map<String, Integer> sales = new HashMap<>();
        for (Order order : allOrders()) {
            if (order.shopId == shopId && order.cancelled == null) {
                for (OrderLine line : order.lines) {
                    sales.merge(line.cug, line.quantity, Integer::sum);
                }
            }
        }
        List<String> cugs = new ArrayList<>();
        for (Catalog.Product product : catalog.products.values()) {
            if (sold(shopId, product.cug)) {
                cugs.add(product.cug);
            }
        }
        cugs.sort((a, b) -> {
            boolean pa = inCategories(a, preferred);
            boolean pb = inCategories(b, preferred);
            if (pa != pb) {
                return pa ? -1 : 1;
            }
            int bySales = Integer.compare(sales.getOrDefault(b, 0), sales.getOrDefault(a, 0));
            return bySales != 0 ? bySales : a.compareTo(b);
        });
        return cugs;
    }

    boolean inCategories(String cug, List<String> categories) {
        Catalog.Product product = catalog.product(cug);
        if (product == null) {
            return false;
        }
        for (String id : catalog.categoryPath(product.category)) {
            if (categories.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The segment of a visitor: the one whose categories the visitor's account ordered most, or 0
     * when the visitor is not known with an account or ordered nothing of any segment.
     */
    int visitorRank(String visitorId) {
        Account account = accounts.get(visitorAccounts.get(visitorId == null ? "" : visitorId.toLowerCase(Locale.ROOT)));
        int best = 0;
        int bestQuantity = 0;
        if (account == null) {
            return 0;
        }
        for (JsonElement element : seed.getAsJsonArray("segments")) {
            int rank = element.getAsJsonObject().get("rank").getAsInt();
            List<String> categories = segmentCategories(rank);
            int quantity = 0;
            for (Order order : account.orders) {
                if (order.cancelled == null) {
                    for (OrderLine line : order.lines) {
                        if (inCategories(line.cug, categories)) {
                            quantity += line.quantity;
                        }
                    }
                }
            }
            if (quantity > bestQuantity) {
                best = rank;
                bestQuantity = quantity;
            }
        }
        return best;
    }

    /** Remembers the account a Target2Sell visitor id was seen with (by user id or e-mail). */
    void seeVisitor(String visitorId, String userId, String email) {
        if (visitorId == null || visitorId.isEmpty()) {
            return;
        }
        String key = visitorId.toLowerCase(Locale.ROOT);
        visitorFirstSeen.putIfAbsent(key, Instant.now());
        Account account = userId == null ? null : accounts.get(userId);
        if (account == null && email != null && !email.isEmpty()) {
            account = accountByEmail(email);
        }
        if (account != null) {
            visitorAccounts.put(key, account.userId);
        }
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
