package fr.lanlevio.datamanager.utils;

import android.content.Context;
import android.content.res.Resources;

import com.lanlevio.edrive.R;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Same test as the one inlined elsewhere: any device_type other than "mobile" is a tablet.
     */
    public static boolean isTablet(Context context) {
        return !"mobile".equals(context.getString(R.string.device_type));
    }

    /**
     * Converts density-independent pixels to pixels with the system display density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
