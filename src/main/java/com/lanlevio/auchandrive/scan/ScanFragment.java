/*
 * Runs a live camera barcode scanner and turns each decoded code into an action. QR codes are
 * parsed as deep links and are either dispatched at once or, when they name a shop other than the
 * session's, held while a dialog offers to change shop. Other formats are looked up as EANs
 * through the substitution manager, whose callback fills the result panel. The camera starts on
 * resume only once the CAMERA permission is granted, and stops on pause. A cart receiver owned by
 * the result panel is registered in onStart and removed in onStop, so those two calls must stay
 * paired. Opening and closing the panel fades the info view, and the scanner view is told whether
 * results are showing.
 */
package com.lanlevio.auchandrive.scan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.FragmentNavigation;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.search.EANSearchResult;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Acts as its own click listener, EAN search callback and scanner result handler, so all three
 * paths drive the same result panel and scanner view.
 */
public class ScanFragment extends BaseFragment implements FragmentNavigation, View.OnClickListener, Callback<EANSearchResult>, ZXingScannerView.ResultHandler {

    public static final String TAG = "ScanFragment";

    /**
     * Matched in onRequestPermissionsResult; a result for any other request code is passed over
     * there.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 100;

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    private ZXingScannerView mZXingScannerView;
    /**
     * Set only by the external scan intent path in onActivityResult, and cleared when the result
     * panel closes.
     */
    private String lastScanResult;
    private ScanResultView scanResultView;
    private View infoView;
    @Inject
    WarnManager warnManager;
    @Inject
    StoreManager storeManager;
    @Inject
    UserManager userManager;
    @Inject
    DeepLinkingManager mDeepLinkingManager;
    @Inject
    SubstitutionManager substitutionManager;
    /**
     * A Provider rather than an instance, so a parser is fetched through get() on each QR scan
     * instead of at injection.
     */
    @Inject
    @Named("generiParserAccengageUrlParse")
    Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every @Inject field is null until this call, so it must run before onCreateView, whose
        // autofocus toast uses warnManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_scan, container, false);
        scanResultView = (ScanResultView) v.findViewById(R.id.scan_result_container);

        infoView = v.findViewById(R.id.scan_info);

        scanResultView.setOnOpenListener(new ScanResultView.OnOpenListener() {
            @Override
            public void onOpen() {
                // The info view is set INVISIBLE only when the fade-out ends; hiding it earlier
                // would cut the animation short.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        infoView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                infoView.startAnimation(animation);
            }

            @Override
            public void onClose() {

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                // Made visible before the fade-in starts so the animation can be seen.
                infoView.setVisibility(View.VISIBLE);
                infoView.startAnimation(animation);
                // Drops the code tied to the panel that has just closed.
                lastScanResult = null;
            }
        });
        v.findViewById(R.id.scan_result_close).setOnClickListener(this);
        v.findViewById(R.id.scan_user_search).setOnClickListener(this);
        mZXingScannerView = (ZXingScannerView) v.findViewById(R.id.scan_view);
        // Each decoded code arrives in handleResult.
        mZXingScannerView.setResultHandler(this);
        mZXingScannerView.setAutoFocus(true);

        PackageManager pm = getActivity().getPackageManager();
        // A missing camera or autofocus feature only raises a long error toast; the scanner is
        // still set up and returned.
        if(!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            warnManager.makeToast(getActivity(), getString(R.string.scan_no_autofocus), R.style.error_warm, getResources().getInteger(R.integer.toast_long_duration), null);
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastAction.ACTION_PANIER);

