/*
 * Data holder for one product entry of a cart response. Gson fills it by matching JSON keys to the
 * field names value, ean and cug.
 */
package com.lanlevio.edrive.manager.youmiam.model;

public class ProductYoumiam {

    /**
     * Stays 0 when the JSON has no "value" key, because Gson leaves missing primitives at their
     * default.
     */
    private int value;
    private String ean;
    private String cug;

    public ProductYoumiam() {
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getCug() {
        return cug;
    }

    public void setCug(String cug) {
        this.cug = cug;
    }

    @Override
    public String toString() {
        return "ProductYoumiam{" +
                "ean='" + ean + '\'' +
                ", value=" + value +
                ", cug='" + cug + '\'' +
                '}';
    }
}
