package fr.lanlevio.datamanager.manager.search.sql;

import java.util.List;

/**
 * Lookups on the autosuggest data. The implementation returns an empty list, never null, when no
 * rows are found.
 */
public interface SuggestionDao {
    /**
     * Get Autosuggest list
     * @param searchString: value to search
     * @return list of suggested values matching
     */
    List<String> getSuggestions(String searchString);

    /**
     * Get Autosuggest modalities list
     * @param searchString: not used
     * @return all autosuggest entries, each as its first two columns
     */
    List<String[]> getAutoSuggests(String searchString);
}
