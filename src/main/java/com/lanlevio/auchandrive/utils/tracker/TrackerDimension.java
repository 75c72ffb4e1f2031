/*
 * Immutable pair of a custom-dimension index and its string value, applied to analytics hits
 * through setCustomDimension.
 */
package com.lanlevio.auchandrive.utils.tracker;

public class TrackerDimension {

    public final int key;
    public final String value;

    public TrackerDimension(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
