/*
 * Looks up SearchDropdownFragment's suggestion title TextView and keyword ListView in the source
 * view by resource id at construction, and sets both fields back to null in unbind.
 */
package com.lanlevio.auchandrive.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class SearchDropdownFragment_ViewBinding implements Unbinder {
    private SearchDropdownFragment target;

    /**
     * @param target Target class for view binding.
     * @param source Source on which ButterKnife was called.
     */
    @UiThread
    public SearchDropdownFragment_ViewBinding(SearchDropdownFragment target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.tvSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.fragment_search_suggestion_title_tv, "field 'tvSuggestionTitle'", TextView.class);
        target.lvKeywordSuggestion = Utils.findRequiredViewAsType(source, R.id.fragment_search_suggestion_keyword_lv, "field 'lvKeywordSuggestion'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Meldelio.evaluateEvent(this, "unbind", null);
        SearchDropdownFragment target = this.target;
        // The first unbind nulls target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvSuggestionTitle = null;
        target.lvKeywordSuggestion = null;
    }
}
