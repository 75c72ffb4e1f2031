package com.lanlevio.edrive.manager.lists;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

/**
 * A user's shopping list header. Equal only when every field, updateDate included, is equal: the
 * lists update treats a server list with no equal stored list as new or changed. Parcelable: the
 * list details screen gets it as an intent extra.
 */
public class ShoppingList implements Parcelable {
    private final String identifier;
    private final String name;
    private final int order;
    private final String updateDate;

    public ShoppingList(String identifier, String name, int order, String updateDate) {
        this.identifier = identifier;
        this.name = name;
        this.order = order;
        this.updateDate = updateDate;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShoppingList)) return false;
        ShoppingList that = (ShoppingList) o;
        return order == that.order && Objects.equals(identifier, that.identifier)
                && Objects.equals(name, that.name) && Objects.equals(updateDate, that.updateDate);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{identifier, name, order, updateDate});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(updateDate);
    }

    public static final Creator<ShoppingList> CREATOR = new Creator<ShoppingList>() {
        @Override
        public ShoppingList createFromParcel(Parcel in) {
            return new ShoppingList(in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public ShoppingList[] newArray(int size) {
            return new ShoppingList[size];
        }
    };
}
