/*
 * Backs a search box's drop-down with two kinds of rows: past searches and autocomplete
 * suggestions. Its Filter picks the source by query length and wraps each returned string in a
 * HistorySeparator or a SuggestResult. publishResults then replaces the adapter's contents with
 * that list. Each row type is drawn by the matching factory passed to the superclass:
 * HistoryFactory for HistorySeparator and SuggestFactory for SuggestResult. Each factory also
 * highlights the typed text in its rows.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SuggestionModel_4_1_2 extends MultiCategoryHolderAdapter implements Filterable {

    /**
     * Source of past searches, used only for queries that are null or shorter than two characters.
     */
    private final SearchManager searchManager;
    /**
     * Source of autocomplete results, used only for queries of two characters or more.
     */
    private final SuggestionManager suggestionManager;
    private String searchStr;

    public SuggestionModel_4_1_2(LayoutInflater inflater, SearchManager searchManager, SuggestionManager suggestionManager) {

        // The factory list pairs each item class with its holder factory, and both factories get
        // the same inflater.
        super(inflater, Arrays.asList(new TypedFactory[]{
                new SuggestionModel_4_1_2_HistoryFactory(inflater),
                new SuggestionModel_4_1_2_SuggestFactory(inflater)}), false);

        this.searchManager = searchManager;
        this.suggestionManager = suggestionManager;
    }

    /**
     * Builds a new Filter on each call. The Filter reads searchManager and suggestionManager from
     * this adapter and writes its results back into it.
     */
    public Filter getFilter() {
    	Meldelio.evaluateEvent(this, "getFilter", null);
        return new Filter() {
            // Android runs this on a worker thread, so it only builds a list and leaves adapter
            // changes to publishResults. Example: null or "a" reads history, while "ab" asks for
            // autocomplete.
            protected FilterResults performFiltering(CharSequence searched) {
            	Object[] fullparams = {searched};
            	Meldelio.evaluateEvent(this, "performFiltering", fullparams);
                List<Object> newValues = new ArrayList();

                if (searched == null || searched.length() < 2) {
                    // A null query is passed to getHistory as an empty string.
                    List<String> historySearch = searchManager.getHistory(searched != null ? searched.toString() : "");

                    String historyEntry;
                    String searchedStr;
                    SuggestionModel_4_1_2.HistorySeparator historySeparator;
                    // The update clause adds each separator after the body builds it, so every
                    // history entry yields exactly one row, in the order getHistory returned.
                    for (Iterator searchedVal = historySearch.iterator(); searchedVal.hasNext(); newValues.add(historySeparator)) {
                        historyEntry = (String) searchedVal.next();
                        searchedStr = searched != null ? searched.toString() : "";
                        historySeparator = new SuggestionModel_4_1_2.HistorySeparator(historyEntry, searchedStr, R.drawable.ic_historique_recherche_android);
                    }
                } else if (searched == null || searched.length() > 1) {
                    List<String> cs = suggestionManager.autocomplete(searched.toString());

                    String suggestion;
                    SuggestionModel_4_1_2.SuggestResult suggestResult;

                    for (Iterator type = cs.iterator(); type.hasNext(); newValues.add(suggestResult)) {
                        suggestion = (String) type.next();
                        suggestResult = new SuggestionModel_4_1_2.SuggestResult(suggestion, searched.toString());
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = newValues.size();
                filterResults.values = newValues;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults results) {
            	Object[] fullparams = {charSequence,results};
            	Meldelio.evaluateEvent(this, "publishResults", fullparams);
                // Runs on the UI thread. Clearing first keeps rows from an earlier query from
                // mixing with the new ones.
                clear();

                if (results.values != null) {
                    SuggestionModel_4_1_2.this.addAll((List) results.values);
                }
            }
        };
    }

    /**
     * One autocomplete row: the suggested text plus the query that produced it, which the suggest
     * holder uses to pick the part to highlight. toString returns the suggestion text.
     */
    static class SuggestResult {
        private final String name;
        private final String searchedVal;

        private SuggestResult(String name, String searchedVal) {
            this.name = name;
            this.searchedVal = searchedVal;
        }

        public String getName() {
        	Meldelio.evaluateEvent(this, "getName", null);
            return this.name;
        }

        public String getSearchedVal() {
        	Meldelio.evaluateEvent(this, "getSearchedVal", null);
            return this.searchedVal;
        }

        public String toString() {
        	Meldelio.evaluateEvent(this, "toString", null);
            return this.getName();
        }
    }

    /**
     * One history row: the past search text, the current query used for highlighting, and a
     * drawable resource id for the row's icon.
     */
    static class HistorySeparator {
        private final String name;
        private final int resource;
        private final String searchedVal;

        private HistorySeparator(String name, String searchedVal, int resource) {
            this.name = name;
            this.resource = resource;
            this.searchedVal = searchedVal;
        }

        public int getResource() {
        	Meldelio.evaluateEvent(this, "getResource", null);
            return this.resource;
        }

        public String getName() {
        	Meldelio.evaluateEvent(this, "getName", null);
            return this.name;
        }

        public String getSearchedVal() {
        	Meldelio.evaluateEvent(this, "getSearchedVal", null);
            return this.searchedVal;
        }

        public String toString() {
        	Meldelio.evaluateEvent(this, "toString", null);
            return this.getName();
        }
    }
}
