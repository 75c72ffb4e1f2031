/*
 * Shows the onboarding screen: three text lines fade in from the left one after another, and two
 * buttons either lead on to store selection or ask for the login screen. Dependencies are injected
 * in onCreate, views are bound in onCreateView and released in onDestroyView. Each onResume hides
 * the three texts, resets the shared index to 1 and starts a short timer whose finish plays the
 * first fade; FadeInAnimationListener then reads and advances that index to reveal each text and
 * chain the next. A page view is tracked only on first creation, and a loader dialog opened by the
 * discover button is dismissed on pause.
 */
package com.lanlevio.auchandrive.onboarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoginActionReceiver;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.nineoldandroids.animation.Animator;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class OnBoardingFragment extends BaseFragment {

    public final static String TAG = "OnBoardingFragment";

    @Inject
    WarnManager warnManager;

    @Inject
    TrackerManager trackerManager;
    private String currentTrackingLabel;

    @BindView(R.id.onboarding_txtv1)
    TextView mTxtv1;
    @BindView(R.id.onboarding_txtv2)
    TextView mTxtv2;
    @BindView(R.id.onboarding_txtv3)
    TextView mTxtv3;
    @BindView(R.id.fragment_onboarding_page_iv_logo)
    ImageView ivLogo;
    @BindView(R.id.fragment_onboarding_btn_discover)
    Button btnDiscover;
    @BindView(R.id.fragment_onboarding_btn_login)
    Button btnLogin;

    private Unbinder mUnbinder;
    /**
     * Timer that starts the first fade; kept so a later onResume can cancel a pending one before
     * creating a new one.
     */
    private CountDownTimer mAnimTimer;
    /**
     * Which of the three texts (1 to 3) the running fade belongs to; reset to 1 in onResume and
     * advanced in FadeInAnimationListener.onAnimationEnd.
     */
    private int mCurrentAnimatedTextViewIndex;
    /**
     * Loader shown by the discover button, held so onPause can dismiss it and clear the reference.
     */
    private DialogFragment loadingDialog;

    public static OnBoardingFragment newInstance() {
        return new OnBoardingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, which already uses trackerManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // The Unbinder is kept so onDestroyView can set the bound view fields back to null.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore such as a rotation, savedInstanceState is non-null, so the page view is
        // not sent a second time.
        if (savedInstanceState == null){
            currentTrackingLabel = "onboarding 1-3";
            trackerManager.sendTrackPageView("/onboarding/1ere commande", new TrackerDimension(1, "Onboarding \u00e9cran 1ere commande"));
        }
        btnDiscover.setOnClickListener(btnDiscoverClickListener);
        btnLogin.setOnClickListener(btnLoginClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the view fields are null, which is why the timer's onFinish checks mTxtv1
        // before animating.
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling the previous timer keeps repeated resumes from starting two animation chains
        // at once.
        if (mAnimTimer != null) mAnimTimer.cancel();
        // Hiding the texts makes every resume replay the reveal from the start; each text becomes
        // visible only when its own fade starts.
        mTxtv1.setVisibility(View.INVISIBLE);
        mTxtv2.setVisibility(View.INVISIBLE);
        mTxtv3.setVisibility(View.INVISIBLE);
        mCurrentAnimatedTextViewIndex = 1;
        // With a 200 ms total and a 1000 ms interval, onTick has nothing to do and onFinish runs
        // about 200 ms after resume.
        mAnimTimer = new CountDownTimer(200, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The timer can finish after the view has been destroyed and unbound, leaving
                // mTxtv1 null.
                if (mTxtv1 != null) {
                    YoYo.with(Techniques.FadeInLeft)
                            .withListener(new FadeInAnimationListener())
                            .duration(300)
                            .playOn(mTxtv1);
                }
            }
        }.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The loader is closed once this fragment pauses, for example when the next screen takes
        // over, and the field is cleared so a later pause skips it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private View.OnClickListener btnDiscoverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            trackerManager.sendTrackEvent("parcours 1ere commande", "suivant", "présentation1");
            // The loader is shown before the activity opens store selection; the cast requires the
            // host to be a LoginActivity, or it throws ClassCastException.
            loadingDialog = warnManager.makeLoaderDialog(getActivity(), getString(R.string.fragment_login_loading), R.style.normal_warm, null);
            ((LoginActivity)getActivity()).openChooseStoreFragment();
        }
    };

    private View.OnClickListener btnLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            trackerManager.sendTrackEvent("parcours 1ere commande", "s'identifier", "présentation1");
            // Login is requested by broadcasting the intent built by LoginActionReceiver.openLogin
            // rather than by calling the activity directly.
            getActivity().sendBroadcast(LoginActionReceiver.openLogin());
        }
    };

    /**
     * Attached to every fade: onAnimationStart makes the text for the current index visible, and
     * onAnimationEnd advances the index and plays the next fade.
     */
    private class FadeInAnimationListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            if (isValid()) {
                switch (mCurrentAnimatedTextViewIndex) {
                    case 1:
                        mTxtv1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTxtv2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mTxtv3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isValid()) {
                // Trace: index 1 ends, so it becomes 2 and mTxtv2 fades in; index 2 ends, so it
                // becomes 3 and mTxtv3 fades in; index 3 has no case, so the chain stops there.
                switch (mCurrentAnimatedTextViewIndex) {
                    case 1:
                        mCurrentAnimatedTextViewIndex = 2;
                        YoYo.with(Techniques.FadeInLeft)
                                .withListener(new FadeInAnimationListener())
                                .duration(300)
                                .playOn(mTxtv2);
                        break;
                    case 2:
                        mCurrentAnimatedTextViewIndex = 3;
                        YoYo.with(Techniques.FadeInLeft)
                                .withListener(new FadeInAnimationListener())
                                .duration(300)
                                .playOn(mTxtv3);
                        break;
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Lets animation callbacks that arrive after the fragment is detached, or while it is being
     * removed, do nothing.
     */
    private boolean isValid() {
        return isAdded() && !isRemoving();
    }
}
