package com.lanlevio.auchandrive.utils;

import android.support.v4.app.Fragment;

/**
 * The Interface ParentFragment.
 */
public interface ParentFragment {

    /**
     * Gets the visible nested fragment.
     *
     * @return the visible nested fragment
     */
    public Fragment getVisibleNestedFragment();
}
