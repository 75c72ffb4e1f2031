/*
 * Holds one order's data and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same sequence. The
 * status crosses as its enum ordinal and is restored through setStatus, which turns out-of-range
 * values into annulee. Equality and hashing depend only on identifier and updateDate. The public
 * amount fields are not set by the eleven-argument constructor, so they stay at 0 (and cardType at
 * "") unless set separately.
 */
package com.lanlevio.edrive.manager.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.orders.parsers.GetListOfOrdersParser;

import java.util.Date;

/**
 * used to store data of an order
 */
public class Order implements Parcelable {

    private String identifier;
    private Date date;
    private float price;
    private String shopID;
    private OrderStatus status;
    private boolean isEditable;
    private String payingMode;
    private Date withdrawDate;
    private int nbProducts;
    private int order;
    private String updateDate;
    public double amountBR;
    public double amountCA;
    public double jackpot;
    public double amountDues;
    public double cardAmount;
    public double waoohUsed;
    /**
     * Starts as an empty string for instances built by a constructor, though a parcel can restore
     * it as null if null was written.
     */
    public String cardType = "";
    public double orderTotal;
    public double priceTotal;


    /**
     * Android uses this to rebuild orders from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Leaves status null, so getStatus and isCancelable need setStatus or setStatusStr to be
     * called first.
     */
    public Order() {
    }

    /**
     * Reads the values of the order from the Parcel, in the order they were written by writeToParcel.
     */

    public Order(Parcel p) {
        identifier = p.readString();
        date = (Date) p.readSerializable();
        price = p.readFloat();
        shopID = p.readString();
        // The status arrives as an ordinal. setStatus maps values in its checked range through
        // GetListOfOrdersParser.getStatusEnum and turns anything else, such as -1, into annulee.
        setStatus(p.readInt());
        // Matches the 1/0 encoding in writeToParcel; any value other than 1 reads as false.
        isEditable = p.readInt() == 1;
        payingMode = p.readString();
        withdrawDate = (Date) p.readSerializable();
        nbProducts = p.readInt();
        order = p.readInt();
        updateDate = p.readString();
        amountBR = p.readDouble();
        amountCA = p.readDouble();
        jackpot = p.readDouble();
        amountDues = p.readDouble();
        cardAmount = p.readDouble();
        waoohUsed = p.readDouble();
        cardType = p.readString();
        orderTotal = p.readDouble();
        priceTotal = p.readDouble();
    }

    public Order(String identifier, Date date, float price, String shopID, OrderStatus status, boolean isEditable, String payingMode, Date withdrawDate, int nbProducts, int order, String updateDate) {
        this.identifier = identifier;
        this.date = date;
        this.price = price;
        this.shopID = shopID;
        this.status = status;
        this.isEditable = isEditable;
        this.payingMode = payingMode;
        this.withdrawDate = withdrawDate;
        this.nbProducts = nbProducts;
        this.order = order;
        this.updateDate = updateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two orders are equal only when both identifier and updateDate match; the same identifier
        // with a newer updateDate counts as a different order.
        return ((Order) o).getIdentifier().equals(identifier) && ((Order) o).getUpdateDate().equals(updateDate);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals.
        int result = identifier == null ? 0 : identifier.hashCode();
        // Computed as 31 times the identifier hash plus the updateDate hash, with a null field
        // contributing 0.
        return 31 * result + (updateDate == null ? 0 : updateDate.hashCode());
    }

    @Override
    /**
     * Flatten this object in to a Parcel.
     */
    // Keeps track of the order of the values written to the Parcel
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(identifier);
        parcel.writeSerializable(date);
        parcel.writeFloat(price);
        parcel.writeString(shopID);
        // Writes the enum ordinal, so status must be non-null here.
        parcel.writeInt(getStatus());
        parcel.writeInt(this.isEditable ? 1 : 0);
        parcel.writeString(payingMode);
        parcel.writeSerializable(withdrawDate);
        parcel.writeInt(nbProducts);
        parcel.writeInt(order);
        parcel.writeString(updateDate);
        // The public amounts follow updateDate. A new field must go at the same position here and
        // in the Parcel constructor.
        parcel.writeDouble(amountBR);
        parcel.writeDouble(amountCA);
        parcel.writeDouble(jackpot);
        parcel.writeDouble(amountDues);
        parcel.writeDouble(cardAmount);
        parcel.writeDouble(waoohUsed);
        parcel.writeString(cardType);
        parcel.writeDouble(orderTotal);
        parcel.writeDouble(priceTotal);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public int getStatus() {
        // Returns the position in OrderStatus; for example, en_cours gives 1.
        return status.ordinal();
    }

    public void setStatus(int status) {
        if (status >= 0 && status <= OrderStatus.values().length)
            setStatusStr(GetListOfOrdersParser.getStatusEnum(status));
        else
            setStatusStr(OrderStatus.annulee);
    }

    public OrderStatus getStatusStr() {
        return status;
    }

    public void setStatusStr(OrderStatus status) {
        this.status = status;
    }

    public boolean isCancelable() {
        // Only an order that is en_cours can be cancelled.
        return getStatusStr().equals(OrderStatus.en_cours);
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        this.isEditable = editable;
    }

    public String getPayingMode() {
        return payingMode;
    }

    public void setPayingMode(String payingMode) {
        this.payingMode = payingMode;
    }

    public Date getWithdrawDate() {
        return withdrawDate;
    }

    public void setWithdrawDate(Date withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public double getAmountBR() {
        return amountBR;
    }

    public void setAmountBR(double amountBR) {
        this.amountBR = amountBR;
    }

    public double getAmountCA() {
        return amountCA;
    }

    public void setAmountCA(double amountCA) {
        this.amountCA = amountCA;
    }

    public double getJackpot() {
        return jackpot;
    }

    public void setJackpot(double jackpot) {
        this.jackpot = jackpot;
    }

    public double getAmountDues() {
        return amountDues;
    }

    public void setAmountDues(double amountDues) {
        this.amountDues = amountDues;
    }

    public double getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(double cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setNbProducts(int nbProducts) {
        this.nbProducts = nbProducts;
    }

    public int getNbProducts() {
        return nbProducts;
    }

    public float getPrice() {
        return price;
    }

    public void setWaoohUsed(double waoohUsed) {
        this.waoohUsed = waoohUsed;
    }

    public double getWaoohUsed() {
        return waoohUsed;
    }

    public void setPriceTotal(double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public double getPriceTotal() {
        return priceTotal;
    }


    /**
     * The constant order is part of the parcel format, because status travels as its ordinal
     * (initialisee is 0, refusee is 5); reordering the constants changes the meaning of stored
     * values.
     */
    public enum OrderStatus {
        initialisee, en_cours, commande_prete, retiree, annulee, refusee
    }
}
