/*
 * Turns a JSON response body into a pair of one usable coupon and a list of used coupons. The
 * top-level body is parsed without a catch, so malformed JSON makes parse throw. The usableCoupon
 * and usedCoupons sections are each optional: a missing or non-object section is logged and
 * skipped. A missing usableCoupon still yields a fresh UsableCoupon with default fields rather
 * than null, and a missing usedCoupons yields an empty list. Scalar fields are read with opt
 * accessors, so absent values become 0 or an empty string instead of failing.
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
import org.json.JSONException;
import org.json.JSONObject;

public class AddItemParser implements Parser<Pair<UsableCoupon, List<UsedCoupon>>> {

    public static final String NAME = "AddItemParser";


    @Override
    public Pair<UsableCoupon, List<UsedCoupon>> parse(String responseBody) throws Exception {
        List<UsedCoupon> usedCouponList = new ArrayList<>();
        // Throws JSONException if the body is not a JSON object, and that exception propagates to
        // the caller of parse.
        JSONObject jsonObject = new JSONObject(responseBody);
        JSONObject usableCouponsTest = null;
        // Created up front so the first element of the returned pair is never null, even when the
        // section is absent.
        UsableCoupon usableCoupon = new UsableCoupon();
        try {
            usableCouponsTest = jsonObject.getJSONObject("usableCoupon");
        } catch (JSONException ignored) {
            Log.e(NAME, "Cannot parse usableCoupon from JSON");
        }

        if (usableCouponsTest != null) {
            usableCoupon.setId(usableCouponsTest.optInt("couponId"));
            usableCoupon.setUrl(usableCouponsTest.optString("url"));
            usableCoupon.setDiscountAmount(usableCouponsTest.optInt("discountAmount"));
            // Any type string other than exactly ITEM, including an absent one read as an empty
            // string, maps to DEPARTMENT.
            usableCoupon.setType(usableCouponsTest.optString("type").equals("ITEM") ? UsableCoupon.Type.ITEM : UsableCoupon.Type.DEPARTMENT);
            usableCoupon.setNumberOfItemsToBuy(usableCouponsTest.optInt("numberOfItemsToBuy"));

            List<Target> targetList = new ArrayList<>();
            JSONObject targets = usableCouponsTest.optJSONObject("targets");
            // Targets are nested as targets.target. If either level is missing or has the wrong
            // kind, the array is null, the loop runs zero times and the coupon gets an empty
            // target list.
            JSONArray targetArray = targets != null ? targets.optJSONArray("target") : null;
            for (int i = 0; targetArray != null && i < targetArray.length(); i++) {
                // An element that is not an object makes getJSONObject throw, and nothing here
                // catches it.
                JSONObject targetObject = targetArray.getJSONObject(i);
                Target target = new Target();
                target.setCode(targetObject.optString("code"));
                targetList.add(target);
            }
            usableCoupon.setTargetList(targetList);
        }

        JSONObject usedCouponsObject = null;
        try {
            usedCouponsObject = jsonObject.getJSONObject("usedCoupons");
        } catch (JSONException ignored) {
            Log.e(NAME, "Cannot parse usedCoupons from JSON");
        }

        if (usedCouponsObject != null) {
            // Unlike the section lookup above, this array is read with getJSONArray outside the
            // try. If usedCoupons exists but has no usedCoupon array, the JSONException escapes
            // parse.
            JSONArray usedCoupons = usedCouponsObject.getJSONArray("usedCoupon");
            for (int i = 0; i < usedCoupons.length(); i++) {
                JSONObject usedCouponObject = usedCoupons.getJSONObject(i);
                UsedCoupon usedCoupon = new UsedCoupon();
                usedCoupon.setId(usedCouponObject.optInt("usedCouponId"));
                usedCoupon.setDiscountAmount(usedCouponObject.optInt("discountAmount"));
                usedCoupon.setCode(usedCouponObject.optString("couponCode"));
                usedCoupon.setType(usedCouponObject.optString("type").equals("ITEM") ? UsedCoupon.Type.ITEM : UsedCoupon.Type.DEPARTMENT);
                List<UsedTarget> usedTargetList = new ArrayList<>();
                JSONObject usedTargets = usedCouponObject.optJSONObject("usedTargets");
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
        }

        return new Pair<>(usableCoupon, usedCouponList);
    }
}
