/*
 * Holds one MBT entry, four short strings and an MbtValues, and carries it across Android Parcels.
 * writeToParcel writes the strings and then the nested values. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two methods must change together.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MBT implements Parcelable {
    private String tb;
    private String to;
    private String tc;
    private String ti;
    private MbtValues values;

    public MBT() {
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

    public MbtValues getValues() {
        return values;
    }

    public void setValues(MbtValues values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "MBT{" +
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
        // The nested values are written as a Parcelable along with their class name, so a null
        // values field is carried as null.
        dest.writeParcelable(this.values, flags);
    }

    /**
     * Reads tb, to, tc and ti, then values, matching the write order exactly; a mismatch would
     * shift every later field.
     */
    protected MBT(Parcel in) {
        this.tb = in.readString();
        this.to = in.readString();
        this.tc = in.readString();
        this.ti = in.readString();
        // Reading with MbtValues' class loader lets the Parcel resolve the class name that
        // writeParcelable stored.
        this.values = in.readParcelable(MbtValues.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild MBT objects, and to size arrays of them, when reading from a
     * Parcel.
     */
    public static final Parcelable.Creator<MBT> CREATOR = new Parcelable.Creator<MBT>() {
        @Override
        public MBT createFromParcel(Parcel source) {
            return new MBT(source);
        }

        @Override
        public MBT[] newArray(int size) {
            return new MBT[size];
        }
    };
}
