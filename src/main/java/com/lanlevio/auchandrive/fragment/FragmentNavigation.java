/*
 * Declares one back-press hook, onBackPress, which returns a boolean.
 */
package com.lanlevio.auchandrive.fragment;

public interface FragmentNavigation {
    public boolean onBackPress();
}
