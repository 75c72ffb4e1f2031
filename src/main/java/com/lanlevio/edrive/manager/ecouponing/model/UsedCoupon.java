/*
 * Mutable bean for a coupon already applied, holding its id, code, type, discount and the targets
 * it reached; code and type can be set but have no getter here.
 */
package com.lanlevio.edrive.manager.ecouponing.model;

import java.util.List;

/**
 * A coupon applied to the basket, with its discount in cents and the products it applies to.
 */
public class UsedCoupon {
    public enum Type {
        ITEM, DEPARTMENT
    }

    private int id;
    private int discountAmount;
    private String code;
    private Type type;
    private List<UsedTarget> usedTargetList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returned as the raw cent count, unlike UsableCoupon.getDiscountAmount, which divides by 100:
     * a stored 150 stays 150 here.
     */
    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<UsedTarget> getUsedTargetList() {
        return usedTargetList;
    }

    public void setUsedTargetList(List<UsedTarget> usedTargetList) {
        this.usedTargetList = usedTargetList;
    }
}
