/*
 * Bean filled through its setters with one line's barcode, unit count and coupon eligibility.
 */
package com.lanlevio.edrive.manager.ecouponing.model;

/**
 * A basket line sent to the coupon service.
 */
public class Item {
    private String barcode;
    private int quantity;
    /**
     * Defaults to false, so a line built without setEligibleForCoupons(true) counts as not
     * eligible.
     */
    private boolean eligibleForCoupons;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isEligibleForCoupons() {
        return eligibleForCoupons;
    }

    public void setEligibleForCoupons(boolean eligibleForCoupons) {
        this.eligibleForCoupons = eligibleForCoupons;
    }
}
