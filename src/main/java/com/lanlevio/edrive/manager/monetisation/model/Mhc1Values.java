/*
 * Holds one image placement's values (base path, HD and standard image names with their size
 * strings, deeplink), filled by Gson from the annotated JSON keys or by setters. getUrl builds the
 * image address from the path and an image name, then appends a query suffix that
 * generateRandomStringForCache makes once and keeps in the object. Writing to and reading from a
 * Parcel carries all eight fields, the cached suffix and its path included, in one fixed order.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.RandomStringUtils;

public class Mhc1Values implements Parcelable{

    /**
     * Gson fills this from the JSON key bghd_img__size; unannotated fields such as path and
     * deeplink take their field names as keys.
     */
    @SerializedName("bghd_img__size")
    private String bghdImgSize;

    private String path;

    @SerializedName("bghd_img")
    private String bghdImg;

    private String deeplink;

    @SerializedName("bg_img__size")
    private String bgImgSize;

    @SerializedName("bg_img")
    private String bgImg;

    private String randomStringForCache;
    private String localPath;

    public Mhc1Values() {
    }


    public String getBghdImgSize() {
        return bghdImgSize;
    }

    public void setBghdImgSize(String bghdImgSize) {
        this.bghdImgSize = bghdImgSize;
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

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getBgImgSize() {
        return bgImgSize;
    }

    public void setBgImgSize(String bgImgSize) {
        this.bgImgSize = bgImgSize;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getUrl(){
        if (bghdImg!=null && !bghdImg.isEmpty()){
            return "https:"+path+bghdImg+generateRandomStringForCache();
        }
        if (bgImg!=null && !bgImg.isEmpty()){
            return "https:"+path+bgImg+generateRandomStringForCache();
        }
        return "";
    }

    private String generateRandomStringForCache() {
        // A new suffix is drawn only while none is stored and localPath differs from path; once
        // one exists it is returned unchanged on later calls, whatever path becomes.
        if ((randomStringForCache == null || randomStringForCache.isEmpty()) &&
                (localPath == null || !localPath.equals(path))) {
            randomStringForCache = "?" + RandomStringUtils
                    .randomAlphanumeric(18);
            localPath = path;
        }
        return randomStringForCache;
    }

    @Override
    public String toString() {
        return "Mhc1Values{" +
                "bghdImgSize='" + bghdImgSize + '\'' +
                ", path='" + path + '\'' +
                ", bghdImg='" + bghdImg + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", bgImgSize='" + bgImgSize + '\'' +
                ", bgImg='" + bgImg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order the Parcel constructor reads, or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bghdImgSize);
        dest.writeString(this.path);
        dest.writeString(this.bghdImg);
        dest.writeString(this.deeplink);
        dest.writeString(this.bgImgSize);
        dest.writeString(this.bgImg);
        dest.writeString(this.randomStringForCache);
        dest.writeString(this.localPath);
    }

    protected Mhc1Values(Parcel in) {
        this.bghdImgSize = in.readString();
        this.path = in.readString();
        this.bghdImg = in.readString();
        this.deeplink = in.readString();
        this.bgImgSize = in.readString();
        this.bgImg = in.readString();
        this.randomStringForCache = in.readString();
        this.localPath = in.readString();
    }

    public static final Parcelable.Creator<Mhc1Values> CREATOR = new Parcelable.Creator<Mhc1Values>() {
        @Override
        public Mhc1Values createFromParcel(Parcel source) {
            return new Mhc1Values(source);
        }

        @Override
        public Mhc1Values[] newArray(int size) {
            return new Mhc1Values[size];
        }
    };
}
