/*
 * Runs the loading screen shown during two back-to-back syncs and then asks the activity to open
 * the main screen. Data-sync progress is scaled into 0–80 and user-sync progress into 80–100. The
 * target percent drives a SmoothProgressAnimation, whose onProgress callback moves the
 * ProgressBar. Broadcast receivers registered in onAttach feed DataListener and UserListener. Data
 * completion starts user sync, and user completion sets STEP_FINAL and calls openHomeActivity.
 * That call sends the broadcast only once the first-launch notification dialog is dismissed as
 * well, which is reported through a NotifCheckEvent on EventBus. Progress, step and flags are kept
 * in the saved Bundle, and cart deltas are kept in ArrayListManager, so a recreated fragment
 * restores its state without restarting sync.
 */
package com.lanlevio.auchandrive.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment;
import com.lanlevio.auchandrive.login.events.NotifCheckEvent;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.utils.ColorUtils;
import com.lanlevio.auchandrive.utils.TinyDB;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.ProgressCallback;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnProgressListener so the animation can report each interpolated value to onProgress,
 * which is what actually moves the bar.
 */
public class LoadingFragment extends BaseFragment implements SmoothProgressAnimation.OnProgressListener {

    public static final String  TAG                    = "LoadingFragment";
    /**
     * currentStep only moves forward: STEP_DATA to STEP_USER when data sync ends, then STEP_FINAL
     * when user sync ends.
     */
    public static final int     STEP_DATA              = 0;
    public static final int     STEP_USER              = 1;
    public static final int     STEP_FINAL             = 2;

    /**
     * Shown as soon as a fresh sync starts, before any service callback arrives.
     */
    public final static int     iniPercent             = 5;
    /**
     * Split point of the single 0–100 scale: data sync fills 0–80 and user sync fills 80–100.
     */
    public final static int     DATA_SYNC_PERCENT      = 80;
    /**
     * Milliseconds; the delayed check posted in onCreateView only logs when this runs out and does
     * not stop the sync.
     */
    public static final int     CRASH_TIMEOUT          = 30_000;

    public static final String FIRST_SYNC = "firstsync";


    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView; PERCENT's presence
     * is what marks a restore.
     */
    private static final String PERCENT                = "percent";
    private static final String STEP                   = "step";
    private static final String SYNC_SUCCESS           = "success";
    private static final String CART_DELTA             = "CART_DELTA";
    private static final String NOTIF_DISMISSED        = "notifDismissed";

    @BindView(R.id.fragment_loading_hint_title)
    TextView            mHintTitle;

    @BindView(R.id.fragment_loading_hint_msg)
    TextView        mHintMessage;

    @Inject
    SyncServiceManager       syncServiceManager;

    @Inject
    UserManager userManager;

    @Inject
    BackgroundImageManager backgroundImageManager;

    @Inject
    ArrayListManager arrayListManager;

    private ProgressBar         progressBar;
    private TextView            loadingTxt;
    /**
     * Created with the fragment so the same instances are registered in onAttach and unregistered
     * in onDetach.
     */
    private DataSyncServiceReceiver dataSyncServiceReceiver = new DataSyncServiceReceiver(new DataListener());
    private UserSyncServiceReceiver userSyncServiceReceiver = new UserSyncServiceReceiver(new UserListener());
    private SmoothProgressAnimation smoothAnim;
    /**
     * Last target percent passed to setProgress, not the animated value; it is saved and restored
     * as the starting point.
     */
    private int                 currentPercent;
    private int                 currentStep        = STEP_DATA;
    /**
     * Only a data-sync error clears this; user-sync errors leave it true. It is passed to
     * openMainActivity.
     */
    private boolean             syncSuccess        = true;
    private View                view;
    /**
     * True by default, so the main screen can open. Only the first-launch dialog in
     * doShowNotifDialogFragment sets it to false, and the value is kept across recreation.
     */
    boolean isNotifPopupAlreadyDismissed = true;

