/*
 * Shows a non-cancelable, untitled dialog saying that location is needed, as a child of
 * ChooseStoreFragment. One button sends a tracking event, opens the system location settings with
 * the parent receiving the result under REQUEST_CODE_CHECK, and dismisses. The other sends a
 * tracking event, asks the parent to show its geolocation coachmark, and dismisses. Unlike
 * GeolocDialogFragment, it tracks no page view.
 */
package com.lanlevio.auchandrive.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.ChooseStoreFragment;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class NeedGeolocDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = NeedGeolocDialogFragment.class.getSimpleName();
    /**
     * Equal to GeolocDialogFragment.REQUEST_CODE_CHECK, so the parent cannot tell from the code
     * alone which dialog opened the settings.
     */
    public static final int REQUEST_CODE_CHECK = 492;

    @Inject
    TrackerManager trackerManager;


    public static NeedGeolocDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.NeedGeolocDialogFragment", "newInstance", null);
        return new NeedGeolocDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injected in onCreate, before any click can reach onClick, the only place trackerManager
        // is read.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_need_geoloc_dialog2, container, false);

        view.findViewById(R.id.need_geoloc_dialog_param_btn).setOnClickListener(this);
        view.findViewById(R.id.need_geoloc_dialog_understood_btn).setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View view) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
        switch (view.getId()) {

            case R.id.need_geoloc_dialog_param_btn:
                // Tracking
                trackerManager.sendTrackEvent("parcours 1ere commande", "ouvrir parametres", "géolocalisation1");

                Intent theIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started from the parent so the result is delivered there, since this dialog is
                // dismissed right after.
                getParentFragment().startActivityForResult(theIntent, REQUEST_CODE_CHECK);
                this.dismiss();
                break;

            // Assumes the parent is a ChooseStoreFragment; another parent type makes the cast
            // below throw ClassCastException.
            case R.id.need_geoloc_dialog_understood_btn:
                // Tracking
                trackerManager.sendTrackEvent("parcours 1ere commande", "Jai compris", "géolocalisation1");

                ((ChooseStoreFragment) getParentFragment()).doShowGeolocCoachmark();
                this.dismiss();

                break;
        }
    }
}
