/*
 * Supplies the main pager's four pages: home, shelves, promo and express shopping. The constructor
 * prepares each page once and stores it in a list that getItem reads by position. Before creating
 * a page, it asks the fragment manager for a fragment already registered under the pager's tag for
 * that slot, so restored instances are reused. Page titles come from string resources through the
 * context.
 */
package com.lanlevio.auchandrive.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlevio.auchandrive.fragment.CourseExpressFragment;
import com.lanlevio.auchandrive.home.HomeFragment;
import com.lanlevio.auchandrive.promo.PromoFragment;
import com.lanlevio.auchandrive.promo.PromoTabletFragment;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.auchandrive.utils.DeviceEnum;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page positions. Their values drive both the construction switch and getPageTitle, and
     * PAGE_COUNT must cover them all.
     */
    public static final int HOME_INDEX = 0;
    public static final int SHELVES_INDEX = 1;
    public static final int PROMO_INDEX = 2;
    public static final int SHOPPING_INDEX = 3;
    private static final int PAGE_COUNT = 4;

    private final Context mContext;

    /**
     * One fragment per position, filled in index order by the constructor.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Static helper to help define the fragment name
     */
    public static String makeFragmentName(int containerViewId, long position) {
        // Matches the tag format FragmentPagerAdapter gives the fragments it adds, using the
        // position as item id. For container id 10 and position 2 it yields android:switcher:10:2.
        return "android:switcher:" + containerViewId + ":" + position;
    }

    public MainFragmentPagerAdapter(Context context, FragmentManager fm, int container) {
        super(fm);
        mContext = context;

        // If fragments are already loaded, using them instead of creating new ones
        // For example, rotation
        Fragment fragment;
        for (int position = 0; position < PAGE_COUNT; position++) {
            // After a rotation the manager has already restored fragments under these tags, so
            // reusing them avoids a second, detached copy of each page.
            fragment = fm.findFragmentByTag(makeFragmentName(container, position));

            if (fragment == null) {
                // Create new fragments
                switch (position) {
                    case HOME_INDEX:
                        fragment = HomeFragment.newInstance();
                        break;
                    case SHELVES_INDEX:
                        fragment = ShelvesFragment.newInstance();
                        break;
                    case PROMO_INDEX:
                        // The promo page variant depends on the device type, which is resolved
                        // from resources.
                        fragment = getPromoFragment();
                        break;
                    case SHOPPING_INDEX:
                        fragment = CourseExpressFragment.newInstance();
                        break;
                }
            }

            fragments.add(fragment);
        }
    }

    private Fragment getPromoFragment() {
        // Tablets get the tablet promo fragment; every other device type falls to the default
        // branch.
        DeviceEnum deviceEnum = DeviceEnum.fromResource(mContext.getResources());

        switch (deviceEnum) {
            case tablet:
                return PromoTabletFragment.newInstance();

            default:
                return PromoFragment.newInstance();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Never creates a fragment; it returns the one prepared in the constructor, so an index
        // outside 0 to 3 throws.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case HOME_INDEX:
                return mContext.getString(R.string.tab_home);
            case SHELVES_INDEX:
                return mContext.getString(R.string.tab_rayon);
            case PROMO_INDEX:
                return mContext.getString(R.string.tab_promo);
            case SHOPPING_INDEX:
                return mContext.getString(R.string.tab_speed_shopping);
            default:
                // Unknown positions have no title.
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
