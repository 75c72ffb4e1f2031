/*
 * Holds one MHC1 entry, four short strings and an Mhc1Values, and carries it across Android
 * Parcels. writeToParcel writes the strings and then the nested values. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two methods must change
 * together.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MHC1 implements Parcelable {
    private String tb;
    private String to;
    private String tc;
    private String ti;
    private Mhc1Values values;

    public MHC1() {
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public Mhc1Values getValues() {
        return values;
    }

    public void setValues(Mhc1Values values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "MHC1{" +
                "tb='" + tb + '\'' +
                ", to='" + to + '\'' +
                ", tc='" + tc + '\'' +
                ", ti='" + ti + '\'' +
                ", values=" + values +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tb);
        dest.writeString(this.to);
        dest.writeString(this.tc);
        dest.writeString(this.ti);
        // values is written as a nested Parcelable with its class name; a null field is carried
        // through as null.
        dest.writeParcelable(this.values, flags);
    }

    /**
     * Reads the four strings and then values in the order writeToParcel used; changing one side
     * alone would misassign every later field.
     */
    protected MHC1(Parcel in) {
        this.tb = in.readString();
        this.to = in.readString();
        this.tc = in.readString();
        this.ti = in.readString();
        // Mhc1Values' own class loader is passed so the Parcel can find the class named in the
        // stored data.
        this.values = in.readParcelable(Mhc1Values.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild MHC1 objects, and to size arrays of them, when reading from a
     * Parcel.
     */
    public static final Parcelable.Creator<MHC1> CREATOR = new Parcelable.Creator<MHC1>() {
        @Override
        public MHC1 createFromParcel(Parcel source) {
            return new MHC1(source);
        }

        @Override
        public MHC1[] newArray(int size) {
            return new MHC1[size];
        }
    };
}
