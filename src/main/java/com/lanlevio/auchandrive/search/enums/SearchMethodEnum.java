/*
 * Tells whether a search started from the button or a tapped item.
 */
package com.lanlevio.auchandrive.search.enums;

public enum SearchMethodEnum
{
    SEARCH_BUTTON_CLICKED,
    SEARCH_ITEM_CLICKED
    ;
}
