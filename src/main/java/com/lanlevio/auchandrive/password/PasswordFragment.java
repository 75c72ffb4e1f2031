/*
 * Hosts the password-recovery flow in one container and swaps child screens in response to events
 * posted on a bus fetched by the id "PASSWORD". On first creation it picks the starting child from
 * its arguments: a change-password screen when the email-sent flag is set, otherwise a send-mail
 * screen. Each child gets the same bus id, and this fragment listens only between onResume and
 * onPause, reacting by showing the mail-sent screen, returning to login, or logging in with the
 * new credentials. Login results come back through loginListener, which dismisses the loader and
 * either opens store selection or shows an error chosen from the exception message.
 */
package com.lanlevio.auchandrive.password;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.login.LoginFragment;
import com.lanlevio.auchandrive.password.events.PasswordBackLoginEvent;
import com.lanlevio.auchandrive.password.events.PasswordChangedEvent;
import com.lanlevio.auchandrive.password.events.PasswordMailSentEvent;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;
import com.lanlevio.edrive.manager.user.actions.LoginResultType;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * There are two use cases:
 * -Email only: the user asks for a password reset mail to be sent.
 * -Email and temporary password: the user has to change the password.
 */
public class PasswordFragment extends BaseFragment {

    /**
     * Argument keys; EMAIL_SENT_PARAM set to true is what selects the change-password path in
     * onViewCreated.
     */
    public static final String EMAIL_SENT_PARAM = "EmailSent";
    public static final String EMAIL_PARAM = "Email";
    public static final String TEMPORARY_PASSWORD_PARAM = "TemporaryPassword";
    /**
     * Handed to every child screen so that children post on the same bus that this fragment
     * registers with.
     */
    protected static final String BUS_ID = "PASSWORD";

    protected IkoBus bus;

    @Inject
    TrackerManager trackerManager;
    @Inject
    WarnManager warnManager;
    @Inject
    UserManager userManager;

    /**
     * Loader shown while logging in; kept as a field so both callback branches can dismiss it.
     */
    private DialogFragment loadingDialog;

    /**
     * Change-password case: sets the flag to true and stores the email and temporary password that
     * onViewCreated later passes to the child.
     */
    public static PasswordFragment newInstance(String email, String temporaryPassword) {
        PasswordFragment frag = new PasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EMAIL_SENT_PARAM, true);
        bundle.putString(EMAIL_PARAM, email);
        bundle.putString(TEMPORARY_PASSWORD_PARAM, temporaryPassword);
        frag.setArguments(bundle);
        return frag;
    }
    /**
     * Send-mail case: the flag is never put, so getBoolean falls back to false and onViewCreated
     * opens the send-mail child.
     */
    public static PasswordFragment newInstance(String email) {
        PasswordFragment frag = new PasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EMAIL_PARAM, email);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected managers are filled here, so they are null in any code that runs before
        // onCreate.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bus is fetched here so it exists before onResume registers on it.
        bus = IkoBus.getById(BUS_ID);
        return inflater.inflate(R.layout.fragment_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on first creation; after recreation the fragment manager restores the child
        // itself, and replacing it again would reset what the user was doing.
        if (savedInstanceState == null) {
            // With null arguments neither branch runs and the container stays empty.
            if (getArguments() != null && getArguments().getBoolean(EMAIL_SENT_PARAM, false)) {
                String email = getArguments().getString(EMAIL_PARAM);
                String temporaryPassword = getArguments().getString(TEMPORARY_PASSWORD_PARAM);
                trackerManager.sendTrackPageView("/mot de passe/réinitialisation du mdp");
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_password_content, PasswordChangePasswordFragment.newInstance(BUS_ID, email, temporaryPassword))
                        .commit();
            }
            else if (getArguments() != null) {
                String email = getArguments().getString(EMAIL_PARAM);
                trackerManager.sendTrackPageView("/mot de passe/saisie de l’email");
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_password_content, PasswordSendMailFragment.newInstance(BUS_ID, email))
                        .commit();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with onPause, so events posted while the fragment is paused are
        // not handled here.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void onEvent(PasswordMailSentEvent passwordMailSentEvent) {
        trackerManager.sendTrackPageView("/mot de passe/mail envoyé");
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_password_content ,PasswordMailSentFragment.newInstance(BUS_ID, passwordMailSentEvent.getEmail()))
                .commit();
    }

    @Subscribe
    public void onEvent(PasswordBackLoginEvent event) {
        trackerManager.sendTrackEvent("navigation", "renouvellement mdp", "retour à l'écran de connexion");
        trackerManager.sendTrackPageView("/compte/identification", new TrackerDimension(1, "Mon Compte identification"));
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, LoginFragment.newInstance())
                .addToBackStack("password").commit();
    }

    @Subscribe
    public void onEvent(PasswordChangedEvent event) {
        // Display Loader
        loadingDialog = warnManager.makeLoaderDialog(getActivity(), getString(R.string.fragment_login_loading), R.style.normal_warm, null);
        String login = event.getLogin();
        String temporaryPassword = event.getPassword();
        userManager.login(loginListener, login, temporaryPassword);
    }

    /**
     * Counts consecutive AUTH_ERROR failures and is reset on success; only a count of exactly 3
     * selects the three-attempts message.
     */
    private int errorCount = 0;
    /**
     * Shared login callback: both paths dismiss the loader first, then success continues the flow
     * and failure shows a message matched on the exception's message text.
     */
    private Callback<Void> loginListener = new Callback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            errorCount = 0;
            ((LoginActivity) getActivity()).openChooseStoreFragment();
        }

        @Override
        public void onError(final Exception e) {
            // Dialogs and toasts must be created on the UI thread, so all error handling is posted
            // there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismiss loader
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // Manage type of error
                    if (LoginResultType.AUTH_ERROR.name().equals(e.getMessage())) {
                        // Count attempts
                        errorCount++;
                        // Example: first failure gives count 1 and the generic text, the third
                        // gives 3 and the three-attempts text, and the fourth gives 4 and the
                        // generic text again.
                        String content = (errorCount == 3) ? getResources().getString(R.string.fragment_login_error_three_attempts) :
                                getResources().getString(R.string.fragment_login_error_content);

                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.fragment_login_error_title)
                                .setMessage(content)
                                .setPositiveButton(R.string.fragment_login_error_ok, null)
                                .show();
                    }
                    else if (LoginResultType.BURNT_ACCOUNT_ERROR.name().equals(e.getMessage())) {
                        warnManager.makeToast(
                                getActivity(),
                                getString(R.string.error_burnt_account),
                                R.style.error_warm,
                                getResources().getInteger(R.integer.toast_normal_duration),
                                null);
                    }
                    else if (LoginResultType.PASSWORD_UPDATING.name().equals(e.getMessage())) {
                        // Unlike the other errors, the password-updating message uses the long
                        // toast duration.
                        warnManager.makeToast(
                                getActivity(),
                                getString(R.string.error_password_updating),
                                R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration),
                                null);
                    }
                    else if (LoginResultType.OFFLINE.name().equals(e.getMessage())) {
                        warnManager.makeToast(
                                getActivity(),
                                getString(R.string.error_network_unavailable),
                                R.style.error_warm,
                                getResources().getInteger(R.integer.toast_normal_duration),
                                null);
                    }
                    else {
                        warnManager.makeToast(
                                getActivity(),
                                getString(R.string.error_undefined_error),
                                R.style.error_warm,
                                getResources().getInteger(R.integer.toast_normal_duration),
                                null);
                    }
                }
            });
        }
    };
}
