/*
 * Holds the image set for one product: its reference, an update time, a primary ProductImageItem
 * and a gallery list. It can cross Android Parcels: writeToParcel writes the four fields in a
 * fixed order and the Parcel constructor reads them back in that same order. The items inside are
 * written and rebuilt through their own Parcelable code.
 */
package fr.lanlevio.datamanager.manager.productImage.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductImagesResponse implements Parcelable {

    private String product_reference;
    private String updated_at;

    private List<ProductImageItem> galery;
    private ProductImageItem primary;

    public ProductImagesResponse() {

    }

    public String getProduct_reference() {
        return product_reference;
    }

    public void setProduct_reference(String product_reference) {
        this.product_reference = product_reference;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public List<ProductImageItem> getGalery() {
        return galery;
    }

    public void setGalery(List<ProductImageItem> galery) {
        this.galery = galery;
    }

    public ProductImageItem getPrimary() {
        return primary;
    }

    public void setPrimary(ProductImageItem primary) {
        this.primary = primary;
    }

    @Override
    public String toString() {
        return "ProductImagesResponse{" +
                "product_reference='" + product_reference + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", galery=" + galery +
                ", primary=" + primary +
                '}';
    }

    protected ProductImagesResponse(Parcel in) {
        product_reference = in.readString();
        updated_at = in.readString();
        // createTypedArrayList rebuilds each entry with the item CREATOR; a null list written by
        // writeTypedList comes back as null rather than empty.
        galery = in.createTypedArrayList(ProductImageItem.CREATOR);
        // writeParcelable stored the item's class name, so a class loader is needed to find
        // ProductImageItem when reading; a null primary comes back as null.
        primary = in.readParcelable(ProductImageItem.class.getClassLoader());
    }

    public static final Creator<ProductImagesResponse> CREATOR = new Creator<ProductImagesResponse>() {
        @Override
        public ProductImagesResponse createFromParcel(Parcel in) {
            return new ProductImagesResponse(in);
        }

        @Override
        public ProductImagesResponse[] newArray(int size) {
            return new ProductImagesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: reference, update time, gallery, primary.
        // A new field has to be added at the same position on both sides.
        dest.writeString(product_reference);
        dest.writeString(updated_at);
        dest.writeTypedList(galery);
        // flags are passed on to the primary item's own writeToParcel, which does not read them.
        dest.writeParcelable(primary, flags);
    }
}