        // onStop unregisters through the same getter, which must return the receiver registered
        // here or unregisterReceiver fails.
        getActivity().registerReceiver(scanResultView.getCartBroadCastReceiver(), filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a permission revoked while away is asked for again; when it
        // is requested, the camera starts from onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
        } else {
            refreshView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mZXingScannerView != null) {
            // Releases the camera whenever the screen leaves the foreground; onResume starts it
            // again.
            mZXingScannerView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(scanResultView.getCartBroadCastReceiver());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {

            // An empty grantResults array, as when the request is interrupted, counts as a denial:
            // the camera is not started and the scanner is left.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshView();
            } else {
                // At once, before the resume that follows would ask again.
                getFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Starts the camera and shows the scanner, reached only once CAMERA is granted.
     */
    private void refreshView() {

        if (mZXingScannerView != null) {
            mZXingScannerView.startCamera();
            mZXingScannerView.setVisibility(View.VISIBLE);
        } else {
            Log.e(TAG, "Unable to enable/diseable zXing camera; since zXing is null.");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.scan_result_close:
            // Both close paths hide the panel and tell the scanner view that results are no longer
            // shown.
            case R.id.activity_scan_preview:
                scanResultView.hide();
                mZXingScannerView.setResultsViewOpened(false);
                break;

            case R.id.scan_user_search:
                scanResultView.hide();
                mZXingScannerView.setResultsViewOpened(false);
                // The panel is closed before the broadcast so the scanner is left in its idle
                // state; "0" is passed as given.
                getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
                break;

        }
    }

    @Override
    public boolean onBackPress() {

        // True is returned whether or not the panel was open, so back only ever closes the panel
        // here.
        if (scanResultView.isOpen()) {
            scanResultView.hide();
            mZXingScannerView.setResultsViewOpened(false);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that do not belong to the scan intent, and
        // those go to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents mean the external scan was cancelled, and nothing else changes.
            if (result.getContents() == null) {
                Log.d(TAG, "onActivityResult: cancelled");
            } else {
                lastScanResult = result.getContents();
                // The panel shows loading until onSuccess or onError arrives for this search.
                scanResultView.load();
                substitutionManager.searchEanWithSubstitution(this, lastScanResult);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onSuccess(EANSearchResult result) {
        scanResultView.showResult(result);
    }

    @Override
    public void onError(Exception e) {
        // A failed search still fills the panel, with an all-null result, so it leaves the loading
        // state.
        scanResultView.showResult(new EANSearchResult(null, null, null));
    }

    @Override
    public void handleResult(final com.google.zxing.Result result) {
        // Only QR codes take the deep-link path; every other format is treated as an EAN.
        if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
            handleQrCode(result.getText());
        } else {

            scanResultView.load();
            // Results count as showing in the scanner view until a close path or back press resets
            // this.
            mZXingScannerView.setResultsViewOpened(true);

            substitutionManager.searchEanWithSubstitution(this, result.getText());
        }
        // Restart the camera shortly afterwards so scanning can continue
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms after every result, whether the code was a QR code or an EAN,
                // unless the screen has paused since; onResume starts the camera again.
                if (isResumed()) {
                    mZXingScannerView.startCamera();
                }
            }
        }, 500);
    }

    /**
     * Empty QR text is ignored, and so is a link whose deepLink.getDrive() is not a decimal integer
     * string, because it is compared with the session's shop ID.
     */
    private void handleQrCode(String x) {
        if (!x.isEmpty()) {
            try {
                // The parser is taken from the provider on each scan and parses the raw QR text as
                // a Uri.
                final DeepLink deepLink = deepLinkUrlParserProvider.get().parse(Uri.parse(x), null);
                // For example, session shop 42 and drive "42" dispatch the link at once, while
                // drive "17" looks up store 17 and asks before switching.
                if (userManager.getUserSession().getShopID() == Integer.parseInt(deepLink.getDrive())) {
                    mDeepLinkingManager.post(deepLink);
                } else {
                    Store store = storeManager.getStore(Integer.parseInt(deepLink.getDrive()));
                    String message = getString(R.string.drive_pieton_popup_change_drive) + " " + store.getName();
                    // The link is stored with the context before the dialog appears, whichever
                    // button is later chosen.
                    mDeepLinkingManager.setDeeplink(getContext(), deepLink);
                    new AlertDialog.Builder(getActivity()).setMessage(message)
                            .setPositiveButton(R.string.drive_pieton_popup_change, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The drive is sent as the string read from the link, not the
                                    // parsed integer.
                                    getActivity().sendBroadcast(ChangeDriveActionReceiver.changeDriveWithIdIntent(deepLink.getDrive()));
                                }
                            }).setNegativeButton(R.string.drive_pieton_popup_cancel, null).show();
                }
            } catch (GenericParser.ParsingException | NumberFormatException e) {
                // A QR code that does not parse as a deep link, or names no drive number, is only
                // logged, and nothing is shown to the user.
                e.printStackTrace();
            }
        }
    }
}
