/*
 * Holds the display values of an MBF entry: colours, image names, link targets, legal text, a file
 * name and a list of buttons. It builds full HTTPS URLs from these. Gson fills most fields from
 * snake_case JSON keys through SerializedName. The URL helpers join "https:" with path and an
 * image or file name, and the image URLs also get a query suffix from
 * generateRandomStringForCache, so repeated calls on one object share that suffix. The class is
 * Serializable, and MBF writes it into a Parcel that way, so the cache fields travel with it.
 */
package com.lanlevio.edrive.manager.monetisation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

public class MbfValues implements Serializable {

    /**
     * SerializedName binds each field to the snake_case key used in the JSON; fields without it
     * match a key of the same name.
     */
    @SerializedName("logohd_img")
    private String logohdImg;
    @SerializedName("button_hover_color")
    private String buttonHoverColor;
    @SerializedName("button_color")
    private String buttonColor;
    private String path;
    /**
     * Null until it is set from JSON or through setButtons, so callers must check it before
     * iterating.
     */
    private List<Button> buttons = null;
    @SerializedName("btntxt_hover_color")
    private String btntxtHoverColor;
    @SerializedName("bg_img")
    private String bgImg;
    @SerializedName("logo_img")
    private String logoImg;
    @SerializedName("bghd_img")
    private String bghdImg;
    @SerializedName("btntxt_color")
    private String btntxtColor;
    @SerializedName("border_color")
    private String borderColor;
    private String deeplink;
    private String redirect;
    @SerializedName("text_legal_color")
    private String textLegalColor;
    @SerializedName("text_legal")
    private String textLegal;
    private String file;
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * Cache-busting query suffix, made of a question mark plus 18 letters and digits; it is
     * created on first need and then reused.
     */
    private String randomStringForCache;
    /**
     * The value of path when the suffix was made; generateRandomStringForCache compares it with
     * path.
     */
    private String localPath;

    public String getLogohdImg() {
        return logohdImg;
    }

    public void setLogohdImg(String logohdImg) {
        this.logohdImg = logohdImg;
    }

    public String getButtonHoverColor() {
        return buttonHoverColor;
    }

    public void setButtonHoverColor(String buttonHoverColor) {
        this.buttonHoverColor = buttonHoverColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public String getBtntxtHoverColor() {
        return btntxtHoverColor;
    }

    public void setBtntxtHoverColor(String btntxtHoverColor) {
        this.btntxtHoverColor = btntxtHoverColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getBghdImg() {
        return bghdImg;
    }

    public void setBghdImg(String bghdImg) {
        this.bghdImg = bghdImg;
    }

    public String getBtntxtColor() {
        return btntxtColor;
    }

    public void setBtntxtColor(String btntxtColor) {
        this.btntxtColor = btntxtColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getTextLegalColor() {
        return textLegalColor;
    }

    public void setTextLegalColor(String textLegalColor) {
        this.textLegalColor = textLegalColor;
    }

    public String getTextLegal() {
        return textLegal;
    }

    public void setTextLegal(String textLegal) {
        this.textLegal = textLegal;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getPathLogo() {
        return (logohdImg != null && !logohdImg.isEmpty()) ? "https:" + path + logohdImg + generateRandomStringForCache() : (logoImg != null && !logoImg.isEmpty()) ? "https:" + path + logoImg + generateRandomStringForCache() : "";
    }

    /**
     * Same pattern for the background: the HD image first, the plain image second, otherwise an
     * empty string. Unlike bannerHasBackground, it does not look at path.
     */
    public String getPathBackground() {
        return (bghdImg != null && !bghdImg.isEmpty()) ? "https:" + path + bghdImg + generateRandomStringForCache() : (bgImg != null && !bgImg.isEmpty()) ? "https:" + path + bgImg + generateRandomStringForCache() : "";
    }

    /**
     * Return true when the backgrounds are defined (either bgImg or bghdImg), otherwise return false
     */
    public boolean bannerHasBackground() {
        // True only when path is non-empty and at least one of bgImg or bghdImg is non-empty; a
        // null path gives false even when an image name is set.
        return (path != null && !path.isEmpty()) && ((bgImg != null && !bgImg.isEmpty()) || (bghdImg != null && !bghdImg.isEmpty())) ? true : false;
    }

    /**
     * Joins the scheme, path and file name directly and, unlike the image helpers, adds no cache
     * suffix.
     */
    public String getPathPdf() { return "https:" + path + file; }

    /**
     * Return the cached random string state for cache busting
     */
    private String generateRandomStringForCache() {
        // A suffix is made only when none is stored yet and localPath differs from path, which
        // holds on the first call because localPath starts null. After that the stored suffix is
        // returned unchanged, even if path changes later, since the first condition no longer
        // holds.
        if ((randomStringForCache == null || randomStringForCache.isEmpty()) && (localPath == null || !localPath.equals(path))) {
            randomStringForCache = "?" + RandomStringUtils.randomAlphanumeric(18);
            // Records which path the suffix was made for.
            localPath = path;
        }
        return randomStringForCache;
    }

    @Override
    public String toString() {
        // Leaves out randomStringForCache and localPath, so two objects that print the same may
        // still build different URLs.
        return "MbfValues{" +
                "logohdImg='" + logohdImg + '\'' +
                ", buttonHoverColor='" + buttonHoverColor + '\'' +
                ", buttonColor='" + buttonColor + '\'' +
                ", path='" + path + '\'' +
                ", buttons=" + buttons +
                ", btntxtHoverColor='" + btntxtHoverColor + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", logoImg='" + logoImg + '\'' +
                ", bghdImg='" + bghdImg + '\'' +
                ", btntxtColor='" + btntxtColor + '\'' +
                ", borderColor='" + borderColor + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", redirect='" + redirect + '\'' +
                ", textLegalColor='" + textLegalColor + '\'' +
                ", textLegal='" + textLegal + '\'' +
                ", file='" + file + '\'' +
                ", bgColor='" + bgColor + '\'' +
                '}';
    }
}
