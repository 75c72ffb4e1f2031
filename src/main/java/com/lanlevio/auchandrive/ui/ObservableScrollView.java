/*
 * A ScrollView that passes each scroll position change to one optional listener after the normal
 * scrolling work is done.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldelio.Meldelio;

/**
 * ScrollView that forwards its scroll changes to a listener.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Null means no one is told; setScrollViewListener replaces any earlier listener, and passing
     * null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        Meldelio.evaluateEvent(this, "setScrollViewListener", new Object[]{scrollViewListener});
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        Meldelio.evaluateEvent(this, "onScrollChanged",
                new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)});
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is checked on every call and receives the new and old horizontal and
        // vertical offsets in the order x, y, oldX, oldY.
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
    }
}
