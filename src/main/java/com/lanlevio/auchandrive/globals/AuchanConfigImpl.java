/*
 * Supplies app configuration values: a base URL for category images, a home page URL built per
 * shop, and a lazily built descriptor for the bundled cities database. The constructor picks the
 * category URL from the build environment and keeps the context and base URL that later getters
 * read. Each public getter calls Meldelio.evaluateEvent before returning its value.
 */
package com.lanlevio.auchandrive.globals;

import android.content.Context;
import android.util.Log;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.patchclient.PatchClientBaseVersionInfo;

import fr.lanlevio.auchandrive.BuildConfig;
import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.AuchanConfig;

public class AuchanConfigImpl implements AuchanConfig {
    public static final String TAG = "AuchanConfigImpl";

    public static final String EMAIL = "contact@mail.example";

    /**
     * Static field, so each new instance overwrites the value that every instance returns from
     * getIMAGE_CATEGORY.
     */
    private static String CATEGORY_URL;

    private PatchClientBaseVersionInfo.Builder baseCityHelper;
    private String HOME_URL;
    private Context mContext;

    public AuchanConfigImpl(AuchanDriveConfig config, Context context) {
        switch (BuildConfig.ENVIRONMENT) {
            case PROD:
                CATEGORY_URL = "https://images.example/Image/Cat200PngTransparentProportion/2/";
                break;
            default:
                CATEGORY_URL = "https://images.example/Image/Cat200PngTransparentProportion/2/";
                break;
        }
        mContext = context;
        // Combines the configured base URL with "Prehome" once; getHOME_URL only appends the shop
        // query to this value.
        HOME_URL = config.getBASE_URL() + "Prehome";
    }

    @Override
    public PatchClientBaseVersionInfo.Builder getBaseCityHelper() {
        Meldelio.evaluateEvent(this, "getBaseCityHelper", null);
        // Built on the first call and cached, so later calls return the same Builder bound to the
        // context passed to the constructor.
        if (baseCityHelper == null) {
            PatchClientBaseVersionInfo base = new PatchClientBaseVersionInfo("cities.db");

            base.setNum_version(1L);
            // The checksum is given as a base-16 string and parsed to its numeric long value.
            base.setCrc32(Long.parseLong("88276E5E", 16));
            base.setSize(Long.parseLong("8192"));

            // The Builder is given the version info above and the raw resource that supplies the
            // database file.
            baseCityHelper = new PatchClientBaseVersionInfo.Builder(mContext).setPatchClientBaseVersionInfo(base).setDatabaseFiles(new int[]{R.raw.cities});
        }
        return baseCityHelper;
    }

    /**
     * @return the base url of the category images
     */
    @Override
    public String getIMAGE_CATEGORY() {
        Meldelio.evaluateEvent(this, "getIMAGE_CATEGORY", null);
        return CATEGORY_URL;
    }

    @Override
    public String getHOME_URL(int shopid) {
        Meldelio.evaluateEvent(this, "getHOME_URL", new Object[]{shopid});
        Log.i(TAG, HOME_URL + "?shopid=" + shopid);
        // For a base URL B and shopid 42, this returns B + "Prehome?shopid=42".
        return HOME_URL + "?shopid=" + shopid;
    }
}
