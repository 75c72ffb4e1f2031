/*
 * Returns tablet when the device_type string resource equals "tablet" ignoring case, e.g.
 * "Tablet"; any other value returns mobile.
 */
package com.lanlevio.auchandrive.utils;

import android.content.res.Resources;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public enum DeviceEnum {
    mobile,
    tablet;

    public static DeviceEnum fromResource(Resources resources) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.DeviceEnum", "fromResource",
                new Object[]{resources});

        if (DeviceEnum.tablet.name().equalsIgnoreCase(resources.getString(R.string.device_type))) {
            return DeviceEnum.tablet;
        }

        return DeviceEnum.mobile;
    }
}
