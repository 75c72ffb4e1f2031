/*
 * Declares the stored monetisation settings: banner positions and redundancy for a BannerLocation,
 * the ut and tt start times and their resets, an up counter, a vf date and a store id.
 * MonetisationParametersManagerImpl implements it on shared preferences and also owns the
 * BannerLocation enum these methods take.
 */
package com.lanlevio.edrive.manager.monetisation;

import java.util.ArrayList;
import java.util.Calendar;

public interface MonetisationParametersManager {
    ArrayList<Integer> getPositions(MonetisationParametersManagerImpl.BannerLocation bannerLocation);

    int getRedundancy(MonetisationParametersManagerImpl.BannerLocation bannerLocation);

    long getTimeStartApplicationUt();

    void setTimeStartApplicationUt(long ut);

    long getTimeStartApplicationTt();

    void setTimeStartApplicationTt(long tt);

    void resetTimer();

    void resetTimerUt();

    int getParamUp();

    void setParamUp();

    void resetParamUp();

    Calendar getDateVf();

    void setDateVf();

    String getIdStoretail();

    void setIdStoretail(String idStoreTail);
}
