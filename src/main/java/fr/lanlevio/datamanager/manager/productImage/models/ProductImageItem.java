/*
 * Holds one image entry, its value and its update time, both as strings, and lets it travel in an
 * Android Parcel. writeToParcel writes updated_at then value. The Parcel constructor reads them
 * back in that same order, and CREATOR uses it to rebuild instances.
 */
package fr.lanlevio.datamanager.manager.productImage.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageItem implements Parcelable {

    private String updated_at;
    private String value;

    public ProductImageItem() {

    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ProductImageItem{" +
                "updated_at='" + updated_at + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Reads must follow the order in writeToParcel; swapping one side would put the time into
     * value and the value into the time. Null strings come back as null.
     */
    protected ProductImageItem(Parcel in) {
        updated_at = in.readString();
        value = in.readString();
    }

    public static final Creator<ProductImageItem> CREATOR = new Creator<ProductImageItem>() {
        @Override
        public ProductImageItem createFromParcel(Parcel in) {
            return new ProductImageItem(in);
        }

        @Override
        public ProductImageItem[] newArray(int size) {
            return new ProductImageItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updated_at);
        dest.writeString(value);
    }
}
