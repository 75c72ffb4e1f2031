/*
 * Extends Product with the data of one order line: order id, price at order time, quantity, and
 * whether the product is available in store. An instance is built from a Product plus an
 * OrderProductInfo, or from a Parcel. The Parcel form appends these fields after whatever Product
 * writes, in writeToParcel's sequence. A price of zero marks the product unavailable, both when
 * set and when availability is read.
 */
package com.lanlevio.edrive.manager.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Product;

/**
 * used to store data of order's products, extends product.
 */
public class OrderProduct extends Product {
    private int mOrderId;
    private float mOrderPrice;
    private int mQuantity;
    /**
     * Stays true unless a zero price or setAvailableInStore clears it.
     */
    private boolean mAvailableInStore = true;

    public OrderProduct() {
    }


    protected OrderProduct(Parcel p) {
        // Must run first because writeToParcel writes Product's data before its own.
        super(p);
        mOrderId = p.readInt();
        // order is not declared in this class; it is written right after mOrderId, so it is read
        // back here.
        order = p.readInt();

        mOrderPrice = p.readFloat();
        mQuantity = p.readInt();
        // Stored as "true" or "false"; parseBoolean gives false for any text other than "true" in
        // any letter case.
        mAvailableInStore = Boolean.parseBoolean(p.readString());

    }

    /**
     * Availability is not taken from the info, so it keeps its default of true.
     */
    public OrderProduct(Product product, OrderProductInfo orderProductInfo) {
        super(product);
        this.order = orderProductInfo.getOrder();
        mOrderId = orderProductInfo.getOrderId();
        mOrderPrice = orderProductInfo.getOrderPrice();
        mQuantity = orderProductInfo.getQuantity();
    }


    public static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in);
        }

        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mOrderId);
        parcel.writeInt(order);
        parcel.writeFloat(mOrderPrice);
        parcel.writeInt(mQuantity);
        parcel.writeString(String.valueOf(mAvailableInStore));
    }

    @Override
    public void setPrice(float price) {
        super.setPrice(price);
        // Only zero clears availability; setting a non-zero price later does not restore it to
        // true.
        if (price == 0)
            setAvailableInStore(false);
    }

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int orderId) {
        this.mOrderId = orderId;
    }


    public float getOrderPrice() {
        return mOrderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.mOrderPrice = orderPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

    @Override
    public boolean isAvailableInStore() {
        // Checks the inherited price on read as well, so a zero price that arrived without this
        // setPrice, for example through the copy constructor or a parcel, still reports
        // unavailable.
        if (price == 0)
            setAvailableInStore(false);
        return mAvailableInStore;
    }

    public void setAvailableInStore(boolean availableInStore) {
        this.mAvailableInStore = availableInStore;
    }


    /**
     * Immutable carrier of order-line values for the OrderProduct constructor. Note that its
     * public constructor takes quantity before orderPrice.
     */
    public static class OrderProductInfo {
        private int mOrderId;
        private int mOrder;
        private float mOrderPrice;
        private int mQuantity;

        private OrderProductInfo() {

        }

        public OrderProductInfo(int mOrderId, int mOrder, int mQuantity, float mOrderPrice) {
            this.mOrderId = mOrderId;
            this.mOrder = mOrder;
            this.mOrderPrice = mOrderPrice;
            this.mQuantity = mQuantity;
        }

        public int getOrderId() {
            return mOrderId;
        }

        public int getOrder() {
            return mOrder;
        }

        public float getOrderPrice() {
            return mOrderPrice;
        }

        public int getQuantity() {
            return mQuantity;
        }
    }
}
