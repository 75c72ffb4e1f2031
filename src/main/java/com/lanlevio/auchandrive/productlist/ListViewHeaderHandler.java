/*
 * Slides a header view up as a RecyclerView scrolls down and back down as it scrolls up, by
 * changing the header's top margin between -margin and 0, and provides a padding view that
 * reserves space for the header at the top of the list. setListView must be called to attach the
 * handler. From then on getScroll rebuilds the absolute scroll offset from cached item heights,
 * onScrollStateChanged records a baseline each time scrolling stops, and onScrolled moves the
 * header by the distance scrolled since that baseline.
 */
package com.lanlevio.auchandrive.productlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

import java.util.Dictionary;
import java.util.Hashtable;

public class ListViewHeaderHandler extends RecyclerView.OnScrollListener {

    private static final String TAG = "Scroll";
    private final View headerView;
    private final RelativeLayout.LayoutParams headerLayoutParam;
    private final View paddingView;
    private final Context context;
    /**
     * The button_height dimension in pixels, which is the furthest the header can slide up.
     */
    private int margin = 0;
    private int viewHeight = 0;
    /**
     * The negated scroll offset at the last idle state. onScrolled measures movement from this
     * value.
     */
    private int initY = 0;
    /**
     * The header's top margin at the last idle state. It starts at +margin, which the 0 clamp in
     * onScrolled turns into 0 on the first scroll.
     */
    private int initPos = 0;
    private int dividerHeight = 0;
    /**
     * Row heights keyed by adapter position, recorded only when a row is the first visible one.
     * Rows skipped past without ever being first are missing, so the computed offset comes out
     * short by their height.
     */
    private Dictionary<Integer, Integer> listViewItemHeights = new Hashtable<>();

    ListViewHeaderHandler(View headerView, Context context, boolean updateShop) {
        this.headerView = headerView;
        this.context = context;
        this.margin = context.getResources().getDimensionPixelSize(R.dimen.button_height);
        this.initPos = margin;
        paddingView = new View(context);
        // With updateShop true the padding starts with height 0 and reserves no space until
        // adjustMargin sets it to button_height.
        viewHeight = updateShop ? 0 : context.getResources().getDimensionPixelSize(R.dimen.button_height);
        paddingView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, viewHeight));
        // Assumes the header's parent is a RelativeLayout. This same params object is changed in
        // onScrolled, so no new params are ever set.
        headerLayoutParam = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
    }

    public void setListView(RecyclerView listView) {
        Meldelio.evaluateEvent(this, "setListView", new Object[]{listView});
        // setOnScrollListener keeps a single listener, so it replaces any listener set this way
        // before.
        listView.setOnScrollListener(this);
        listView.addView(paddingView, 0);
    }

    public View getHeaderView() {
        Meldelio.evaluateEvent(this, "getHeaderView", null);
        return paddingView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        Meldelio.evaluateEvent(this, "onScrollStateChanged", new Object[]{view, scrollState});
        super.onScrollStateChanged(view, scrollState);

        // Without a first child there is nothing to measure, and getScroll would dereference null.
        if (view.getChildAt(0) == null) return;

        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // When scrolling stops, the current offset and header position become the baseline for
            // the next gesture.
            initY = -getScroll(view);
            initPos = headerLayoutParam.topMargin;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int i, int i1) {
        Meldelio.evaluateEvent(this, "onScrolled", new Object[]{view, i, i1});
        super.onScrolled(view, i, i1);

        if (view.getChildAt(0) == null) return;

        int scroll = getScroll(view);

        // Example with margin 100 and a baseline of initY 0, initPos 0: a scroll of 40 gives
        // moveTrack -40 and a topMargin of -40. A scroll of 150 gives -150, clamped to -100. After
        // resting at -100 with initY -150, scrolling back to 120 gives moveTrack 30 and a
        // topMargin of -70.
        int moveTrack = -scroll - initY;
        int headerHeight = Math.max(Math.min(0, initPos + moveTrack), -margin);
        headerLayoutParam.topMargin = headerHeight;
        headerView.requestLayout();
    }

    private int getScroll(RecyclerView view) {
        Meldelio.evaluateEvent(this, "getScroll", new Object[]{view});
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
        View v = view.getChildAt(0);
        // How far the first visible child has moved above the top edge, as a positive number.
        int top = -v.getTop();

        listViewItemHeights.put(linearLayoutManager.findFirstVisibleItemPosition(), v.getHeight() + dividerHeight);
        // Adds the cached height of every row above the first visible position, so top becomes the
        // absolute scroll offset.
        for (int i = 0; i < linearLayoutManager.findFirstVisibleItemPosition(); ++i) {
            if (listViewItemHeights.get(i) != null) // (this is a sanity check)
                top += listViewItemHeights.get(i); // add all heights of the views that are gone
        }

        return top;
    }

    public void adjustMargin() {
        Meldelio.evaluateEvent(this, "adjustMargin", null);
        // Restores the padding to full header height, for a handler that was built with updateShop
        // true.
        viewHeight = context.getResources().getDimensionPixelSize(R.dimen.button_height);
        paddingView.getLayoutParams().height = viewHeight;
        paddingView.requestLayout();
    }
}
