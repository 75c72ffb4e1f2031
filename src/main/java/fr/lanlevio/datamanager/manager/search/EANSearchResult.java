/*
 * Result of looking up an EAN: the matched product if there is one, plus replacement suggestions.
 * It is Parcelable so it can pass between Android components. The Parcel constructor must read in
 * the same order writeToParcel writes: suggestions, then product, then EAN.
 */
package fr.lanlevio.datamanager.manager.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EANSearchResult implements Parcelable {
    private final List<Product> suggestions;
    private final Product product;
    private final String ean;

    public EANSearchResult(String ean, Product p, List<Product> suggestions) {
        // A null suggestion list becomes an empty one, so neither constructor leaves suggestions
        // null.
        this.suggestions = (suggestions == null) ? new ArrayList<Product>() : suggestions;
        this.product = p;
        this.ean = ean;
    }

    private EANSearchResult(Parcel in) {
        this.suggestions = new ArrayList<>();
        in.readTypedList(suggestions, Product.CREATOR);
        // The product may be null; readParcelable gives back what writeParcelable wrote, including
        // null.
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.ean = in.readString();
    }

    public static final Parcelable.Creator<EANSearchResult> CREATOR = new Parcelable.Creator<EANSearchResult>() {
        @Override
        public EANSearchResult createFromParcel(Parcel in) {
            return new EANSearchResult(in);
        }

        @Override
        public EANSearchResult[] newArray(int size) {
            return new EANSearchResult[size];
        }
    };

    /**
     * A null product means the EAN had no usable match, as when SubstitutionCallback returns only
     * substitutes.
     */
    public boolean hasProduct() {
        return product != null;
    }

    public boolean hasSuggestion() {
        return suggestions != null && !suggestions.isEmpty();
    }

    public Product getProduct() {
        return product;
    }

    public Collection<Product> getSuggestions() {
        return suggestions;
    }

    public String getEan() {
        return ean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is copied into a new ArrayList before writing, and the write order here must
        // match the Parcel constructor's read order.
        dest.writeTypedList(new ArrayList(suggestions));
        dest.writeParcelable(product, flags);
        dest.writeString(ean);
    }
}
