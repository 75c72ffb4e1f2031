/*
 * Turns a JSON response body into a pair of lists: every usable coupon under
 * usableCoupons.usableCoupon and every used coupon under usedCoupons.usedCoupon. Unlike the add
 * and delete parsers, all four container lookups use get accessors with no catch, so a missing
 * section or array throws a JSONException out of parse. Within each entry, scalar fields are read
 * with opt accessors and default to 0, false or an empty string. Nested target lists become empty
 * when absent.
 */
package com.lanlevio.edrive.manager.ecouponing.parser;

import android.util.Log;
import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCouponsParser implements Parser<Pair<List<UsableCoupon>, List<UsedCoupon>>> {

    public static final String NAME = "CouponParser";

    @Override
    public Pair<List<UsableCoupon>, List<UsedCoupon>> parse(String responseBody) throws Exception {
        // Logs the whole raw body at debug level before parsing, so it is recorded even when
        // parsing then fails.
        Log.d(NAME, "Response: " + responseBody);
        List<UsableCoupon> usableCouponList = new ArrayList<>();
        List<UsedCoupon> usedCouponList = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(responseBody);
        // Both sections and both arrays are resolved before either loop runs, so a missing
        // used-coupon array fails the call even when the usable coupons are well formed.
        JSONObject usableCouponsTest = jsonObject.getJSONObject("usableCoupons");
        JSONObject usedCouponsObject = jsonObject.getJSONObject("usedCoupons");
        JSONArray usableCoupons = usableCouponsTest.getJSONArray("usableCoupon");
        JSONArray usedCouponsArray = usedCouponsObject.getJSONArray("usedCoupon");
        for (int i = 0; i < usableCoupons.length(); i++) {
            JSONObject usableCouponIndex = usableCoupons.getJSONObject(i);
            UsableCoupon usableCoupon = new UsableCoupon();
            usableCoupon.setId(usableCouponIndex.optInt("couponId"));
            usableCoupon.setUrl(usableCouponIndex.optString("url"));
            usableCoupon.setDiscountAmount(usableCouponIndex.optInt("discountAmount"));
            // Only the exact string ITEM maps to ITEM. Anything else, an absent type included,
            // maps to DEPARTMENT.
            usableCoupon.setType(usableCouponIndex.optString("type").equals("ITEM") ? UsableCoupon.Type.ITEM : UsableCoupon.Type.DEPARTMENT);
            usableCoupon.setNumberOfItemsToBuy(usableCouponIndex.optInt("numberOfItemsToBuy"));

            List<Target> targetList = new ArrayList<>();
            JSONObject targets = usableCouponIndex.optJSONObject("targets");
            // Targets sit under targets.target. If either level is absent, the array is null and
            // the coupon gets an empty list.
            JSONArray targetArray = targets != null ? targets.optJSONArray("target") : null;
            for (int k = 0; targetArray != null && k < targetArray.length(); k++) {
                JSONObject targetObject = targetArray.getJSONObject(k);
                Target target = new Target();
                target.setCode(targetObject.optString("code"));
                targetList.add(target);
            }
            usableCoupon.setTargetList(targetList);
            // Unlike AddItemParser, this parser sets the push-area flag. optBoolean yields false
            // when the field is absent.
            usableCoupon.setToDisplayOnPushArea(usableCouponIndex.optBoolean("toDisplayOnPushArea"));
            usableCouponList.add(usableCoupon);
        }

        for (int i = 0; i < usedCouponsArray.length(); i++) {
            JSONObject usedCouponObject = usedCouponsArray.getJSONObject(i);
            UsedCoupon usedCoupon = new UsedCoupon();
            usedCoupon.setId(usedCouponObject.optInt("usedCouponId"));
            usedCoupon.setDiscountAmount(usedCouponObject.optInt("discountAmount"));
            usedCoupon.setCode(usedCouponObject.optString("couponCode"));
            usedCoupon.setType(usedCouponObject.optString("type").equals("ITEM") ? UsedCoupon.Type.ITEM : UsedCoupon.Type.DEPARTMENT);
            List<UsedTarget> usedTargetList = new ArrayList<>();
            JSONObject usedTargets = usedCouponObject.optJSONObject("usedTargets");
            // Same nesting rule as the targets above: usedTargets.usedTarget, giving an empty list
            // when either level is missing.
            JSONArray usedTargetArray = usedTargets != null ? usedTargets.optJSONArray("usedTarget") : null;
            for (int k = 0; usedTargetArray != null && k < usedTargetArray.length(); k++) {
                JSONObject usedTargetObject = usedTargetArray.getJSONObject(k);
                UsedTarget usedTarget = new UsedTarget();
                usedTarget.setCode(usedTargetObject.optString("code"));
                usedTarget.setDiscountAmount(usedTargetObject.optInt("discountAmount"));
                usedTargetList.add(usedTarget);
            }
            usedCoupon.setUsedTargetList(usedTargetList);
            usedCouponList.add(usedCoupon);
        }

        return new Pair<>(usableCouponList, usedCouponList);
    }
}
