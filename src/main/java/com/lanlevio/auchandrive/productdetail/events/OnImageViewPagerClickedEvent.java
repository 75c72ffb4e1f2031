/*
 * Carries a tap on a product's image pager: the selected position, the image URLs and the product
 * reference, all set once by the constructor. Each getter reports its call to Meldelio, with no
 * arguments, before returning the stored value.
 */
package com.lanlevio.auchandrive.productdetail.events;

import com.meldelio.Meldelio;

import java.util.ArrayList;
import java.util.List;

public class OnImageViewPagerClickedEvent {
    private int imageSelectedPosition;
    /**
     * The empty list is only a default; the constructor always overwrites it with its argument, so
     * passing null leaves this field null.
     */
    private List<String> imagesUrls = new ArrayList<>();
    private String productReference;

    public OnImageViewPagerClickedEvent(int imageSelectedPosition, List<String> imagesUrls, String productReference) {
        this.imageSelectedPosition = imageSelectedPosition;
        this.imagesUrls = imagesUrls;
        this.productReference = productReference;
    }

    public int getImageSelectedPosition() {
        Meldelio.evaluateEvent(this, "getImageSelectedPosition", null);

        return imageSelectedPosition;
    }

    public List<String> getImagesUrls() {
        Meldelio.evaluateEvent(this, "getImagesUrls", null);

        return imagesUrls;
    }

    public String getProductReference() {
        Meldelio.evaluateEvent(this, "getProductReference", null);

        return productReference;
    }
}
