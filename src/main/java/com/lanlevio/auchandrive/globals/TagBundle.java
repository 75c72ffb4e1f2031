/*
 * Gathers shared constants as interface fields, which Java makes implicitly public, static and
 * final: string keys and one int request code.
 */
package com.lanlevio.auchandrive.globals;

public interface TagBundle {
    String BACKGROUND_FOREGROUND = "backgroundForeground";

    String TOP_CART = "TOP_CART";

    String ACTIVITY_SUB_TITLE = "sub_title_activity";

    String ACTIVITY_TITLE = "title_activity";

    String REDIRECT_TO_GOOGLE_PLAY = "REDIRECT_TO_GOOGLE_PLAY";

    /**
     * The only int member; every other field is a String.
     */
    int SYNCHRONIZATION_REQUEST_CODE = 1;

    String ORDER = "ORDER";

    String PRODUCT = "PRODUCT";

    String EAN = "EAN";

    String PRODUCT_LIST = "PRODUCT_LIST";

    String PRODUCT_POSITION = "PRODUCT_POSITION";

    String MESSAGE = "MESSAGE";

    String SHOPPING_LIST = "SHOPPING_LIST";

    String CATEGORY = "CATEGORY";

    String URL = "url";
}
