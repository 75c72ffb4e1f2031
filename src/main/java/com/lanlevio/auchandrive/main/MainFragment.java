/*
 * Hosts the four-page tabbed pager. onCreateView finds the pager and tab strip. onActivityCreated
 * attaches an adapter built on the child fragment manager, links the strip to the pager and
 * applies any page index passed to newInstance. Page selections are forwarded to an optional
 * OnPageChangedListener. onBackPress lets the visible child handle back first and otherwise
 * returns to the home page; methods that touch the adapter need onActivityCreated to have run.
 */
package com.lanlevio.auchandrive.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.fragment.FragmentNavigation;
import com.lanlevio.auchandrive.home.HomeFragment;
import com.lanlevio.auchandrive.utils.ParentFragment;

import fr.lanlevio.auchandrive.R;

public class MainFragment extends BaseFragment implements ParentFragment, FragmentNavigation {
    public static final String TAG = "MainFragment";
    /**
     * Argument key holding the page index to open once the pager is ready.
     */
    private static final String SELECTED_INDEX = "selected_index";
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private MainFragmentPagerAdapter mAdapter;

    /**
     * Optional; while it is null, page changes are not reported. It is read at each selection, so
     * it can be set before or after the pager is built.
     */
    private OnPageChangedListener onPageChangedListener;

    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * The index goes into the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static MainFragment newInstance(int selectedIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(SELECTED_INDEX, selectedIndex);

        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // Find the pager view
        mViewPager = (ViewPager) v.findViewById(R.id.home_view_pager);

        // Find the strip view
        mSlidingTabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.home_tab_strip);

        return v;
    }

    /**
     * Builds the pager here rather than in onCreateView. The pager's view id is passed so the
     * adapter can find child fragments the manager restored under that id.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get the adapter depending on the context
        mAdapter = new MainFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), R.id.home_view_pager);

        // Set adapter for the viewpager
        mViewPager.setAdapter(mAdapter);

        // Set strip view as indicator
        mSlidingTabStrip.setViewPager(mViewPager);

        // Only onPageSelected is used: each page selection is passed to the listener, if one is
        // set.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Index 0 is skipped because the pager already starts on the home page. For example,
        // newInstance(2) opens the promo page.
        if (getArguments() != null && getArguments().containsKey(SELECTED_INDEX)) {
            if (getArguments().getInt(SELECTED_INDEX) > 0) {
                setCurrentFragment(getArguments().getInt(SELECTED_INDEX));
            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public Fragment getVisibleNestedFragment() {
        // Returns the adapter's cached instance for the current position. This needs
        // onActivityCreated to have run, since mAdapter is null before it.
        return mAdapter.getItem(mViewPager.getCurrentItem());
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean onBackPress() {
        // Send interception to inner fragments
        boolean intercepted = false;
        Fragment visibleFragment = getVisibleNestedFragment();
        if (visibleFragment instanceof FragmentNavigation) {
            intercepted = ((FragmentNavigation) visibleFragment).onBackPress();
        }

        // If neither of the fragments intercept and not Home fragment, go to home
        if (!intercepted && !(visibleFragment instanceof HomeFragment)) {
            setCurrentFragment(MainFragmentPagerAdapter.HOME_INDEX);
            intercepted = true;
        }

        return intercepted;
    }

    public void setCurrentFragment(int index) {
        mViewPager.setCurrentItem(index);
        // Keeps the pager's accessibility description in step with the shown tab; an index outside
        // 0 to 3 gives a null title.
        mViewPager.setContentDescription(mAdapter.getPageTitle(index));
    }

    public interface OnPageChangedListener {
        void onPageChanged(int page);
    }
}
