package com.lanlevio.rating;

import android.content.Context;

/**
 * The app rater's launch counter. The implementation is the data manager's
 * fr.lanlevio.datamanager.manager.rating.RatingManagerImpl (see RatingManagerImpl here).
 */
public interface RatingManager {

    /**
     * Counts one more launch of the app.
     */
    void incrementLaunchTimes(Context context);
}
