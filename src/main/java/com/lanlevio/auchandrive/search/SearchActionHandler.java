/*
 * Callbacks the search UI uses to show, retitle or dismiss the search suggestions dropdown.
 */
package com.lanlevio.auchandrive.search;

public interface SearchActionHandler {
    public void handleShowSearchHistoryDropdown();

    public void handleShowSearchSuggestionsDropdown();

    public void handleNoResultsFoundSearchSuggestions();

    public void handleDismissSearchSuggestionsDropdownEvent();

}
