/*
 * Groups placements, data and a map of Unexposed entries keyed by string, and carries the first
 * two across Android Parcels. Gson can fill all three fields by name, with unexposed bound to the
 * JSON key of the same name. The CREATOR calls the Parcel constructor, which must read values back
 * in the order writeToParcel wrote them.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Creatives implements Parcelable {
    private Placements placements;
    private Data data;

    /**
     * Map keys come straight from the JSON object's keys, and each value is mapped to an
     * Unexposed.
     */
    @SerializedName("unexposed")
    private Map<String, Unexposed> unexposed;

    public Placements getPlacements() {
        return placements;
    }

    public void setPlacements(Placements placements) {
        this.placements = placements;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Map<String, Unexposed> getUnexposed() {
        return unexposed;
    }

    public void setUnexposed(Map<String, Unexposed> unexposed) {
        this.unexposed = unexposed;
    }

    @Override
    public String toString() {
        return "Creatives{" +
                "placements=" + placements +
                ", data=" + data +
                ", unexposed=" + unexposed +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Placements goes first and Data second; the Parcel constructor reads them in that same
        // order, so both sides must change together.
        dest.writeParcelable(this.placements, flags);
        dest.writeParcelable(this.data, flags);
    }

    public Creatives() {
    }

    protected Creatives(Parcel in) {
        // Each nested value is read with its own class's loader so that readParcelable can resolve
        // the type recorded in the Parcel.
        this.placements = in.readParcelable(Placements.class.getClassLoader());
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild Creatives objects, and to size arrays of them, when reading
     * from a Parcel.
     */
    public static final Parcelable.Creator<Creatives> CREATOR = new Parcelable.Creator<Creatives>() {
        @Override
        public Creatives createFromParcel(Parcel source) {
            return new Creatives(source);
        }

        @Override
        public Creatives[] newArray(int size) {
            return new Creatives[size];
        }
    };
}