    /**
     * Stays null until user sync succeeds or a restore finds saved deltas, and it is handed to
     * ArrayListManager as is.
     */
    private ArrayList<CartDelta> cartDeltas;

    private class DataListener implements ProgressCallback<String> {

        @Override
        public void onSuccess(String result) {
            Logger.d(TAG, "DataSync onSuccess");
            onSynchroCompleted();
        }

        @Override
        public void onProgress(int percent) {
            // Integer scaling into the data band, multiplied first: 50% becomes 50*80/100 = 40,
            // and 1% becomes 0.
            setProgress(percent * DATA_SYNC_PERCENT / 100);
        }

        @Override
        public void onError(Exception e) {
            // Failure is recorded, but the flow still continues to user sync through
            // onSynchroCompleted.
            syncSuccess = false;
            Logger.e(TAG, getString(R.string.error_sync_failed), e);
            onSynchroCompleted();
        }

        /**
         * Both success and error end here, so user sync always starts once data sync finishes,
         * whatever the outcome.
         */
        private void onSynchroCompleted() {
            // Skips the progress update when the fragment is no longer attached to an activity,
            // but still starts user sync.
            if (getActivity() != null) {
                setProgress(DATA_SYNC_PERCENT);
            }
            syncServiceManager.startUserSyncService(true);
            currentStep = STEP_USER;
        }
    }

    private class UserListener implements ProgressCallback<ArrayList<CartDelta>> {


        @Override
        public void onSuccess(ArrayList<CartDelta> cartDeltaArrayList) {
            // Ignores the callback argument; reads the open-cart deltas from the manager and
            // clears them there, so this fragment now holds the only copy.
            cartDeltas = arrayListManager.getOpenCartQuantityChangeCartDelta();
            arrayListManager.clearOpenCartQuantityChangeCartDelta();
            Logger.d(TAG, "UserSync onSuccess");
            onSynchroCompleted();
        }

        @Override
        public void onProgress(int percent) {
            // Maps user progress into the last 20 points: 50% gives 80 + 0.5*20 = 90, with the
            // float truncated to int.
            setProgress((int) (DATA_SYNC_PERCENT + percent / 100.0f * (100 - DATA_SYNC_PERCENT)));
        }

        @Override
        public void onError(Exception e) {
            // Error and success both finish the flow; a user-sync failure is logged but does not
            // change syncSuccess.
            Logger.e(TAG, getString(R.string.error_sync_failed), e);
            Crashlytics.log("Synchro failed: " + e.getMessage());
            onSynchroCompleted();
        }

        private void onSynchroCompleted() {
            // The step is set before setProgress so the refreshView inside it already shows the
            // final welcome text.
            currentStep = STEP_FINAL;
            setProgress(100);
            // Does nothing if the notification dialog is still open; setNotifPopupAlreadyDismissed
            // retries it later.
            openHomeActivity();
        }
    }

    public static LoadingFragment newInstance(boolean first) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(FIRST_SYNC, first);

