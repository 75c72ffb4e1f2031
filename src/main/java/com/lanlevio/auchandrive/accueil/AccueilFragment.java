/*
 * A web-view screen whose page is the home URL for the shop ID held in the current user session.
 * onCreate injects the config and user manager, and getUrl later combines them, so getUrl relies
 * on injection having run first.
 */
package com.lanlevio.auchandrive.accueil;

import android.os.Bundle;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.web.WebviewFragment;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.datamanager.AuchanConfig;

import javax.inject.Inject;

public class AccueilFragment extends WebviewFragment {
    public static final String TAG = AccueilFragment.class.getSimpleName();


    @Inject
    AuchanConfig auchanConfig;
    @Inject
    UserManager mUserManager;

    public AccueilFragment() {

    }

    public static AccueilFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.accueil.AccueilFragment", "newInstance", null);
        AccueilFragment fragment = new AccueilFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection must come after super.onCreate and before anything calls getUrl, or both
        // injected fields are still null.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public String getUrl() {
        Meldelio.evaluateEvent(this, "getUrl", null);
        // The URL is worked out fresh on each call, so it follows the shop ID in the session at
        // that moment.
        return auchanConfig.getHOME_URL(mUserManager.getUserSession().getShopID());
    }
}
