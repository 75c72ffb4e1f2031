/*
 * Holds the identifier, name, image and order shared by catalogue entries, and copies or parcels
 * them. The Parcel constructor reads the four values in the sequence writeToParcel writes them, so
 * a subclass's own fields go after the super calls on both sides.
 */
package com.lanlevio.edrive.manager.shelves;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common base of catalogue entries (Product, Category): identifier, name, image and display order.
 * Subclasses parcel their own fields after these four.
 */
public abstract class Element implements Parcelable {
    /**
     * The hash is taken from this field, so changing it while the element sits in a hashed
     * collection loses the entry.
     */
    protected String identifier;
    protected String name;
    protected String image;
    protected int order;

    public Element() {
    }

    /**
     * Copies field by field through the getters; the strings are shared, not duplicated.
     */
    public Element(Element element) {
        this.identifier = element.getIdentifier();
        this.name = element.getName();
        this.image = element.getImage();
        this.order = element.getOrder();
    }

    /**
     * Read order must match writeToParcel exactly, or every later field is read from the wrong
     * slot.
     */
    protected Element(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        image = in.readString();
        order = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(identifier);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeInt(order);
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Subclasses compare by identifier, so the hash is the identifier's.
     */
    @Override
    public int hashCode() {
        // A null identifier hashes to 0.
        return identifier != null ? identifier.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The image is left out.
        return "Element{identifier='" + identifier + "', name='" + name + "', order=" + order + "}";
    }
}
