package com.lanlevio.edrive.manager.homepage;

/**
 * Kind of a home card. In the homepage JSON the "type" is the lower-case name, like the parser's
 * other keys: "banner", "banner_minor", "carousel_default", "carousel_frequent_purchase".
 */
public enum CardType {
    BANNER, BANNER_MINOR, CAROUSEL_DEFAULT, CAROUSEL_FREQUENT_PURCHASE;

    /**
     * Null for an unknown type; HomeManagerImpl drops cards without a type.
     */
    public static CardType fromString(String type) {
        for (CardType cardType : values()) {
            if (cardType.name().equalsIgnoreCase(type)) {
                return cardType;
            }
        }
        return null;
    }
}
