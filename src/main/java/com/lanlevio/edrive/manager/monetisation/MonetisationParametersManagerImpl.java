/*
 * Keeps monetisation settings and timers in shared preferences, reached through a new
 * SharedPreferencesManager on the injected Context for each access. Banner positions and
 * redundancy come from one of six key pairs, picked by the device_type resource and, off mobile,
 * by the current orientation. The ut timer works over two calls: the first stores a base time,
 * later ones store the time elapsed since it. resetTimer and resetTimerUt remove that base so the
 * next call starts over.
 */
package com.lanlevio.edrive.manager.monetisation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.lanlevio.edrive.R;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class MonetisationParametersManagerImpl implements MonetisationParametersManager {

    /**
     * A null location throws NullPointerException at the equals calls; any value other than
     * PRODUCTS reads the search keys.
     */
    public enum BannerLocation {
        PRODUCTS,
        SEARCH
    }

    private static final String TT_PARAMETER = "TT_PARAMETER";
    private static final String UT_PARAMETER = "UT_PARAMETER";
    private static final String UT_PARAMETER_DIFF = "UT_PARAMETER_DIFF";
    private static final String UP_PARAMETER = "UP_PARAMETER";

    /**
     * Fills context through the DIManagerEdrive component; every other method reads context, so
     * the instance is usable only once this returns.
     */
    public MonetisationParametersManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Inject
    protected Context context;

    /**
     * No manager is cached, so each read or write goes through its own instance.
     */
    private SharedPreferencesManager getPreference() {
        return new SharedPreferencesManager(context);
    }

    private boolean isMobile() {
        return context.getString(R.string.device_type).equals("mobile");
    }

    private boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public ArrayList<Integer> getPositions(BannerLocation bannerLocation) {
        // Mobile builds use one key per location whatever the orientation; other builds read the
        // portrait or landscape key, so the result can change after a rotation.
        if (isMobile()) {
            if (bannerLocation.equals(BannerLocation.PRODUCTS))
                return parsePositions(getPreference().getString("CATEGORY_POSITION_KEY"));
            else
                return parsePositions(getPreference().getString("SEARCH_POSITIONS_KEY"));
        } else {
            if (isPortrait()) {
                if (bannerLocation.equals(BannerLocation.PRODUCTS))
                    return parsePositions(getPreference().getString("CATEGORY_PORTRAIT_POSITIONS"));
                else
                    return parsePositions(getPreference().getString("SEARCH_PORTRAIT_POSITIONS"));
            } else {
                if (bannerLocation.equals(BannerLocation.PRODUCTS))
                    return parsePositions(getPreference().getString("CATEGORY_LANDSCAPE_POSITIONS"));
                else
                    return parsePositions(getPreference().getString("SEARCH_LANDSCAPE_POSITIONS"));
            }
        }
    }

    @Override
    public int getRedundancy(BannerLocation bannerLocation) {
        if (isMobile()) {
            return bannerLocation.equals(BannerLocation.PRODUCTS) ? getPreference().getInt("CATEGORY_REDUNDANCY_KEY", 0) : getPreference().getInt("SEARCH_REDUNDANCY_KEY", 0);
        } else {
            if (isPortrait()) {
                return bannerLocation.equals(BannerLocation.PRODUCTS) ? getPreference().getInt("CATEGORY_PORTRAIT_REDUNDANCY", 0) : getPreference().getInt("SEARCH_PORTRAIT_REDUNDANCY", 0);
            } else {
                return bannerLocation.equals(BannerLocation.PRODUCTS) ? getPreference().getInt("CATEGORY_LANDSCAPE_REDUNDANCY", 0) : getPreference().getInt("SEARCH_LANDSCAPE_REDUNDANCY", 0);
            }
        }
    }

    /**
     * Splits on commas and parses each piece in order, so 3,8,15 gives [3, 8, 15]; a blank or
     * non-numeric piece, including one with spaces, throws NumberFormatException, and a null
     * string throws NullPointerException at split.
     */
    private ArrayList<Integer> parsePositions(String positions) {
        ArrayList<Integer> responsePositions = new ArrayList<>();
        String[] positionString = positions.split(",");
        for (int position = 0; position < positionString.length; position++) {
            responsePositions.add(position, Integer.valueOf(positionString[position]));
        }
        return responsePositions;
    }

    @Override
    public long getTimeStartApplicationUt() {
        long time = 0;
        // A missing, zero or negative stored value reads as 0.
        if (getPreference().getLong(UT_PARAMETER, 0) > 0) {
            time = MonetisationParametersManagerImpl.this.getPreference().getLong(UT_PARAMETER, 0);
        }
        Log.i("DBGMONETIZATIONTIMERGET", "getTimeStartApplicationUt : " + time);

        return time;
    }

    @Override
    public long getTimeStartApplicationTt() {
        long time = 0;
        if (getPreference().getLong(TT_PARAMETER, 0) > 0) {
            // Stored 1000 with the clock at 4000 gives 3000; nothing stored gives 0.
            time = System.currentTimeMillis() - getPreference().getLong(TT_PARAMETER, 0);
        }
        Log.i("DBGMONETIZATIONTIMERGET", "getTimeStartApplicationTt : " + time);

        return time;
    }

    @Override
    public void setTimeStartApplicationUt(long currentTimeMillis) {
        Log.i("DBGMONETIZATIONTIMER", "setTimeStartApplicationUt : " + currentTimeMillis);
        long ut = 0;
        // The first call, or the first after a reset, stores its time as the base and 0 as ut; a
        // later nonzero call stores the time since that base, so 1000 then 4500 leaves ut at 3500.
        // Passing 0 stores 0 as the base, so the next nonzero call becomes the base.
        if (currentTimeMillis != 0 && getPreference().hasKey(UT_PARAMETER_DIFF) && getPreference().getLong(UT_PARAMETER_DIFF, 0) > 0) {
            ut = currentTimeMillis - getPreference().getLong(UT_PARAMETER_DIFF, 0);
        } else {
            getPreference().putLong(UT_PARAMETER_DIFF, currentTimeMillis);
        }
        getPreference().putLong(UT_PARAMETER, ut);

    }

    @Override
    public void setTimeStartApplicationTt(long currentTimeMillis) {
        Log.i("DBGMONETIZATIONTIMER", "setTimeStartApplicationTt : " + currentTimeMillis);
        getPreference().putLong(TT_PARAMETER, currentTimeMillis);
    }

    @Override
    public void resetTimer() {
        Log.i("DBGMONETIZATIONTIMER", "resetTimer");
        getPreference().remove(TT_PARAMETER);
        getPreference().remove(UT_PARAMETER_DIFF);
        getPreference().remove(UT_PARAMETER);
    }

    @Override
    public void resetTimerUt() {
        Log.i("DBGMONETIZATIONTIMER", "resetTimerUt");
        getPreference().remove(UT_PARAMETER_DIFF);
        getPreference().remove(UT_PARAMETER);
    }

    @Override
    public int getParamUp() {
        int up = getPreference().getInt(UP_PARAMETER, 0);
        Log.i("DBGMONETIZATIONTIMER", "getParamUp : " + up);
        return up;
    }

    @Override
    public void setParamUp() {
        // A missing count reads as 0, so the first call, or the first after resetParamUp, stores
        // 1.
        int up = getPreference().getInt(UP_PARAMETER, 0) + 1;
        Log.i("DBGMONETIZATIONTIMER", "setParamUp : " + up);
        getPreference().putInt(UP_PARAMETER, up);
    }

    @Override
    public void resetParamUp() {
        Log.i("DBGMONETIZATIONTIMER", "resetParamUp");
        getPreference().putInt(UP_PARAMETER, 0);
    }

    @Override
    public Calendar getDateVf() {
        // Casts what is stored under vf_date; setDateVf writes the current date and time there.
        return (Calendar) getPreference().getObject(MonetisationHelper.monetisation_vf_date, Calendar.class);
    }

    @Override
    public void setDateVf() {
        getPreference().putObject(MonetisationHelper.monetisation_vf_date, Calendar.getInstance());
    }

    @Override
    public String getIdStoretail() {
        return getPreference().getString(MonetisationHelper.monetisation_vf_id);
    }

    @Override
    public void setIdStoretail(String idStoretail) {
        getPreference().putString(MonetisationHelper.monetisation_vf_id, idStoretail);
    }
}
