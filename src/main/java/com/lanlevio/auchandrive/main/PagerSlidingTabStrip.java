/*
 * Keeps a row of tabs in step with a ViewPager and draws a sliding indicator under them.
 * setViewPager registers a page-change listener and builds the tabs, so the pager must already
 * have its adapter. Scroll callbacks store the current page and scroll fraction, scroll the strip
 * and request a redraw. onDraw reads that shared state to place the indicator, and page selection
 * marks the matching tab as selected.
 */
package com.lanlevio.auchandrive.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

/**
 * Tab strip for a ViewPager: one tab per page, titled by the adapter's page titles, sharing the
 * strip's width, with an indicator under the current page that follows the pager's scroll. A tap
 * on a tab counts a page view for monetisation and shows that page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Converted to pixels once in the constructor; at a density of 2.0 this gives 6 px.
     */
    private static final int INDICATOR_HEIGHT_DP = 3;

    /**
     * Filled by the injection call in the constructor, before any tab exists to be clicked.
     */
    @Inject
    MonetisationParametersManager monetisationParametersManager;
    @Inject
    MonetizationManager monetizationManager;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    /**
     * Index of the page on the left during a swipe, read by onDraw to find the indicator's
     * starting tab.
     */
    private int currentPosition;
    /**
     * Fraction of the way toward the next page, from 0 up to but not including 1.
     */
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        DIManagerAuchanDrive.getAppComponent().inject(this);
        // Stretches the tab row to the strip's width so the weighted tabs can share it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the scroll view skips onDraw and the indicator would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, INDICATOR_HEIGHT_DP,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.red));
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With an empty adapter no tabs are added, and onDraw then returns early because there is
        // no child at the current position.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own tab index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    monetisationParametersManager.setParamUp();
                    pager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the row equally; three tabs in a 900 px strip are
            // 300 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        // Clears any stale fraction so the indicator sits exactly under the current tab until the
        // next scroll callback.
        currentPositionOffset = 0f;
        selectTab(currentPosition);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // A position outside the tab range leaves every tab unselected.
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    /**
     * Scrolls the strip so that the tab being reached stays in view when the tabs are wider than
     * the strip.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the point between this tab and the next; tab left 300, width 300, offset 0.5
            // and strip width 900 give 300 + 150 - 300 = 150, which HorizontalScrollView clamps to
            // its scrollable range.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // Between two pages the indicator moves and resizes from one tab to the next.
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // With tab 0 at 0–300, tab 1 at 300–600 and offset 0.25, left becomes 75 and right 375; on
        // the last tab there is no next view, so no interpolation happens.
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // Fills a band indicatorHeight pixels tall along the bottom edge of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
