/*
 * Holds the values of an MBT entry: four strings for a position, a deeplink, a path and an image.
 * It carries them across Android Parcels when nested inside MBT. The strings are written and read
 * in one fixed order.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MbtValues implements Parcelable {
    private String position;
    private String deeplink;
    private String path;
    private String image;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "MbtValues{" +
                "position='" + position + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", path='" + path + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is position, deeplink, path, image; the Parcel constructor reads in exactly
        // this order, so swapping two lines here swaps their values on reading.
        dest.writeString(this.position);
        dest.writeString(this.deeplink);
        dest.writeString(this.path);
        dest.writeString(this.image);
    }

    public MbtValues() {
    }

    /**
     * Mirrors writeToParcel field for field; null strings come back as null because writeString
     * and readString both carry null.
     */
    protected MbtValues(Parcel in) {
        this.position = in.readString();
        this.deeplink = in.readString();
        this.path = in.readString();
        this.image = in.readString();
    }

    /**
     * Android calls this to rebuild MbtValues, including when MBT reads its nested values through
     * readParcelable.
     */
    public static final Parcelable.Creator<MbtValues> CREATOR = new Parcelable.Creator<MbtValues>() {
        @Override
        public MbtValues createFromParcel(Parcel source) {
            return new MbtValues(source);
        }

        @Override
        public MbtValues[] newArray(int size) {
            return new MbtValues[size];
        }
    };
}
