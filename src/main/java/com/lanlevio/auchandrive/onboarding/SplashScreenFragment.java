/*
 * Shows the splash layout for SPLASH_TIME_OUT, 3000 ms, and then swaps in OnBoardingFragment. The
 * handler and the runnable are built in onViewCreated, and the delay is started in onResume and
 * stopped in onPause, so leaving the screen and coming back starts the full 3000 ms again. When
 * the runnable fires, it records in TinyDB that the app has been launched, then replaces the
 * main_content container with OnBoardingFragment, using fade animations and a back stack entry.
 */
package com.lanlevio.auchandrive.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.TinyDB;

import fr.lanlevio.auchandrive.R;

public class SplashScreenFragment extends BaseFragment {

    public final static String TAG = "SplashScreenFragment";
    /**
     * Duration of wait
     **/
    private final static int SPLASH_TIME_OUT = 3000;

    private Handler mHandler;
    private Runnable mSplashRunnable;

    public static SplashScreenFragment newInstance() {
        return new SplashScreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHandler = new Handler();
        mSplashRunnable = new Runnable() {

            @Override
            public void run() {
                TinyDB tinyDB = new TinyDB(getActivity());
                // The launch flag is stored under the key AppAlreadyLaunched before the switch to
                // onboarding.
                tinyDB.putBoolean("AppAlreadyLaunched", true);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The four ANIM_FADE entries are passed in setCustomAnimations' order: enter,
                // exit, pop enter, pop exit.
                fragmentTransaction.setCustomAnimations(AbstractFragmentActionReceiver.ANIM_FADE[0], AbstractFragmentActionReceiver.ANIM_FADE[1], AbstractFragmentActionReceiver.ANIM_FADE[2], AbstractFragmentActionReceiver.ANIM_FADE[3]);
                // Because of addToBackStack(null), pressing Back on onboarding brings this splash
                // back, and its onResume then starts the delay again.
                fragmentTransaction.replace(R.id.main_content, OnBoardingFragment.newInstance(), OnBoardingFragment.TAG).addToBackStack(null).commit();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume and removed on each pause, so the delay runs only while shown.
        if (mHandler != null) {
            mHandler.postDelayed(mSplashRunnable, SPLASH_TIME_OUT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mSplashRunnable);
        }
    }
}
