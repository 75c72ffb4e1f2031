/*
 * A scroll listener that calls hide after about 180 pixels of downward scrolling and show after
 * 180 pixels of upward scrolling; subclasses define what those calls do. Distance only adds up in
 * the direction that would change the current state, and it resets at each switch.
 */
package com.lanlevio.auchandrive.productlist.custom;

import android.support.v7.widget.RecyclerView;

import com.meldelio.Meldelio;

public abstract class MyRecyclerScroll extends RecyclerView.OnScrollListener {
    private int scrollDist = 0;
    private boolean isVisible = true;
    private static final float MINIMUM = 180;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Meldelio.evaluateEvent(this, "onScrolled", new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before this call's dy is added, so crossing the limit takes effect on the
        // next callback. For example, while visible, dy 100 then dy 100 reach 200, and the third
        // call hides.
        if (isVisible && scrollDist > MINIMUM) {
            hide();
            scrollDist = 0;
            isVisible = false;
        } else if (!isVisible && scrollDist < -MINIMUM) {
            show();
            scrollDist = 0;
            isVisible = true;
        }

        if ((isVisible && dy>0) || (!isVisible && dy<0) ) {
            scrollDist += dy;
        }
    }

    public abstract void hide();

    public abstract void show();
}
