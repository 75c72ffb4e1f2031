/*
 * Callback that receives the suggestion string of a clicked dropdown item.
 */
package com.lanlevio.auchandrive.search;

public interface SearchDropdownItemClickListener {
    void onSearchDropdownItemClick(String suggestion);
}
