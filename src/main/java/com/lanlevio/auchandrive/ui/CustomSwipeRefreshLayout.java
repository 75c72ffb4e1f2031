/*
 * A SwipeRefreshLayout that handles each touch event itself and then tells its parent whether it
 * may intercept the following events, so a gesture the layout consumes stays with it.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meldelio.Meldelio;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        Meldelio.evaluateEvent(this, "onTouchEvent", new Object[]{event});

        boolean consumesEvent = super.onTouchEvent(event);

        // A consumed event makes the parent stop intercepting, and an unconsumed one hands
        // interception back to it.
        requestDisallowInterceptTouchEvent(consumesEvent);

        return consumesEvent;
    }

    @Override
    public void requestDisallowInterceptTouchEvent (boolean disableIntercept) {
        Meldelio.evaluateEvent(this, "requestDisallowInterceptTouchEvent", new Object[]{new Boolean(disableIntercept)});
        // Only the parent is told, and super is not called, so this layout's own interception
        // setting is left as it was.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(disableIntercept);
    }
}
