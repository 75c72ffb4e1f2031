/*
 * Plain mutable holder for a banner: string URLs for smartphone and tablet, an int counterpart for
 * each, an action string and campaign text. All are exposed through getters and setters with no
 * validation.
 */
package com.lanlevio.edrive.manager.homepage;

public class Banner {

    private String urlSmartphone;
    private String urlTablet;
    /**
     * Unlike the URL strings, these two are ints and stay 0 until set.
     */
    private int urlSmartphoneLocal;
    private int urlTabletLocal;
    private String action;
    private String campaignText;

    public String getUrlSmartphone() {
        return urlSmartphone;
    }

    public void setUrlSmartphone(String urlSmartphone) {
        this.urlSmartphone = urlSmartphone;
    }

    public String getUrlTablet() {
        return urlTablet;
    }

    public void setUrlTablet(String urlTablet) {
        this.urlTablet = urlTablet;
    }

    public int getUrlSmartphoneLocal() {
        return urlSmartphoneLocal;
    }

    public void setUrlSmartphoneLocal(int urlSmartphoneLocal) {
        this.urlSmartphoneLocal = urlSmartphoneLocal;
    }

    public int getUrlTabletLocal() {
        return urlTabletLocal;
    }

    public void setUrlTabletLocal(int urlTabletLocal) {
        this.urlTabletLocal = urlTabletLocal;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCampaignText() {
        return campaignText;
    }

    public void setCampaignText(String campaignText) {
        this.campaignText = campaignText;
    }
}
