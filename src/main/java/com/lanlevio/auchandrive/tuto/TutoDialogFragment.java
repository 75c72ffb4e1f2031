/*
 * Three-page tutorial dialog. onCreateView inflates the layout, connects the ViewPager to an inner
 * adapter that inflates one layout per page, builds the indicator row through setPointContainer,
 * and wires the skip and next buttons. Next moves forward one page; on the last page it dismisses
 * the dialog, broadcasts an open-shelves intent built with "0", and asks MainActivity to show its
 * shop warning. Skip and cancel also show that warning. onPageSelected keeps the next button's
 * label and accessibility description, and the single checked indicator, in step with the current
 * page.
 */
package com.lanlevio.auchandrive.tuto;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.main.MainActivity;

import fr.lanlevio.auchandrive.R;

public class TutoDialogFragment extends AbstractTutoDialogFragment {

    /**
     * Log
     */
    public static final String TAG = "TutoDialogFragment";

    /**
     * Number of tutorial pages
     */
    private static final int NUM_VIEWS = 3;

    public static TutoDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.tuto.TutoDialogFragment", "newInstance", null);

        return new TutoDialogFragment();
    }

	/* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent because the dialog attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.dialog_tutorial, null);
        view.findViewById(R.id.tuto_skip).setOnClickListener(this);

        viewPager = (ViewPager) view.findViewById(R.id.tuto_view_pager);
        viewPager.setAdapter(new TutoPagerAdapter());
        viewPager.setOnPageChangeListener(this);
        pointContainer = (LinearLayout) view.findViewById(R.id.tuto_point_container);
        // tutoListener here is the initialized field declared below, not the base class's private
        // one. It is already set because field initializers run during construction.
        setPointContainer(NUM_VIEWS, tutoListener);
        nextBt = (Button) view.findViewById(R.id.tuto_next);
        nextBt.setOnClickListener(this);
        String formatString = getString(R.string.tuto_accessibility_jump_to_page);
        // The pager starts on page 0, so the description is set here with 2 and NUM_VIEWS: the
        // page the button leads to and the total.
        nextBt.setContentDescription(String.format(formatString, 2, NUM_VIEWS));
        return view;
    }

	/* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    @Override
    public void onClick(View view) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{view});

        switch (view.getId()) {
            case R.id.tuto_skip:
                dismiss();
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showShopWarnMessage();
                }
                break;
            case R.id.tuto_next:
                // With three pages, index 2 is the last page; there, next ends the tutorial
                // instead of advancing.
                if (viewPager.getCurrentItem() == NUM_VIEWS - 1) {
                    dismiss();
                    getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showShopWarnMessage();
                    }
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager to the tapped indicator's page. If that page is already current, the pager
     * does not report a page change, so the tapped checkbox, which the tap has just unchecked, is
     * checked again.
     */
    private TutoListener tutoListener = new TutoListener() {
        @Override
        public void onIndicatorClic(int index) {
            Meldelio.evaluateEvent(this, "onIndicatorClic", new Object[]{index});


            if (viewPager.getCurrentItem() == index) {
                ((CheckBox) pointContainer.getChildAt(index)).setChecked(true);
            } else {
                viewPager.setCurrentItem(index);
            }
        }
    };

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
    @Override
    public void onCancel(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onCancel", new Object[]{dialog});

        // Cancelling through back or an outside touch also shows the shop warning, as skip does.
        super.onCancel(dialog);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShopWarnMessage();
        }
    }

    /* (non-Javadoc)
	 * @see com.lanlevio.auchandrive.tuto.AbstractTutoDialogFragment#onPageSelected(int)
     */
    @Override
    public void onPageSelected(int position) {
        Meldelio.evaluateEvent(this, "onPageSelected", new Object[]{position});

        String formatString = getString(R.string.tuto_accessibility_jump_to_page);
        // Indices 0 and 1 show the next label and describe the following page; for example, at
        // index 1 the description receives 3 and 3. Index 2 shows the begin-shopping label and
        // reuses it as the description.
        if (viewPager.getCurrentItem() == (0)) {
            nextBt.setText(getString(R.string.tuto_next));
            nextBt.setContentDescription(String.format(formatString, viewPager.getCurrentItem() + 2, NUM_VIEWS));
        } else if (viewPager.getCurrentItem() == (1)) {
            nextBt.setText(getString(R.string.tuto_next));
            nextBt.setContentDescription(String.format(formatString, viewPager.getCurrentItem() + 2, NUM_VIEWS));
        } else if (viewPager.getCurrentItem() == (2)) {
            nextBt.setText(getString(R.string.order_begin_shopping));
            nextBt.setContentDescription(nextBt.getText().toString());
        }

        // Leaves only the indicator at the selected position checked, which also undoes a tap's
        // toggle on any other box.
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            CheckBox btn = (CheckBox) pointContainer.getChildAt(i);
            btn.setChecked(i == position);
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Meldelio.evaluateEvent(this, "onPageScrolled", new Object[]{position, positionOffset, positionOffsetPixels});

    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        Meldelio.evaluateEvent(this, "onPageScrollStateChanged", new Object[]{state});

    }

    /**
     * Inflates pages on demand and keeps no saved state. The page View itself is the key object,
     * which isViewFromObject compares by identity.
     */
    private class TutoPagerAdapter extends PagerAdapter {

        /* (non-Javadoc)
         * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
		 */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Meldelio.evaluateEvent(this, "instantiateItem", new Object[]{container, position});


            View view = null;

            // Positions outside 0 to 2 fall back to the first page's layout.
            int viewLayout = R.layout.widget_tuto_1;

            switch (position) {
                case 0:
                    viewLayout = R.layout.widget_tuto_1;
                    break;
                case 1:
                    viewLayout = R.layout.widget_tuto_2;
                    break;
                case 2:
                    viewLayout = R.layout.widget_tuto_3;
                    break;
                default:
                    break;
            }

            // Inflated against the container for layout params but not attached; the next line
            // adds it, and destroyItem removes the same view.
            view = LayoutInflater.from(TutoDialogFragment.this.context).inflate(viewLayout, container, false);

            container.addView(view, 0);

            return view;
        }

        /* (non-Javadoc)
         * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
		 */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Meldelio.evaluateEvent(this, "destroyItem", new Object[]{container, position, object});

            container.removeView(((View) object));
        }

        /**
         * Determines whether a page View is associated with a specific key
         * object as returned by instantiateItem(ViewGroup, int). This method is
         * required for a PagerAdapter to function properly.
         *
         * @param view   Page View to check for association with object
         * @param object Object to check for association with view
         * @return true if view is associated with the key object object
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            Meldelio.evaluateEvent(this, "isViewFromObject", new Object[]{view, object});

            return view == ((View) object);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            Meldelio.evaluateEvent(this, "getCount", null);

            return NUM_VIEWS;
        }

        /**
         * Adapter state is not restored.
         *
         * @param state  a Parcelable containing saved state
         * @param loader class loader for the state
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {Meldelio.evaluateEvent(this, "restoreState", new Object[]{state, loader});}

        /**
         * Adapter state is not saved.
         *
         * @return always null
         */
        @Override
        public Parcelable saveState() {Meldelio.evaluateEvent(this, "saveState", null); 
      
            return null;
        }
    }
}
