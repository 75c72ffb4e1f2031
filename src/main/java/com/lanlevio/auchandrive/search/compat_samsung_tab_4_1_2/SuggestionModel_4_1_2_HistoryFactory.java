/*
 * Creates holders for history rows and keeps the red colour span and bold span that those holders
 * apply to the matched part of each entry. The spans are built once here and shared by every
 * holder this factory creates.
 */
package com.lanlevio.auchandrive.search.compat_samsung_tab_4_1_2;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;

import com.meldelio.Meldelio;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;

class SuggestionModel_4_1_2_HistoryFactory implements TypedFactory {
    final LayoutInflater inflater;
    final ForegroundColorSpan foregroundSpan;
    final StyleSpan boldSpan;

    SuggestionModel_4_1_2_HistoryFactory(LayoutInflater inflater) {
        this.inflater = inflater;
        this.foregroundSpan = new ForegroundColorSpan(this.inflater.getContext().getResources().getColor(R.color.red));
        this.boldSpan = new StyleSpan(Typeface.BOLD);
    }

    /**
     * Selects this factory for HistorySeparator items only.
     */
    public boolean canCreate(Object item) {
    	Object[] fullparams = {item};
    	Meldelio.evaluateEvent(this, "canCreate", fullparams);
        return item instanceof SuggestionModel_4_1_2.HistorySeparator;
    }

    public TypedHolder<SuggestionModel_4_1_2.HistorySeparator> create() {
    	Meldelio.evaluateEvent(this, "create", null);
        return new SuggestionModel_4_1_2_HistoryHolder(this);
    }
}
