/*
 * Draws one history row. getView inflates the cell and keeps its text and icon views, then
 * setContent fills them from a HistorySeparator, highlighting the first place the current query
 * appears in the entry. setContent relies on the views found in getView, so getView must run first
 * on the same holder.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

class SuggestionModel_4_1_2_HistoryHolder implements TypedHolder<SuggestionModel_4_1_2.HistorySeparator> {
    private TextView textView;
    public ImageView imageView;

    public View getView(LayoutInflater inflater, ViewGroup group, SuggestionModel_4_1_2.HistorySeparator separator) {
        View v = inflater.inflate(R.layout.cell_search_separator, group, false);
        this.textView = (TextView)v.findViewById(R.id.cell_search_separator_textview);
        this.imageView = (ImageView)v.findViewById(R.id.cell_search_separator_imageView);
        return v;
    }

    public void setContent(SuggestionModel_4_1_2.HistorySeparator separator) {
    	Object[] fullparams = {separator};
    	Meldelio.evaluateEvent(this, "setContent", fullparams);
        String name = separator.getName();
        // Both strings pass through FulltextUtils.escapeSpecialCharacters before the search. For
        // example, if escaping leaves "pommes" and "po" unchanged, startIndex is 0 and the span
        // runs from 0 to 2.
        int startIndex = FulltextUtils.escapeSpecialCharacters(name).indexOf(FulltextUtils.escapeSpecialCharacters(separator.getSearchedVal()));
        if(startIndex >= 0) {
            Spannable span = new SpannableStringBuilder(name);
            // The colour and bold spans come from the parent factory and cover the same range.
            span.setSpan(this.parent.foregroundSpan, startIndex, startIndex + separator.getSearchedVal().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(this.parent.boldSpan, startIndex, startIndex + separator.getSearchedVal().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            this.textView.setText(span);
        } else {
            // When the query is not found, the entry is shown as plain text with no styling.
            this.textView.setText(name);
        }

        // The icon is set in both branches, whether or not the text matched.
        this.imageView.setImageResource(separator.getResource());
    }

    public boolean canHandle(Object item) {
    Object[] fullparams = {item};
    	Meldelio.evaluateEvent(this, "canHandle", fullparams);
        return item instanceof SuggestionModel_4_1_2.HistorySeparator;
    }

    SuggestionModel_4_1_2_HistoryHolder(SuggestionModel_4_1_2_HistoryFactory factory) {
        this.parent = factory;
    }
	/**
	 * Factory that created this holder, and the source of the shared spans.
	 */
	final SuggestionModel_4_1_2_HistoryFactory parent;
}
