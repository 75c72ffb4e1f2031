package fr.lanlevio.datamanager;

import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

/**
 * App-specific settings of the data manager, beside the drive-wide AuchanDriveConfig.
 */
public interface AuchanConfig {

    /**
     * @return the installer of the shipped cities database (cities.db)
     */
    PatchClientBaseVersionInfo.Builder getBaseCityHelper();

    /**
     * @return the base url of the category images; the category id is appended to it
     */
    String getIMAGE_CATEGORY();

    /**
     * @return the url of the home page of the given shop
     */
    String getHOME_URL(int shopid);
}
