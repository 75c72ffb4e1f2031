/*
 * Keeps only the last screen name given and returns it unchanged as the origin; it is null before
 * the first update.
 */
package fr.lanlevio.datamanager.manager.provenance;

public class AuchanDriveOriginManagerImpl implements AuchanDriveOriginManager {

    private String mCurrentScreenName;

    @Override
    public void updateCurrentScreenName(String screenName) {
        mCurrentScreenName = screenName;
    }

    @Override
    public String getFormattedOrigin() {
        return mCurrentScreenName;
    }
}
