/*
 * Draws one autocomplete row. getView inflates the same cell layout as the history rows but hides
 * its icon, and setContent highlights the longest leading part of the query that occurs in the
 * suggestion. setContent uses the text view kept by getView, so getView must run first.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

class SuggestionModel_4_1_2_SuggestHolder implements TypedHolder<SuggestionModel_4_1_2.SuggestResult> {
    private TextView textView;

    public View getView(LayoutInflater inflater, ViewGroup group, SuggestionModel_4_1_2.SuggestResult result) {
        View v = inflater.inflate(R.layout.cell_search_separator, group, false);
        this.textView = (TextView)v.findViewById(R.id.cell_search_separator_textview);
        // 8 is View.GONE, so the hidden icon takes no space in the row.
        v.findViewById(R.id.cell_search_separator_imageView).setVisibility(8);
        return v;
    }

    public void setContent(SuggestionModel_4_1_2.SuggestResult result) {
    	Object[] fullparams = {result};
    	Meldelio.evaluateEvent(this, "setContent", fullparams);
        String name = result.getName();
        String searchedV = FulltextUtils.escapeSpecialCharacters(result.getSearchedVal());
        String nameV = FulltextUtils.escapeSpecialCharacters(name);
        // Stays -1 when the escaped query is empty, because the loop below then does not run and
        // the row shows plain text.
        int startIndex = -1;

        // Find the longest prefix of the searched value that appears in the name
        int length;
        // length is declared outside the loop so the matched prefix length is still known when the
        // span is set. Example, with escaping leaving the strings unchanged: query "pomx" against
        // name "pommes" fails at length 4, then "pom" is found at 0, so characters 0 to 3 are
        // highlighted.
        for(length = searchedV.length(); length > 0; --length) {
            startIndex = nameV.indexOf(searchedV.substring(0, length));
            if(startIndex != -1) {
                break;
            }
        }

        if(startIndex >= 0) {
            Spannable span = new SpannableStringBuilder(name);
            // The colour and bold spans come from the parent factory and cover the same range.
            span.setSpan(this.parent.foregroundSpan, startIndex, startIndex + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(this.parent.boldSpan, startIndex, startIndex + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            this.textView.setText(span);
        } else {
            // When no prefix of the query occurs in the name, the suggestion is shown as plain
            // text.
            this.textView.setText(result.getName());
        }

    }

    public boolean canHandle(Object item) {
    	Object[] fullparams = {item};
    	Meldelio.evaluateEvent(this, "canHandle", fullparams);
        return item instanceof SuggestionModel_4_1_2.SuggestResult;
    }

    SuggestionModel_4_1_2_SuggestHolder(SuggestionModel_4_1_2_SuggestFactory factory) {
        this.parent = factory;
    }
	final SuggestionModel_4_1_2_SuggestFactory parent;
}
