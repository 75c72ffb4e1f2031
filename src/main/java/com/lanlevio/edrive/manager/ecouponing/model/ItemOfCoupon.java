package com.lanlevio.edrive.manager.ecouponing.model;

/**
 * A product that some coupon applies to.
 */
public class ItemOfCoupon {
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
