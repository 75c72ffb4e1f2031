/*
 * Holds one MBF entry: four short strings, its MbfValues and a zero-based selected position. It
 * carries them across Android Parcels. MbfDeserializer builds lists of these from JSON. The values
 * object goes through Java serialization inside the Parcel, because MbfValues is Serializable
 * rather than Parcelable. toString shows the strings and values but leaves out selectPosition.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MBF implements Parcelable {
    private String tb;
    private String to;
    private String tc;
    private String ti;
    /**
     * Serializable, not Parcelable, which is why the Parcel code uses writeSerializable and
     * readSerializable for it.
     */
    private MbfValues values;
    /**
     * Defaults to 0 on a new object and is carried through the Parcel as the last int.
     */
    private int selectPosition = 0; // Start from 0

    public String getTb() {
        return tb;
    }

    public void setTb(String to) {
        this.tb = to;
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

    public MbfValues getValues() {
        return values;
    }

    public void setValues(MbfValues values) {
        this.values = values;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public String toString() {
        return "MBF{" +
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
        // The four strings, values and the position are written in a fixed order that the Parcel
        // constructor reads back one for one. Reordering either side shifts every value.
        dest.writeString(this.tb);
        dest.writeString(this.to);
        dest.writeString(this.tc);
        dest.writeString(this.ti);
        // Java serialization writes the whole MbfValues graph, including its button list and cache
        // fields.
        dest.writeSerializable(this.values);
        dest.writeInt(this.selectPosition);
    }

    public MBF() {
    }

    /**
     * Mirrors the writeToParcel order: tb, to, tc, ti, values, selectPosition.
     */
    protected MBF(Parcel in) {
        this.tb = in.readString();
        this.to = in.readString();
        this.tc = in.readString();
        this.ti = in.readString();
        // The cast is needed because readSerializable returns a plain Serializable; a null written
        // for values reads back as null.
        this.values = (MbfValues) in.readSerializable();
        this.selectPosition = in.readInt();
    }

    /**
     * Android uses this to rebuild MBF objects, and to size arrays of them, when reading from a
     * Parcel.
     */
    public static final Parcelable.Creator<MBF> CREATOR = new Parcelable.Creator<MBF>() {
        @Override
        public MBF createFromParcel(Parcel source) {
            return new MBF(source);
        }

        @Override
        public MBF[] newArray(int size) {
            return new MBF[size];
        }
    };
}
