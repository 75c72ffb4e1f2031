/*
 * Kinds of deep link destination. DeepLink parcels a type by its ordinal, so the order of these
 * constants matters.
 */
package com.lanlevio.auchandrive.deeplinking;

public enum DeepLinkType {
    CATEGORY,
    PROMO,
    PRODUCT,
    ORDER,
    CART,
    SCANPRODUCT,
    URL,
    DRIVE,
    EXPRESS_SHOPPING,
    FREQUENT_PURCHASE,
    MY_LISTS,
    DISCOUNT_VOUCHER,
    SELECTIONS,
    SCAN,
    FAQ_CGV,
    AVIS,
    COUPONS, NOTATION_POPUP, NOTATION_PLAYSTORE, NOTATION_LATER, WAOOH, MY_DRIVE, SELECT_DRIVE,
    HOME, LOGIN, NEW, RATE, YOUMIAM, CHECKOUT
}
