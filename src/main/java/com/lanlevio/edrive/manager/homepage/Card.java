/*
 * Mutable bean for one home card, filled through its setters; a banner card's content is read
 * through getFirstBanner, a carousel's through its product list or category id. order can be set
 * but has no getter here.
 */
package com.lanlevio.edrive.manager.homepage;

import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.List;

/**
 * One home screen card. Dates are seconds since the epoch. A null shop list means every shop.
 */
public class Card {
    private CardType type;
    /**
     * Start of the display window in seconds, so compare it with System.currentTimeMillis() / 1000
     * and not with raw milliseconds.
     */
    private long startDate;
    private long endDate;
    private List<String> shopIdList;
    private List<Banner> bannerList;
    private List<CartElement> carouselProducts;
    private String carouselCategoryId;
    private int order;

    public CardType getType() {
        return type;
    }

    public void setType(CardType type) {
        this.type = type;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returned as stored, with no copy, so the null that means every shop reaches the caller as
     * null.
     */
    public List<String> getShopIdList() {
        return shopIdList;
    }

    public void setShopIdList(List<String> shopIdList) {
        this.shopIdList = shopIdList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Null when the card has no banner.
     */
    public Banner getFirstBanner() {
        // Null is checked before isEmpty, so a card with no banner list or an empty one yields
        // null instead of throwing; with two banners only the first is returned.
        return bannerList == null || bannerList.isEmpty() ? null : bannerList.get(0);
    }

    public List<CartElement> getCarouselProducts() {
        return carouselProducts;
    }

    public void setCarouselProducts(List<CartElement> carouselProducts) {
        this.carouselProducts = carouselProducts;
    }

    public String getCarouselCategoryId() {
        return carouselCategoryId;
    }

    public void setCarouselCategoryId(String carouselCategoryId) {
        this.carouselCategoryId = carouselCategoryId;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
