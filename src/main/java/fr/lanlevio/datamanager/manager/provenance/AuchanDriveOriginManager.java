package fr.lanlevio.datamanager.manager.provenance;

/**
 * Keeps track of the current screen name and exposes it as the formatted origin.
 */
public interface AuchanDriveOriginManager {

    /**
     * Stores the latest screen name; each call replaces the previous one.
     */
    void updateCurrentScreenName(String screenName);

    String getFormattedOrigin();

}
