/*
 * Turns a JSON response body into a pair: an UnusedCoupon holding the ids listed under
 * unusedCoupons.unusedCoupon, and a list of used coupons built from usedCoupons.usedCoupon. A body
 * that is not a JSON object throws at once. Each of the two sections is optional and is logged
 * when absent, leaving an empty id list or an empty coupon list.
 */
package com.lanlevio.edrive.manager.ecouponing.parser;

import android.util.Log;
import android.util.Pair;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteItemParser implements Parser<Pair<UnusedCoupon, List<UsedCoupon>>> {

    public static final String NAME = "DeleteItemParser";

    @Override
    public Pair<UnusedCoupon, List<UsedCoupon>> parse(final String responseBody) throws Exception {
        JSONObject jsonObject = new JSONObject(responseBody);
        UnusedCoupon unusedCoupon = new UnusedCoupon();
        JSONObject unusedCouponObject = null;
        // Both lookups and the loop share one try. A missing object or array is logged and leaves
        // the id list empty. If an element fails midway, the ids already added are kept.
        try {
            unusedCouponObject = jsonObject.getJSONObject("unusedCoupons");
            JSONArray unusedCoupons = unusedCouponObject.getJSONArray("unusedCoupon");
            for (int i = 0; i < unusedCoupons.length(); i++) {
                JSONObject unusedCouponIndex = unusedCoupons.getJSONObject(i);
                // optInt gives 0 for an element without usedCouponId, so such an entry adds 0 to
                // the list.
                unusedCoupon.getUsedCouponIdList().add(unusedCouponIndex.optInt("usedCouponId"));
            }
        } catch (JSONException ignored) {
            Log.e(NAME, "Cannot parse unusedCoupons from JSON");
        }

        List<UsedCoupon> usedCouponList = new ArrayList<>();
        JSONObject usedCouponsObject = null;
        try {
            usedCouponsObject = jsonObject.getJSONObject("usedCoupons");
        } catch (JSONException ignored) {
            Log.e(NAME, "Cannot parse usedCoupons from JSON");
        }

        if (usedCouponsObject != null) {
            // Read with getJSONArray outside any try, so an existing usedCoupons object without a
            // usedCoupon array throws out of parse.
            JSONArray usedCoupons = usedCouponsObject.getJSONArray("usedCoupon");
            for (int i = 0; i < usedCoupons.length(); i++) {
                JSONObject usedCouponObject = usedCoupons.getJSONObject(i);
                UsedCoupon usedCoupon = new UsedCoupon();
                usedCoupon.setId(usedCouponObject.optInt("usedCouponId"));
                usedCoupon.setDiscountAmount(usedCouponObject.optInt("discountAmount"));
                usedCoupon.setCode(usedCouponObject.optString("couponCode"));
                // Any type other than exactly ITEM, an absent one included, becomes DEPARTMENT.
                usedCoupon.setType(usedCouponObject.optString("type").equals("ITEM") ? UsedCoupon.Type.ITEM : UsedCoupon.Type.DEPARTMENT);
                List<UsedTarget> usedTargetList = new ArrayList<>();
                JSONObject usedTargets = usedCouponObject.optJSONObject("usedTargets");
                // A missing usedTargets object, or a missing usedTarget array, leaves the loop
                // empty and gives the coupon an empty target list.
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

        return new Pair<>(unusedCoupon, usedCouponList);
    }
}
