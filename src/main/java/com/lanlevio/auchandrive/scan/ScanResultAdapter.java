/*
 * Shows a list of cart elements as swipeable pages in a ViewPager, with a row of toggle bullets
 * that marks the current scroll position. setData stores the list, rebuilds the bullets and
 * re-binds the pager. Pages are built by one shared ProductSuggestHolder. A page change, a bullet
 * tap, or the optional next/previous views all move the pager, and updatePoints keeps exactly the
 * matching bullet checked.
 */
package com.lanlevio.auchandrive.scan;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.lanlevio.auchandrive.productlist.holder.ProductSuggestHolder;
import com.lanlevio.edrive.manager.cart.CartElement;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.List;

public class ScanResultAdapter extends PagerAdapter {
    
    private final ProductSuggestHolder productHolder;
    private List<CartElement> data;
    /**
     * Fraction of the pager width that each page takes (1.0 means one page fills the screen); it
     * sets both getPageWidth and how many bullets setData builds.
     */
    private float pageW = 1.0f;
    protected final ViewPager viewPager;
    
    private final LinearLayout pagerPointContainer;
    /**
     * Bullets in position order; index i matches scroll position i, which updatePoints relies on.
     */
    private List<ToggleButton> buttons;
    private Context context;

    public ScanResultAdapter(final ProductSuggestHolder productHolder, ViewPager viewPager, LinearLayout pagerPointContainer, Context context, View nextView, View previousView) {
        this(productHolder, viewPager, pagerPointContainer, context);

        // One listener serves both arrow views and picks the direction by comparing the clicked
        // view, moving the pager one page forward or back.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.equals(nextView)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else if(v.equals(previousView)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        };

        nextView.setOnClickListener(onClickListener);
        previousView.setOnClickListener(onClickListener);
    }

    public ScanResultAdapter(ProductSuggestHolder productHolder, ViewPager viewPager, LinearLayout pagerPointContainer, Context context) {
        super();
        this.productHolder = productHolder;
        this.pagerPointContainer = pagerPointContainer;
        this.viewPager = viewPager;
        this.context = context;
        buttons = new ArrayList<ToggleButton>();
    }
    
    public void setPageWidth(float pageW) {
        this.pageW = pageW;
    }
    
    @Override
    public float getPageWidth(int position) {
        return pageW;
    }
    
    public void setData(ArrayList<CartElement> data) {
        
        // Read before the pager is re-bound below, so the same page can be restored afterwards
        // without animation.
        int currentItem = viewPager.getCurrentItem();
        
        // Pages visible at once, e.g. pageW 0.5 gives 2 and pageW 1.0 gives 1.
        int visibleItem = Math.round(1 / pageW);
        
        // number of distinct scroll positions, given how many pages fit on screen at once
        int size = visibleItem < data.size() ? data.size() - Math.max(visibleItem, 1) + 1 : 0;
        
        this.data = data;
        buttons.clear();
        pagerPointContainer.removeAllViews();
        // The bullet_size dimension sets each bullet's width and height; xsmall_padding is split
        // in half between left and right and used in full above and below.
        int margin = viewPager.getContext().getResources().getDimensionPixelSize(R.dimen.bullet_size);
        int padding = viewPager.getContext().getResources().getDimensionPixelSize(R.dimen.xsmall_padding);
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                ToggleButton b = new ToggleButton(context);
                // Zero text size hides the toggle's on/off label, so only the bullet drawable
                // shows.
                b.setTextSize(0);
                
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(margin, margin);
                lp.setMargins(padding / 2, padding, padding / 2, padding);
                
                b.setLayoutParams(lp);
                b.setHeight(margin);
                b.setWidth(margin);
                
                b.setBackgroundDrawable((viewPager.getContext().getResources().getDrawable(R.drawable.bullet)));
                b.setTextSize(0);
               
                b.setFocusable(true);
                b.setFocusableInTouchMode(true);
                
                // Spoken page label: the third of four bullets is read with 3 and 4.
                b.setContentDescription(String.format(context.getResources().getString(R.string.tuto_accessibility_current_page), i + 1, size));
                
                pagerPointContainer.addView(b);
                buttons.add(b);
                
                // Final copy of the loop index, so each click listener keeps its own position.
                final int index = i;
                
                b.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // Moves the pager and checks the tapped bullet at once.
                        setCurrentItem(index);
                        updatePoints(index);
                    }
                });
                
            }
            
            pagerPointContainer.setVisibility(View.VISIBLE);
            
            // Keeps the bullets in step when the user swipes; it replaces any page-change listener
            // set earlier and is only set when bullets exist.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                
                @Override
                public void onPageSelected(int index) {
                    updatePoints(index);
                }
                
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // With zero or one scroll position, no bullets are built and the row is hidden.
            pagerPointContainer.setVisibility(View.GONE);
        }
        
        // Re-binding makes the pager read the new count and rebuild its pages.
        viewPager.setAdapter(this);
        
        viewPager.setCurrentItem(currentItem, false);
        // Clamped to the last bullet: with pageW 0.5 and 5 items there are 4 bullets, so page 4
        // checks bullet 3. With no bullets the index is -1 and none is checked.
        updatePoints(Math.min(viewPager.getCurrentItem(), buttons.size() - 1));
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        
        // The same holder instance builds every page, then is filled with that page's element.
        View v = productHolder.getView(LayoutInflater.from(context), container, data.get(position));
        
        productHolder.setContent(data.get(position));
        
        // The view itself is the page key returned to the pager, which isViewFromObject matches by
        // identity.
        container.addView(v, 0);
        
        return v;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    private void setCurrentItem(int currentItem) {
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public int getCount() {
        // data stays null until setData runs, so the pager must not be bound to this adapter
        // before then.
        return data.size();
    }
    
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    /**
     * Checks only the bullet at index, and none when index is out of range.
     */
    public void updatePoints(int index) {
        for (int i = 0; i < buttons.size(); i++) {
            
            buttons.get(i).setChecked(index == i);
        }
    }

    public void setClickable(boolean clickable) {
        productHolder.setProductClickable(clickable);
    }
    
}
