/*
 * Category adds a products flag and a kind to Element and can travel in a Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them: Element's fields through
 * super, then hasProducts, then categoryType. A new field must go at the same position in both.
 */
package com.lanlevio.edrive.manager.shelves;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;

import java.util.Objects;

/**
 * A node of the category tree (STRUCT_VENTE), or a pseudo-category the shelves screen adds.
 * Equality is by identifier; the natural order is CategoryComparator's (a TreeMultimap value).
 */
public class Category extends Element implements Comparable<Category> {
    public enum CATEGORY_TYPE {
        SHOP_SEPARATOR,
        SHOP,
        SHELVES
    }

    private boolean hasProducts;
    private CATEGORY_TYPE categoryType;

    public Category() {
    }

    public Category(String identifier) {
        // Sets only the inherited identifier, which is enough for an equals lookup because
        // equality compares nothing else.
        this.identifier = identifier;
    }

    protected Category(Parcel in) {
        super(in);
        // hasProducts travels as an int: it is written as 1 or 0, and any nonzero value reads back
        // as true.
        hasProducts = in.readInt() != 0;
        categoryType = (CATEGORY_TYPE) in.readSerializable();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(hasProducts ? 1 : 0);
        parcel.writeSerializable(categoryType);
    }

    public boolean isHasProducts() {
        return hasProducts;
    }

    public void setHasProducts(boolean hasProducts) {
        this.hasProducts = hasProducts;
    }

    public CATEGORY_TYPE getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(CATEGORY_TYPE categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Category && Objects.equals(((Category) o).getIdentifier(), getIdentifier());
    }

    @Override
    public int compareTo(Category other) {
        // Builds a new CategoryComparator on every call and delegates to it, so natural order is
        // exactly that comparator's order.
        return new CategoryComparator().compare(this, other);
    }
}
