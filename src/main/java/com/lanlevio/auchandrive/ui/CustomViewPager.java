/*
 * A ViewPager whose swipe paging can be switched off: while the flag is false, both touch
 * callbacks return false without reaching ViewPager, so no drag starts.
 */
package com.lanlevio.auchandrive.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meldelio.Meldelio;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true and only setPagingEnabled changes it; page changes made in code are not
     * affected.
     */
    private boolean enabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Meldelio.evaluateEvent(this, "onTouchEvent", new Object[]{ev});
        return enabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Meldelio.evaluateEvent(this, "onInterceptTouchEvent", new Object[]{ev});
        return enabled && super.onInterceptTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        Meldelio.evaluateEvent(this, "setPagingEnabled", new Object[]{new Boolean(enabled)});
        this.enabled = enabled;
    }
}
