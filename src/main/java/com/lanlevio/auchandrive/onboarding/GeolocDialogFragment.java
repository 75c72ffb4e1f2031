/*
 * Shows a non-cancelable, untitled dialog that asks the user to turn on location, as a child of
 * ChooseStoreFragment. The settings button opens the system location settings, with the parent
 * fragment receiving the result under REQUEST_CODE_CHECK. The decline button asks the parent to
 * show its geolocation coachmark. Both buttons send a tracking event and then dismiss, and a page
 * view is tracked when the view is first created.
 */
package com.lanlevio.auchandrive.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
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

public class GeolocDialogFragment extends BaseDialogFragment  implements View.OnClickListener {
    public static final String TAG = GeolocDialogFragment.class.getSimpleName();

    /**
     * Same value as NeedGeolocDialogFragment.REQUEST_CODE_CHECK, so the parent sees one request
     * code whichever dialog opened the settings screen.
     */
    public static final int REQUEST_CODE_CHECK = 492;

    @Inject
    TrackerManager trackerManager;

    public static GeolocDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.onboarding.GeolocDialogFragment", "newInstance", null);
        return new GeolocDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and outside touches do not close the dialog; the buttons' dismiss calls
        // close it.
        setCancelable(false);
        // Injecting in onCreate sets trackerManager before onViewCreated and onClick read it.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.geoloc_dialog_fragment, container, false);

        view.findViewById(R.id.geoloc_dialog_param_btn).setOnClickListener(this);
        view.findViewById(R.id.geoloc_dialog_cancel_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        // Skipping restored states keeps a recreation, such as a rotation, from counting the page
        // view twice.
        if (savedInstanceState == null) {
            trackerManager.sendTrackPageView("/parcours 1ere commande/écran géolocalisation 1");
        }
    }


    @Override
    public void onClick(View view) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
        switch (view.getId()) {
            case R.id.geoloc_dialog_param_btn:
                // Tracking
                trackerManager.sendTrackEvent("parcours 1ere commande", "activer géolocalisation", "géolocalisation1");

                Intent theIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The parent starts the activity so the result reaches the parent's
                // onActivityResult, since this dialog is dismissed right after.
                getParentFragment().startActivityForResult(theIntent, REQUEST_CODE_CHECK);
                this.dismiss();
                break;


            // Requires the parent fragment to be a ChooseStoreFragment; any other parent makes the
            // cast below throw ClassCastException.
            case R.id.geoloc_dialog_cancel_btn:
                // Tracking
                trackerManager.sendTrackEvent("parcours 1ere commande", "non merci", "géolocalisation1");

                ((ChooseStoreFragment) getParentFragment()).doShowGeolocCoachmark();
                this.dismiss();
                break;

            default:
                break;

        }
    }
}
