package com.lanlevio.edrive.manager.user.parsers;

import java.util.List;

/**
 * A login screen background: its images, the shops it is for (empty for every shop) and its
 * period, in seconds since the epoch. Stored as JSON in the preferences, so plain fields only.
 */
public class Background {
    private long startDate;
    private long endDate;
    private List<String> shopIdList;
    private Images images;

    public Background(long startDate, long endDate, List<String> shopIdList, Images images) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.shopIdList = shopIdList;
        this.images = images;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public List<String> getShopIdList() {
        return shopIdList;
    }

    public Images getImages() {
        return images;
    }

    public static class Images {
        private String urlImageSmartphone;
        private String urlImageTablet;

        public Images(String urlImageSmartphone, String urlImageTablet) {
            this.urlImageSmartphone = urlImageSmartphone;
            this.urlImageTablet = urlImageTablet;
        }

        public String getUrlImageSmartphone() {
            return urlImageSmartphone;
        }

        public String getUrlImageTablet() {
            return urlImageTablet;
        }
    }
}
