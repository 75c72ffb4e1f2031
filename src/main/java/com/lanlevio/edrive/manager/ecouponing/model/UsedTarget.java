package com.lanlevio.edrive.manager.ecouponing.model;

/**
 * A cart product a used coupon applies to, with its discount in cents.
 */
public class UsedTarget {
    private String code;
    private int discountAmount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }
}
