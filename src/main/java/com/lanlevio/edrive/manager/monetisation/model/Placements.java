/*
 * Groups the placements of one response: single MBT, MHC1 and MHC2 objects and a list of MBF, each
 * taken by Gson from the JSON key of the same upper-case name. It is Parcelable, writing the three
 * single objects with writeParcelable and the list as a typed list, then reading them back in the
 * same order with matching class loaders and MBF.CREATOR.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Placements implements Parcelable{
    @SerializedName("MBT")
    private MBT mBT;

    @SerializedName("MHC1")
    private MHC1 mHC1;

    @SerializedName("MHC2")
    private MHC2 mHC2;

    @SerializedName("MBF")
    private List<MBF> mBF;

    public Placements() {

    }

    public MBT getmBT() {
        return mBT;
    }

    public void setMBT(MBT mBT) {
        this.mBT = mBT;
    }

    public MHC1 getMHC1() {
        return mHC1;
    }

    public void setMHC1(MHC1 mHC1) {
        this.mHC1 = mHC1;
    }

    public MHC2 getMHC2() {
        return mHC2;
    }

    public void setMHC2(MHC2 mHC2) {
        this.mHC2 = mHC2;
    }

    public List<MBF> getMBF() {
        return mBF;
    }

    public void setMBF(List<MBF> mBF) {
        this.mBF = mBF;
    }

    @Override
    public String toString() {
        return "Placements{" +
                "mBT=" + mBT +
                ", mHC1=" + mHC1 +
                ", mHC2=" + mHC2 +
                ", mBF=" + mBF +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mBT, flags);
        dest.writeParcelable(this.mHC1, flags);
        dest.writeParcelable(this.mHC2, flags);
        // writeTypedList pairs with createTypedArrayList in the constructor; the list is written
        // without per-item class names, so reading it needs MBF.CREATOR.
        dest.writeTypedList(this.mBF);
    }

    /**
     * Reads in the exact order writeToParcel writes; any reorder there must be made here too.
     */
    protected Placements(Parcel in) {
        this.mBT = in.readParcelable(MBT.class.getClassLoader());
        this.mHC1 = in.readParcelable(MHC1.class.getClassLoader());
        this.mHC2 = in.readParcelable(MHC2.class.getClassLoader());
        this.mBF = in.createTypedArrayList(MBF.CREATOR);
    }

    public static final Parcelable.Creator<Placements> CREATOR = new Parcelable.Creator<Placements>() {
        @Override
        public Placements createFromParcel(Parcel source) {
            return new Placements(source);
        }

        @Override
        public Placements[] newArray(int size) {
            return new Placements[size];
        }
    };
}
