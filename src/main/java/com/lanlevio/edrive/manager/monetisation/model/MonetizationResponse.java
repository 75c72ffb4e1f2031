/*
 * Carries a status string, a vuid and a Creatives object, with a getter and setter for each. It is
 * Parcelable: writeToParcel writes the two strings and then the nested Creatives, and the Parcel
 * constructor reads them back in that order, so the object can be passed between Android
 * components.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MonetizationResponse implements Parcelable {

    private String status;
    private String vuid;
    private Creatives creatives;

    public MonetizationResponse() {
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVuid() {
        return vuid;
    }

    public void setVuid(String vuid) {
        this.vuid = vuid;
    }

    public Creatives getCreatives() {
        return creatives;
    }

    public void setCreatives(Creatives creatives) {
        this.creatives = creatives;
    }

    @Override
    public String toString() {
        return "MonetizationResponse{" +
                "status='" + status + '\'' +
                ", vuid='" + vuid + '\'' +
                ", creatives=" + creatives +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.vuid);
        // Writes the nested object through its own writeToParcel and passes the flags along.
        dest.writeParcelable(this.creatives, flags);
    }

    protected MonetizationResponse(Parcel in) {
        this.status = in.readString();
        this.vuid = in.readString();
        // Uses the Creatives class loader so the Parcel can find the class when rebuilding it;
        // this read must stay third to match the write order.
        this.creatives = in.readParcelable(Creatives.class.getClassLoader());
    }

    public static final Parcelable.Creator<MonetizationResponse> CREATOR = new Parcelable.Creator<MonetizationResponse>() {
        @Override
        public MonetizationResponse createFromParcel(Parcel source) {
            return new MonetizationResponse(source);
        }

        @Override
        public MonetizationResponse[] newArray(int size) {
            return new MonetizationResponse[size];
        }
    };
}