        LoadingFragment loadingFragment = new LoadingFragment();
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, which uses every injected manager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_loading, container, false);
        ButterKnife.bind(this, view);
        progressBar = (ProgressBar) view.findViewById(R.id.fragment_loading_loader);
        loadingTxt = (TextView) view.findViewById(R.id.fragment_loading_step);
        smoothAnim = new SmoothProgressAnimation();
        // The first, slower animation lasts fifty times the anim_speed resource; setProgress
        // shortens it at 100.
        smoothAnim.setDuration(getResources().getInteger(R.integer.anim_speed) * 50);
        smoothAnim.setOnProgressListener(this);
        view.startAnimation(smoothAnim);

        // Loads the background asynchronously; a null bitmap leaves the layout's default image.
        backgroundImageManager.getImage(new BackgroundImageManagerImpl.BackgroundImageProvider() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                if(bitmap != null) {
                    ((ImageView) view.findViewById(R.id.activity_synchro_iv_background)).setImageBitmap(bitmap);
                }
            }
        });

        // A fresh start, with no Bundle or no saved percent, starts data sync and the timeout
        // check; a restore does neither.
        if (savedInstanceState == null || !savedInstanceState.containsKey(PERCENT)) {
            setProgress(iniPercent);
            syncServiceManager.startDataSyncService(true);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 30 s, logs unless the flow has reached STEP_FINAL with at least 80
                    // percent.
                    if (currentStep != STEP_FINAL || currentPercent < DATA_SYNC_PERCENT) {
                        Crashlytics.log("Synchro timeout of " + CRASH_TIMEOUT + "ms reached");
                        Log.e(TAG, "Synchro timeout of " + CRASH_TIMEOUT + "ms reached");
                    }
                }
            }, CRASH_TIMEOUT);
        } else {
            // Restore savedinstance CartDelta if it has one
            if (arrayListManager.hasCartDeltasSavedInstance()) {
                // Deltas saved in onSaveInstanceState are read back once and cleared from the
                // manager.
                cartDeltas = arrayListManager.getLoginFragmentCartDeltasSavedInstance();
                arrayListManager.clearLoginFragmentCartDeltasSavedInstance();
            }
            currentStep = savedInstanceState.getInt(STEP);
            syncSuccess = savedInstanceState.getBoolean(SYNC_SUCCESS, true);
            isNotifPopupAlreadyDismissed = savedInstanceState.getBoolean(NOTIF_DISMISSED, true);
            // Updates the texts for the restored step before the progress is replayed.
            refreshView();
            // Places the animation at the saved percent before setting that same percent as its
            // target.
            smoothAnim.setCurrentPos(savedInstanceState.getInt(PERCENT));
            setProgress(savedInstanceState.getInt(PERCENT));
            // Opens the main screen right away if the saved step was already final and the dialog
            // was dismissed.
            openHomeActivity();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // get a number between 1 and 3 by nextInt(3) + 1
        int nb = (new Random()).nextInt( 3 ) + 1;
        switch (nb){
            case 1:
                mHintTitle.setText(R.string.pratique);
                mHintMessage.setText(getString(R.string.scan_and_add));
                break;
            case 2:
                mHintTitle.setText(R.string.save_time);
                mHintMessage.setText(R.string.sacn_your_id);
                break;
            case 3:
                mHintTitle.setText(R.string.little_late);
                mHintMessage.setText(R.string.little_late_text);
                break;
            default:
                break;
        }
        // Runs on each resume; the dialog appears only while the stored AppAlreadyLaunched flag is
        // false.
        doShowNotifDialogFragment();
    }

    /**
     * Show the Notif dialog Fragment on the first launch of the app
     */
    public void doShowNotifDialogFragment(){
        TinyDB tinyDB=new TinyDB(getActivity());
        Log.i(TAG, "isAppAlreadyLaunched :: " + tinyDB.getBoolean("AppAlreadyLaunched"));
        // The flag is written before the dialog is shown, so later resumes skip it. Setting the
        // dismissed flag to false blocks openHomeActivity until a NotifCheckEvent arrives.
        if(!tinyDB.getBoolean("AppAlreadyLaunched")) {
            this.isNotifPopupAlreadyDismissed = false;
            tinyDB.putBoolean("AppAlreadyLaunched", true);
            NotifDialogFragment notifDialogFragment = NotifDialogFragment.newInstance();
            notifDialogFragment.show(getChildFragmentManager(), "NotifDialogFragment");
        }
    }

    /**
     * STEP_DATA leaves the texts unchanged; STEP_USER shows the account-loading text; STEP_FINAL
     * hides the bar and step text and fills in a welcome message.
     */
    public void refreshView() {
        switch (currentStep) {
            case STEP_USER:
                loadingTxt.setText(getString(R.string.loading_account));
                break;

            case STEP_FINAL:
                progressBar.setVisibility(View.INVISIBLE);
                loadingTxt.setVisibility(View.INVISIBLE);

                if (userManager.getUserSession().isLogged()) {

                    String username = userManager.getUserSession().getName();

                    // Capitalises only the first letter: "jEAN" becomes "Jean"; a one-character
                    // name is kept as is.
                    if (username.length() > 1) {
                        username = username.substring(0, 1).toUpperCase() + username.substring(1).toLowerCase();
                    }
                    // Builds an HTML string with the name in the red colour resource, rendered
                    // through Html.fromHtml as a spannable.
                    String stringWithColor = ColorUtils.getStringFormattedWithColor(getString(R.string.loading_welcome_user_connected),
                            getResources().getColor(R.color.red), username);

                    loadingTxt.setText(Html.fromHtml(stringWithColor), TextView.BufferType.SPANNABLE);
                } else {
                    loadingTxt.setText(R.string.loading_welcome_discovering);
                }

                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current percent and step of progression
        outState.putInt(PERCENT, currentPercent);
        outState.putInt(STEP, currentStep);
        outState.putBoolean(SYNC_SUCCESS, syncSuccess);
        outState.putBoolean(NOTIF_DISMISSED, isNotifPopupAlreadyDismissed);

        // Keep CartDelta in the manager if it exists
        if (cartDeltas != null) {
            // The Bundle does not carry the deltas; the manager holds them across recreation until
            // onCreateView reads and clears them.
            arrayListManager.setLoginFragmentCartDeltasSavedInstance(cartDeltas);
        }
    }

    /**
     * Called from user-sync completion, from a restore and from dialog dismissal. Each call that
     * finds both the final step and a dismissed dialog sends one broadcast.
     */
    public void openHomeActivity() {
        /** We open the home activity only if synchro is completed AND if the NotifPopup has been dismissed*/
        if ((currentStep == STEP_FINAL) && this.isNotifPopupAlreadyDismissed) {
            // Store CartDelta into application
            arrayListManager.setLoginFragmentCartDeltas(cartDeltas);

            // syncSuccess tells the receiver whether data sync succeeded.
            getActivity().sendBroadcast(MainActionReceiver.openMainActivity(syncSuccess));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sync broadcasts reach the listeners only between onAttach and onDetach.
        activity.registerReceiver(dataSyncServiceReceiver, DataSyncServiceReceiver.getFilter());
        activity.registerReceiver(userSyncServiceReceiver, UserSyncServiceReceiver.getFilter());
        // Needed for onEvent to receive NotifCheckEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().unregisterReceiver(dataSyncServiceReceiver);
        getActivity().unregisterReceiver(userSyncServiceReceiver);
        EventBus.getDefault().unregister(this);
    }

    private void setProgress(int percent) {
        // Records the target and restarts the animation toward it on each call.
        currentPercent = percent;
        smoothAnim.setProgress(percent);
        // The final step to 100 uses half of anim_speed and a linear interpolator, so the last
        // fill is quick and even.
        if (percent == 100) {
            smoothAnim.setDuration(getResources().getInteger(R.integer.anim_speed) / 2);
            smoothAnim.setInterpolator(new LinearInterpolator());
        }
        view.startAnimation(smoothAnim);
        // The texts are refreshed on each progress change, which is how step changes appear on
        // screen.
        refreshView();
    }

    @Override
    public void onProgress(int progress) {
        // Scales the 0–100 animated value to 0–360 for the bar: 50 becomes 180.
        progressBar.setProgress(progress * 360 / 100);
    }
    /**
     * Retries openHomeActivity, so a sync that finished while the dialog was open proceeds as soon
     * as it is dismissed.
     */
    public void setNotifPopupAlreadyDismissed(boolean notifPopupAlreadyDismissed) {
        isNotifPopupAlreadyDismissed = notifPopupAlreadyDismissed;
        openHomeActivity();
    }

    @Subscribe
    public void onEvent(NotifCheckEvent event) {
        this.setNotifPopupAlreadyDismissed(true);
    }
}
