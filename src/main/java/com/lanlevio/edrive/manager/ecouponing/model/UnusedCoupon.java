/*
 * Holds a mutable list of integer coupon ids, which DeleteItemParser fills from the unusedCoupons
 * array of a response.
 */
package com.lanlevio.edrive.manager.ecouponing.model;

import java.util.ArrayList;
import java.util.List;

public class UnusedCoupon {

    /**
     * Starts as an empty list so callers can add to it directly. The setter replaces the list with
     * the one given.
     */
    private List<Integer> usedCouponIdList = new ArrayList<>();

    public UnusedCoupon() {
    }

    public List<Integer> getUsedCouponIdList() {
        return usedCouponIdList;
    }

    public void setUsedCouponIdList(List<Integer> usedCouponIdList) {
        this.usedCouponIdList = usedCouponIdList;
    }

    @Override
    public String toString() {
        return "UnusedCoupon{" +
                "usedCouponIdList=" + usedCouponIdList +
                '}';
    }
}
