package com.lanlevio.rating;

/**
 * The data manager's rating manager under the app's name. It is built without a config: only the
 * launch counter is used through this type; the rating web service goes through the data
 * manager's own binding, which has one.
 */
public class RatingManagerImpl extends fr.lanlevio.datamanager.manager.rating.RatingManagerImpl implements RatingManager {

    public RatingManagerImpl() {
        super(null);
    }
}
