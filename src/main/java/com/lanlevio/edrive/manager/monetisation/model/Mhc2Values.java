/*
 * Same shape as the Mhc1Values model with fewer fields: a base path, HD and standard image names
 * and a deeplink, set by Gson or by setters. getUrl prefers the HD image, joins it after https:
 * and the path, and appends a random query suffix cached in the object by
 * generateRandomStringForCache. All six fields, the cached suffix and localPath included, pass
 * through the Parcel in one order.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.RandomStringUtils;

public class Mhc2Values implements Parcelable{

    @SerializedName("bg_img")
    private String bgImg;

    private String deeplink;

    private String path;

    @SerializedName("bghd_img")
    private String bghdImg;

    private String randomStringForCache;
    private String localPath;


    public Mhc2Values() {

    }
    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public String getBghdImg() {
        return bghdImg;
    }

    public void setBghdImg(String bghdImg) {
        this.bghdImg = bghdImg;
    }

    /**
     * Returns an empty string when both image names are null or empty; with a null path the text
     * null is joined in, since Java string concatenation prints null references that way.
     */
    public String getUrl(){
        if (bghdImg!=null && !bghdImg.isEmpty()){
            return "https:"+path+bghdImg+generateRandomStringForCache();
        }
        if (bgImg!=null && !bgImg.isEmpty()){
            return "https:"+path+bgImg+generateRandomStringForCache();
        }
        return "";
    }

    /**
     * Draws a question mark plus 18 random alphanumerics only while no suffix is stored and
     * localPath is not path, then records path; later calls reuse the stored suffix, so every URL
     * from this object ends the same way.
     */
    private String generateRandomStringForCache() {
        if ((randomStringForCache == null || randomStringForCache.isEmpty()) &&
                (localPath == null || !localPath.equals(path))) {
            randomStringForCache = "?" + RandomStringUtils
                    .randomAlphanumeric(18);
            localPath = path;
        }
        return randomStringForCache;
    }

    /**
     * Leaves out randomStringForCache and localPath.
     */
    @Override
    public String toString() {
        return "Mhc2Values{" +
                "bgImg='" + bgImg + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", path='" + path + '\'' +
                ", bghdImg='" + bghdImg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must mirror the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgImg);
        dest.writeString(this.deeplink);
        dest.writeString(this.path);
        dest.writeString(this.bghdImg);
        dest.writeString(this.randomStringForCache);
        dest.writeString(this.localPath);
    }

    protected Mhc2Values(Parcel in) {
        this.bgImg = in.readString();
        this.deeplink = in.readString();
        this.path = in.readString();
        this.bghdImg = in.readString();
        this.randomStringForCache = in.readString();
        this.localPath = in.readString();
    }

    public static final Parcelable.Creator<Mhc2Values> CREATOR = new Parcelable.Creator<Mhc2Values>() {
        @Override
        public Mhc2Values createFromParcel(Parcel source) {
            return new Mhc2Values(source);
        }

        @Override
        public Mhc2Values[] newArray(int size) {
            return new Mhc2Values[size];
        }
    };
}
