/*
 * Distinguishes keyword entries: suggested keywords versus recently searched keywords.
 */
package com.lanlevio.auchandrive.search.enums;

public enum SearchKeywordTypeEnum
{
    SEARCH_KEYWORD_SUGGESTION_TYPE,
    SEARCH_KEYWORD_RECENT_TYPE
    ;
}
