/*
 * Provides the rating web service and the reasons shown in the rating popup, and decides when the
 * rate dialog is due. getRatingWebservice builds one Retrofit adapter on the configured base URL
 * the first time it is called. doShowRatingPopup calls the reasons endpoint through that adapter
 * and passes each reason's choice text to the listener. The launch count and opt-out flag live in
 * SharedPreferences and are copied into static fields, shared by all instances, only by
 * incrementLaunchTimes. shouldShowRateDialog reads those copies, so it sees saved values only
 * after incrementLaunchTimes has run.
 */
package fr.lanlevio.datamanager.manager.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanlevio.edrive.globals.AuchanDriveConfig;

import fr.lanlevio.datamanager.manager.rating.responses.Message;
import fr.lanlevio.datamanager.manager.rating.responses.RatingResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RatingManagerImpl implements RatingManager {

    public static final String TAG = "RatingManagerImpl";

    private AuchanDriveConfig config;
    private RestAdapter restAdapter;

    private final static String PREF_NAME = "shared_preferences_app_rater";
    private final static String KEY_LAUNCH_TIMES = "shared_preferences_launch_times";
    private final static String KEY_OPT_OUT = "shared_preferences_opt_out";
    /**
     * Copies of the stored values; setOptOut and clearLaunchTimes change only the preferences, so
     * these keep their old values until the next incrementLaunchTimes.
     */
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    public RatingManagerImpl(AuchanDriveConfig config) {
        this.config = config;
    }

    @Override
    public RatingWebService getRatingWebservice() {

        // Creating instance at first trial
        if (restAdapter == null) {
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(config.getBASE_URL())
                    .setRequestInterceptor(new RequestInterceptor() {
                        @Override
                        public void intercept(RequestInterceptor.RequestFacade request) {
                        }
                    })
                    .build();
        }

        // The adapter is reused, but a new service proxy is made on every call.
        return restAdapter.create(RatingWebService.class);
    }

    @Override
    public void doShowRatingPopup(final RatingPopupListener listener) {

        Callback<RatingResponse> ratingCallback = new Callback<RatingResponse>() {
            @Override
            public void success(RatingResponse ratingResponse, Response response) {

                ArrayList<String> items = new ArrayList<String>();
                // Choices keep the server's order; the listener is called only on success, and a
                // failure is just logged.
                for (Message msg : ratingResponse.getMotifs().getMessages()) {
                    items.add(msg.getChoice());
                }

                listener.showRatingPopin(items);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e(TAG, "Failure Rating Popup :: " + error.getCause(), error);
            }
        };

        getRatingWebservice().getRatingPopupReasons(ratingCallback);

    }

    /**
     * Compares minDays with the launch count, not with elapsed time: with minDays 5, a count of 5
     * returns true and 4 returns false, and opt-out returns false whatever the count.
     */
    public boolean shouldShowRateDialog(int minDays) {
        if (mOptOut) {
            return false;
        } else {
            if (mLaunchTimes >= minDays) {
                return true;
            }
        }
        return false;
    }

    /* Rating methods */
    public void incrementLaunchTimes(Context context) {
        // Mode 0 is MODE_PRIVATE. The stored int is read into a long, increased and cast back to
        // int, so a stored 3 becomes 4.
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        long launch_times = pref.getInt(KEY_LAUNCH_TIMES, 0);
        ++launch_times;
        editor.putInt(KEY_LAUNCH_TIMES, (int) launch_times);
        // commit writes synchronously, so the reads that follow see the new count and refresh both
        // static copies.
        editor.commit();
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
    }

    public void clearLaunchTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Removing the key makes the next incrementLaunchTimes start from the default 0 and store
        // 1.
        editor.remove(KEY_LAUNCH_TIMES);
        editor.commit();
    }

    public void setOptOut(Context context, boolean optout) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optout);
        editor.commit();
    }

}
