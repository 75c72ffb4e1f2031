/*
 * Dialog that offers to open the app's system settings page, to enable notifications, or to
 * decline. It cannot be cancelled, so the user has to press one of its two buttons. The settings
 * button starts the app-details settings screen from the hosting activity with REQUEST_CODE_NOTIF,
 * so the activity's onActivityResult receives the return. The decline button tells the parent
 * LoadingFragment that the popup was dismissed, so this dialog must be shown as a child of a
 * LoadingFragment.
 */
package com.lanlevio.auchandrive.login.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoadingFragment;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class NotifDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "NotifDialogFragment";

    /**
     * Request code the hosting activity must match in onActivityResult to recognise the return
     * from the settings screen.
     */
    public static final int REQUEST_CODE_NOTIF = 69;
    private static final String SCHEME = "package";


    @Inject
    TrackerManager trackerManager;

    public static NotifDialogFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment", "newInstance", null);
        return new NotifDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before view creation because onViewCreated uses trackerManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.notif_dialog_fragment, container, false);
        view.findViewById(R.id.notif_dialog_param_btn).setOnClickListener(this);
        view.findViewById(R.id.notif_dialog_cancel_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // Tracks the page view only on a fresh creation, not after a restore from saved state.
        if (savedInstanceState == null) {
            trackerManager.sendTrackPageView("/parcours 1ere commande/écran notification 1");
        }
    }

    @Override
    public void onClick(View v) {
        Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
        switch (v.getId()) {
            case R.id.notif_dialog_param_btn:
                trackerManager.sendTrackEvent("parcours 1ere commande", "activer notification", "notification 1");
                Intent intent = new Intent();
                String packageName = getActivity().getApplicationContext().getPackageName();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:" URI with this app's package name, so the settings action
                // opens this app's own details page.
                intent.setData(Uri.fromParts(SCHEME, packageName, null));

                // The activity starts the screen, not the fragment, so the result goes to the
                // activity's onActivityResult and not to this dialog.
                getActivity().startActivityForResult(intent, REQUEST_CODE_NOTIF);
                dismiss();
                break;
            case R.id.notif_dialog_cancel_btn:
                trackerManager.sendTrackEvent("parcours 1ere commande", "non merci", "notification 1");
                // The parent is cast to LoadingFragment, so any other parent fails with a
                // ClassCastException. The flag is set only on decline, not when the settings
                // screen is opened.
                dismiss();
                ((LoadingFragment) getParentFragment()).setNotifPopupAlreadyDismissed
                        (true);
                break;
        }
    }
}
