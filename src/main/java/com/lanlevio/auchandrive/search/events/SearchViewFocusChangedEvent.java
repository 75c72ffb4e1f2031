/*
 * Immutable event carrying whether the search view gained or lost focus, fixed when the event is
 * constructed.
 */
package com.lanlevio.auchandrive.search.events;

import com.meldelio.Meldelio;

public class SearchViewFocusChangedEvent
{
    private final boolean mFocused;

    public SearchViewFocusChangedEvent(boolean focused)
    {
        mFocused = focused;
    }

    public boolean isSearchViewFocused() {
        Meldelio.evaluateEvent(this, "isSearchViewFocused", null);
        return mFocused;
    }
}
