package com.lanlevio.edrive.manager.ecouponing.model;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon the user can still use. Serializable: screens pass it in their arguments. Equality is by
 * coupon id.
 */
public class UsableCoupon implements Serializable {
    public enum Type {
        ITEM, DEPARTMENT
    }

    private int id;
    private String url;
    private int discountAmount;
    private Type type;
    private int numberOfItemsToBuy;
    private List<Target> targetList;
    private boolean toDisplayOnPushArea;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The amount arrives in cents and is read in euros, as Product's prices are: 150 reads 1.5.
     * Screens print it with "%.02f".
     */
    public float getDiscountAmount() {
        return discountAmount / 100f;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getNumberOfItemsToBuy() {
        return numberOfItemsToBuy;
    }

    public void setNumberOfItemsToBuy(int numberOfItemsToBuy) {
        this.numberOfItemsToBuy = numberOfItemsToBuy;
    }

    public List<Target> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<Target> targetList) {
        this.targetList = targetList;
    }

    public void setToDisplayOnPushArea(boolean toDisplayOnPushArea) {
        this.toDisplayOnPushArea = toDisplayOnPushArea;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UsableCoupon && ((UsableCoupon) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
