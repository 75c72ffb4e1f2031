/*
 * Fills a search box's dropdown with either search history or autocomplete suggestions, depending
 * on how long the typed keyword is. A Filter builds the row list from the search or suggestion
 * manager, then replaces the adapter's rows and tells the action handler which dropdown state to
 * show. Two row factories, one for history rows and one for suggestion rows, each bind a row by
 * colouring and bolding the part of its text that matches the typed keyword. Each row object
 * carries both its display text and the keyword it was built for, so binding needs no shared
 * adapter state.
 */
package com.lanlevio.auchandrive.search;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows are plain HistorySeparator or SuggestResult objects, and each factory's canCreate and
 * canHandle accept exactly one of these two types.
 */
public class SuggestionModelAdapter extends MultiCategoryHolderAdapter implements Filterable {
    private final SearchManager searchManager;
    private final SuggestionManager suggestionManager;
    private final SearchActionHandler listener;

    /**
     * Overwritten with the current keyword each time filtering runs.
     */
    private String lastKeywordSearched;

    public SuggestionModelAdapter(final LayoutInflater inflater, SearchManager searchManager, SuggestionManager suggestionManager, final SearchActionHandler listener) {
        // The list order fixes which factory is listed first, and the two type checks never both
        // match one object.
        super(inflater, Arrays.<TypedFactory>asList(new TypedFactory<HistorySeparator>() {
            // One red span and one bold span per factory are reused for every row that factory's
            // holders bind.
            final ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(inflater.getContext().getResources().getColor(R.color.red));
            final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            @Override
            public TypedHolder<HistorySeparator> create() {
                return new TypedHolder<HistorySeparator>() {
                    // These views are set in getView and read in setContent, so getView must run
                    // on a holder before setContent.
                    private TextView textView;
                    public ImageView imageView;

                    @Override
                    public View getView(LayoutInflater inflater, ViewGroup parent, HistorySeparator data) {
                        View view = inflater.inflate(R.layout.cell_search_separator, parent, false);
                        textView = (TextView) view.findViewById(R.id.cell_search_separator_textview);
                        imageView = (ImageView) view.findViewById(R.id.cell_search_separator_imageView);
                        return view;
                    }

                    @Override
                    public void setContent(HistorySeparator data) {
                        String newSentence = data.getName();
                        // The match position is found in the escaped forms of both strings, but
                        // the span below is placed on the unescaped name and sized by the
                        // unescaped keyword. Example: name "Lait", keyword "ai" gives index 1, so
                        // characters 1 to 3 are highlighted.
                        int startIndex = FulltextUtils.escapeSpecialCharacters(newSentence).indexOf(FulltextUtils.escapeSpecialCharacters(data.getSearchedVal()));
                        if (startIndex >= 0) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder(newSentence);
                            // The span end is the start plus the full keyword length, so only a
                            // whole-keyword match is highlighted here, unlike the prefix search in
                            // suggestion rows.
                            ssb.setSpan(foregroundSpan, startIndex, (startIndex + data.getSearchedVal().length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ssb.setSpan(boldSpan, startIndex, (startIndex + data.getSearchedVal().length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            textView.setText(newSentence);
                        }
                        // History rows show an icon chosen per item. Every item built in this file
                        // uses the same history drawable.
                        imageView.setImageResource(data.getResource());
                    }

                    @Override
                    public boolean canHandle(Object data) {
                        return data instanceof HistorySeparator;
                    }
                };
            }

            @Override
            public boolean canCreate(Object data) {
                return data instanceof HistorySeparator;
            }
        }, new TypedFactory<SuggestResult>() {
            final ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(inflater.getContext().getResources().getColor(R.color.red));
            final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            @Override
            public TypedHolder<SuggestResult> create() {
                return new TypedHolder<SuggestResult>() {
                    private TextView textView;

                    @Override
                    public View getView(LayoutInflater inflater, ViewGroup parent, SuggestResult data) {
                        // Reuses the history row layout but hides its icon, because suggestion
                        // rows carry no drawable.
                        View view = inflater.inflate(R.layout.cell_search_separator, parent, false);
                        textView = (TextView) view.findViewById(R.id.cell_search_separator_textview);
                        ImageView imageView = (ImageView) view.findViewById(R.id.cell_search_separator_imageView);
                        imageView.setVisibility(View.GONE);
                        return view;
                    }

                    @Override
                    public void setContent(SuggestResult data) {
                        String name = data.getName();

                        String tmpSearch = FulltextUtils.escapeSpecialCharacters(data.getSearchedVal());
                        String tmpName = FulltextUtils.escapeSpecialCharacters(name);

                        // Highlight the longest prefix of the searched text that appears in the name
                        int startIndex = -1;
                        // Tries the longest prefix of the searched text first, shortening by one
                        // character each time. Example: searched "chox", name "chocolat": "chox"
                        // is not found, "cho" is found at 0, so characters 0 to 3 are highlighted.
                        // If no prefix matches, the loop ends with i at 0 and startIndex at -1.
                        int i = tmpSearch.length();
                        for (; i > 0; i--) {
                            startIndex = tmpName.indexOf(tmpSearch.substring(0, i));
                            if (startIndex != -1 /* found in the pattern */) {
                                break;
                            }
                        }
                        // i holds the matched prefix length only when startIndex is at least 0, so
                        // the span never runs past the match.
                        if (startIndex >= 0) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
                            // Example: with keyword "chox" and name "chocolat", the loop stops
                            // with i at 3 and startIndex at 0, so the span covers "cho".
                            ssb.setSpan(foregroundSpan, startIndex, (startIndex + i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ssb.setSpan(boldSpan, startIndex, (startIndex + i), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            textView.setText(ssb);
                        } else {
                            // Reached when no prefix of the keyword, not even its first character,
                            // occurs in the name, including when the keyword is empty.
                            textView.setText(data.getName());
                        }
                    }

                    @Override
                    public boolean canHandle(Object data) {
                        return data instanceof SuggestResult;
                    }
                };
            }

            @Override
            public boolean canCreate(Object data) {
                return data instanceof SuggestResult;
            }
        }), false);
        this.searchManager = searchManager;
        this.suggestionManager = suggestionManager;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is returned on each call, and its results are applied to this adapter's
        // rows.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyWord) {
                List<Object> autoCompleteSuggestions = new ArrayList<>();

                // Written during filtering; publishResults uses the keyword it receives to choose
                // between the suggestions and history dropdowns.
                lastKeywordSearched = keyWord.toString();

                // Keywords of up to two characters show history, and longer ones query
                // autocomplete. The same threshold of 2 is tested again in publishResults to pick
                // the dropdown type, so both must change together.
                if (keyWord.length() <= 2) {
                    List<String> historyList = searchManager.getHistory(keyWord.toString());
                    for (String historyItem : historyList) {
                        autoCompleteSuggestions.add(new HistorySeparator(historyItem, keyWord.toString(), R.drawable.ic_historique_recherche_android));
                    }
                    // Each default item is appended after the history only if the history lacks it
                    // in capitalised or lowercase form. Example: history ["lait", "pain"] gives
                    // lait, pain, Farine, Oeufs. Other spellings such as "LAIT" are not matched,
                    // so they can appear twice.
                    if (!historyList.contains("Lait") && !historyList.contains("lait")) {
                        autoCompleteSuggestions.add(new HistorySeparator("Lait", keyWord.toString(), R.drawable.ic_historique_recherche_android));
                    }
                    if (!historyList.contains("Farine") && !historyList.contains("farine")) {
                        autoCompleteSuggestions.add(new HistorySeparator("Farine", keyWord.toString(), R.drawable.ic_historique_recherche_android));
                    }
                    if (!historyList.contains("Oeufs") && !historyList.contains("oeufs")) {
                        autoCompleteSuggestions.add(new HistorySeparator("Oeufs", keyWord.toString(), R.drawable.ic_historique_recherche_android));
                    }
                } else if (keyWord.length() > 1){
                    List<String> suggestResultList = suggestionManager.autocomplete(keyWord.toString());
                    for (String suggestResult : suggestResultList) {
                        // Each suggestion keeps the keyword it was fetched for, so its row
                        // highlights against that keyword.
                        autoCompleteSuggestions.add(new SuggestResult(suggestResult, keyWord.toString()));
                    }
                }

                FilterResults filterResults = new FilterResults();

                // The list is always set as the result values, so an empty search gives a count of
                // 0 and not null values.
                filterResults.count = autoCompleteSuggestions.size();
                filterResults.values = autoCompleteSuggestions;

                return filterResults;
            }

            /*
             * This method is invoked in the UI thread to publish the filtering results.
             */
            @Override
            protected void publishResults(CharSequence keyWord, FilterResults filterResults) {
                // Rows are cleared before any branch runs, so an empty or missing result leaves
                // the dropdown with no stale rows.
                clear();
                if (filterResults.values != null) {
                    @SuppressWarnings("unchecked")
                    List<Object> autoCompleteInfoResultDtos = (List<Object>) filterResults.values;
                    // For keywords of two characters or fewer the list is never empty, because
                    // either "Lait" is added or the history already holds it. So the no-results
                    // callback can only come from the autocomplete path.
                    if (!autoCompleteInfoResultDtos.isEmpty()) {
                        addAll(autoCompleteInfoResultDtos);
                        if (listener != null) {
                            // The keyword passed in here, not lastKeywordSearched, picks the
                            // dropdown. A keyword longer than 2 characters shows suggestions, and
                            // anything shorter, or null, shows history.
                            if (keyWord != null && keyWord.length() > 2) {
                                listener.handleShowSearchSuggestionsDropdown();
                            } else {
                                listener.handleShowSearchHistoryDropdown();
                            }
                        }
                    } else if (listener != null) {
                        listener.handleNoResultsFoundSearchSuggestions();
                    }
                } else if (listener != null) {
                    listener.handleDismissSearchSuggestionsDropdownEvent();
                }
            }
        };
    }

    /**
     * An immutable history row holding the text shown, the keyword it is highlighted against, and
     * the drawable resource for its icon.
     */
    public static class HistorySeparator {
        private final String name;
        private final int resource;
        private final String searchedVal;

        public HistorySeparator(String name, String searchedVal, int resource) {
            this.name = name;
            this.resource = resource;
            this.searchedVal = searchedVal;
        }

        public int getResource() {
            return resource;
        }

        public String getName() {
            return name;
        }

        public String getSearchedVal() {
            return searchedVal;
        }

        /**
         * Android's Filter turns a chosen row into text through toString by default, and this
         * Filter keeps that default, so picking a row yields its name.
         */
        @Override
        public String toString() {
            return getName();
        }
    }

    /**
     * An immutable suggestion row holding the suggested text and the keyword to highlight in it.
     * It has no icon.
     */
    public static class SuggestResult {
        private final String name;
        private final String searchedVal;

        /**
         * The private constructor means suggestion rows are only created by code inside
         * SuggestionModelAdapter, such as its filter.
         */
        private SuggestResult(String name, String searchedVal) {
            this.name = name;
            this.searchedVal = searchedVal;
        }

        public String getName() {
            return name;
        }

        public String getSearchedVal() {
            return searchedVal;
        }

        @Override
        public String toString() {
            return getName();
        }
    }
}
