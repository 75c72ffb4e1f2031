/*
 * Part of the stand-in for the app's servers (see StandInServer): the e-coupon service
 * (services/clicMediaRestWebService/...). A basket, opened by getBasketId, holds the items the app
 * sends; a coupon of the basket's store is used once the basket holds numberOfItemsToBuy of its
 * coupon-eligible targets, its discount going to the first target present.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CouponService {

    private final State state;

    CouponService(State state) {
        this.state = state;
    }

    Http.Reply handle(Http.Call call, String operation) {
        JsonObject body = call.json();
        switch (operation) {
            case "getBasketId": return basketId(body);
            case "getItemsOfCoupons": return itemsOfCoupons();
            default: break;
        }
        State.Basket basket = body.has("basketId") && !body.get("basketId").isJsonNull()
                ? state.baskets.get(body.get("basketId").getAsString()) : null;
        if (basket == null) {
            JsonObject json = new JsonObject();
            json.addProperty("error", "UNKNOWN_BASKET");
            return Http.Reply.json(404, json);
        }
        switch (operation) {
            case "getCoupons":
                if (body.has("storeId")) {
                    basket.storeId = body.get("storeId").getAsInt();
                }
                replaceItems(basket, body);
                return coupons(basket);
            case "changeStore":
                basket.storeId = Integer.parseInt(body.get("storeId").getAsString().trim());
                replaceItems(basket, body);
                return coupons(basket);
            case "addItem": return addItem(basket, body);
            case "deleteItem": return deleteItem(basket, body);
            case "emptyBasket":
                basket.items.clear();
                basket.eligible.clear();
                return Http.Reply.text(200, "application/json; charset=utf-8", "{\"status\":\"ok\",\"basketId\":\"" + basket.id + "\"}");
            default:
                return Http.Reply.notFound(call);
        }
    }

    private Http.Reply basketId(JsonObject body) {
        State.Basket basket = new State.Basket();
        basket.id = state.newBasketId();
        basket.userId = body.has("userId") && !body.get("userId").isJsonNull() ? body.get("userId").getAsString() : "";
        basket.storeId = body.has("shopId") ? body.get("shopId").getAsInt() : 0;
        state.baskets.put(basket.id, basket);
        JsonObject json = new JsonObject();
        json.addProperty("basketId", basket.id);
        return Http.Reply.json(json);
    }

    private Http.Reply itemsOfCoupons() {
        Set<String> barcodes = new LinkedHashSet<>();
        for (State.Coupon coupon : state.coupons) {
            barcodes.addAll(coupon.targets);
        }
        JsonArray items = new JsonArray();
        for (String barcode : barcodes) {
            JsonObject item = new JsonObject();
            item.addProperty("barcode", barcode);
            items.add(item);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("item", items);
        JsonObject json = new JsonObject();
        json.add("items", wrapper);
        return Http.Reply.json(json);
    }

    private static JsonArray items(JsonObject body) {
        if (body.has("items") && body.get("items").isJsonObject() && body.getAsJsonObject("items").has("item")) {
            return body.getAsJsonObject("items").getAsJsonArray("item");
        }
        return new JsonArray();
    }

    private static boolean eligible(JsonObject item) {
        return !item.has("isEligibleForCoupons") || item.get("isEligibleForCoupons").getAsBoolean();
    }

    private void replaceItems(State.Basket basket, JsonObject body) {
        basket.items.clear();
        basket.eligible.clear();
        for (JsonElement element : items(body)) {
            JsonObject item = element.getAsJsonObject();
            String barcode = item.get("barcode").getAsString();
            basket.items.merge(barcode, item.get("quantity").getAsInt(), Integer::sum);
            basket.eligible.put(barcode, eligible(item));
        }
    }

    private boolean forStore(State.Coupon coupon, int storeId) {
        return coupon.shops.isEmpty() || coupon.shops.contains(storeId);
    }

    /** The coupons of the basket's store that its items use now. */
    private List<State.Coupon> used(State.Basket basket) {
        List<State.Coupon> used = new ArrayList<>();
        for (State.Coupon coupon : state.coupons) {
            if (!forStore(coupon, basket.storeId)) {
                continue;
            }
            int count = 0;
            for (String target : coupon.targets) {
                if (Boolean.TRUE.equals(basket.eligible.get(target))) {
                    count += basket.items.getOrDefault(target, 0);
                }
            }
            if (count >= coupon.itemsToBuy) {
                used.add(coupon);
            }
        }
        return used;
    }

    private JsonObject usable(State.Coupon coupon) {
        JsonArray targets = new JsonArray();
        for (String code : coupon.targets) {
            JsonObject target = new JsonObject();
            target.addProperty("code", code);
            targets.add(target);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("target", targets);
        JsonObject json = new JsonObject();
        json.addProperty("couponId", coupon.id);
        json.addProperty("url", "https://media.example/coupons/" + coupon.code + ".png");
        json.addProperty("discountAmount", coupon.discountAmount);
        json.addProperty("type", coupon.type);
        json.addProperty("numberOfItemsToBuy", coupon.itemsToBuy);
        json.add("targets", wrapper);
        json.addProperty("toDisplayOnPushArea", coupon.pushArea);
        return json;
    }

    private JsonObject usedCoupon(State.Basket basket, State.Coupon coupon) {
        String code = coupon.targets.get(0);
        for (String target : coupon.targets) {
            if (basket.items.getOrDefault(target, 0) > 0 && Boolean.TRUE.equals(basket.eligible.get(target))) {
                code = target;
                break;
            }
        }
        JsonObject usedTarget = new JsonObject();
        usedTarget.addProperty("code", code);
        usedTarget.addProperty("discountAmount", coupon.discountAmount);
        JsonArray usedTargets = new JsonArray();
        usedTargets.add(usedTarget);
        JsonObject wrapper = new JsonObject();
        wrapper.add("usedTarget", usedTargets);
        JsonObject json = new JsonObject();
        json.addProperty("usedCouponId", coupon.id);
        json.addProperty("discountAmount", coupon.discountAmount);
        json.addProperty("couponCode", coupon.code);
        json.addProperty("type", coupon.type);
        json.add("usedTargets", wrapper);
        return json;
    }

    private JsonObject usedCoupons(State.Basket basket, List<State.Coupon> coupons) {
        JsonArray array = new JsonArray();
        for (State.Coupon coupon : coupons) {
            array.add(usedCoupon(basket, coupon));
        }
        JsonObject json = new JsonObject();
        json.add("usedCoupon", array);
        return json;
    }

    private Http.Reply coupons(State.Basket basket) {
        JsonArray usable = new JsonArray();
        for (State.Coupon coupon : state.coupons) {
            if (forStore(coupon, basket.storeId)) {
                usable.add(usable(coupon));
            }
        }
        JsonObject usableWrapper = new JsonObject();
        usableWrapper.add("usableCoupon", usable);
        JsonObject json = new JsonObject();
        json.add("usableCoupons", usableWrapper);
        json.add("usedCoupons", usedCoupons(basket, used(basket)));
        return Http.Reply.json(json);
    }

    /**
     * Adds the items; answers the coupon of the first item (an item barcode may also be a coupon
     * code) and the coupons this addition started to use.
     */
    private Http.Reply addItem(State.Basket basket, JsonObject body) {
        List<State.Coupon> before = used(basket);
        State.Coupon offered = null;
        for (JsonElement element : items(body)) {
            JsonObject item = element.getAsJsonObject();
            String barcode = item.get("barcode").getAsString();
            State.Coupon byCode = null;
            for (State.Coupon coupon : state.coupons) {
                if (coupon.code.equalsIgnoreCase(barcode) && forStore(coupon, basket.storeId)) {
                    byCode = coupon;
                }
            }
            if (byCode != null) {
                offered = offered == null ? byCode : offered;
                continue;
            }
            basket.items.merge(barcode, item.get("quantity").getAsInt(), Integer::sum);
            basket.eligible.put(barcode, eligible(item));
            for (State.Coupon coupon : state.coupons) {
                if (offered == null && coupon.targets.contains(barcode) && forStore(coupon, basket.storeId)) {
                    offered = coupon;
                }
            }
        }
        List<State.Coupon> started = used(basket);
        started.removeAll(before);
        JsonObject json = new JsonObject();
        if (offered != null) {
            json.add("usableCoupon", usable(offered));
        }
        json.add("usedCoupons", usedCoupons(basket, started));
        return Http.Reply.json(json);
    }

    /** Takes the items' quantities off; answers the coupons no longer used and those still used. */
    private Http.Reply deleteItem(State.Basket basket, JsonObject body) {
        List<State.Coupon> before = used(basket);
        for (JsonElement element : items(body)) {
            JsonObject item = element.getAsJsonObject();
            String barcode = item.get("barcode").getAsString();
            int left = basket.items.getOrDefault(barcode, 0) - item.get("quantity").getAsInt();
            if (left > 0) {
                basket.items.put(barcode, left);
            } else {
                basket.items.remove(barcode);
                basket.eligible.remove(barcode);
            }
        }
        List<State.Coupon> after = used(basket);
        JsonArray unused = new JsonArray();
        for (State.Coupon coupon : before) {
            if (!after.contains(coupon)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("usedCouponId", coupon.id);
                unused.add(entry);
            }
        }
        JsonObject unusedWrapper = new JsonObject();
        unusedWrapper.add("unusedCoupon", unused);
        JsonObject json = new JsonObject();
        json.add("unusedCoupons", unusedWrapper);
        json.add("usedCoupons", usedCoupons(basket, after));
        return Http.Reply.json(json);
    }
}
