/*
 * Lets the user set a new password from an email and a temporary password, then reports the
 * outcome. newInstance stores the bus id, email and temporary password as arguments, and
 * onCreateView reads them back. A click packs the two typed passwords into a bundle and starts a
 * loader, and the UI stays busy until onLoadFinished shows a toast for the returned status. On
 * success, a PasswordChangedEvent is posted on the bus. The loader is destroyed after each result,
 * so a view rebuilt while a request is pending reattaches to it, and otherwise starts idle.
 */
package com.lanlevio.auchandrive.password;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.password.events.PasswordChangedEvent;
import com.lanlevio.auchandrive.password.loader.PasswordChangePasswordLoader;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.bus.IkoBus;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Inject;

public class PasswordChangePasswordFragment extends BaseFragment {

    /**
     * Argument keys: newInstance writes them and onCreateView reads them, so both sides must use
     * these same constants.
     */
    protected static final String PARAMETER_BUS_ID = "PARAMETER_BUS_ID";
    protected static final String PARAMETER_EMAIL = "PARAMETER_EMAIL";
    protected static final String PARAMETER_TEMPORARY_PASSWORD = "PARAMETER_TEMPORARY_PASSWORD";

    /**
     * The single loader id used by the click handler, the reattach check in onViewCreated and
     * destroyLoader in onLoadFinished; all three must agree.
     */
    protected static final int CHANGE_PASSWORD_LOADER_ID = 0;

    /**
     * Keys of the request bundle that the click handler builds and onCreateLoader reads; only the
     * constants matter, because both sides use them.
     */
    protected static final String EMAIL_BUNDLE_KEY = "email";
    protected static final String TEMPORARY_PASSWORD_BUNDLE_KEY = "temporary_password";
    protected static final String NEW_PASSWORD_BUNDLE_KEY = "new_password";
    protected static final String CONFIRM_PASSWORD_BUNDLE_KEY = "comfirm_password";

    /**
     * ButterKnife sets these views in onCreateView and unbind sets them to null in onDestroyView,
     * so use them only between those two calls.
     */
    @BindView(R.id.forgot_password_new_password)
    EditText newPasswordEditText;
    @BindView(R.id.forgot_password_confirm_password)
    EditText confirmPasswordEditText;
    @BindView(R.id.forgot_password_validation_btn)
    Button validationButton;
    @BindView(R.id.forgot_password_pb)
    ProgressBar progressBar;

    /**
     * Null until the inject call in onCreate.
     */
    @Inject
    WarnManager warnManager;
    @Inject
    TrackerManager trackerManager;

    private Unbinder mUnbinder;

    /**
     * Read from the arguments in each onCreateView; the bus receives the success event and email
     * goes into both the request and the event.
     */
    protected IkoBus bus;
    protected String temporaryPassword;
    protected String email;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click or loader result, since both use warnManager and
        // trackerManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_change_password, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields.
        mUnbinder = ButterKnife.bind(this, view);

        // getArguments() is null unless the fragment was created through newInstance, and then
        // this line throws a NullPointerException.
        bus = IkoBus.getById(getArguments().getString(PARAMETER_BUS_ID));
        email = getArguments().getString(PARAMETER_EMAIL);
        temporaryPassword = getArguments().getString(PARAMETER_TEMPORARY_PASSWORD);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);

        validationButton.setOnClickListener(new ValidationOnClickListener());

        // Reattach to a change request still running, e.g. after a configuration change
        Loader<PasswordManager.StatusCode> loader = getLoaderManager().getLoader(CHANGE_PASSWORD_LOADER_ID);
        // A loader with this id exists only while a request is pending, since onLoadFinished
        // destroys it. initLoader on an existing id reuses that loader without calling
        // onCreateLoader, so the null bundle is never read, and the call registers the callbacks
        // so the result reaches this new view.
        if (loader != null) {
            setBusyStatus(true);
            getLoaderManager().initLoader(CHANGE_PASSWORD_LOADER_ID, null, changePasswordLoaderCallbacks);
        } else {
            setBusyStatus(false);
        }

        newPasswordEditText.setTypeface(Typeface.SANS_SERIF);
        confirmPasswordEditText.setTypeface(Typeface.SANS_SERIF);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they no longer point at the destroyed view hierarchy.
        mUnbinder.unbind();
    }

    /**
     * Busy mode disables both fields and the button, so a second request cannot start while one
     * runs. INVISIBLE rather than GONE keeps the progress bar's space in the layout.
     */
    public void setBusyStatus(boolean busyStatus) {
        Meldelio.evaluateEvent(this, "setBusyStatus", new Object[]{new Boolean(busyStatus)});
        if (busyStatus) {
            newPasswordEditText.setEnabled(false);
            confirmPasswordEditText.setEnabled(false);
            validationButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            newPasswordEditText.setEnabled(true);
            confirmPasswordEditText.setEnabled(true);
            validationButton.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Held in a field so that the first start and a later reattach register the same callbacks
     * object.
     */
    protected LoaderManager.LoaderCallbacks<PasswordManager.StatusCode> changePasswordLoaderCallbacks = new LoaderManager.LoaderCallbacks<PasswordManager.StatusCode>() {
        @Override
        public Loader<PasswordManager.StatusCode> onCreateLoader(int id, Bundle args) {
            Meldelio.evaluateEvent(this, "onCreateLoader", new Object[]{new Integer(id), args});
            // Only the click path reaches this, because reattach calls initLoader only when the
            // loader already exists; args is therefore the click bundle.
            return new PasswordChangePasswordLoader(getActivity(), args.getString(EMAIL_BUNDLE_KEY), args.getString(TEMPORARY_PASSWORD_BUNDLE_KEY), args.getString(NEW_PASSWORD_BUNDLE_KEY), args.getString(CONFIRM_PASSWORD_BUNDLE_KEY));
        }

        @Override
        public void onLoadFinished(Loader<PasswordManager.StatusCode> loader, PasswordManager.StatusCode result) {
            Meldelio.evaluateEvent(this, "onLoadFinished", new Object[]{loader, result});
            // Destroying the loader first means the next click creates a fresh loader from its new
            // bundle. Otherwise initLoader would reuse the finished one and deliver the old result
            // again. It also means a view rebuilt after this point comes up idle.
            getLoaderManager().destroyLoader(CHANGE_PASSWORD_LOADER_ID);

            // A null status gets the same generic message as an unexpected one.
            if (result == null) {
                warnManager.makeToast(getActivity(), getString(R.string.unknown_error), R.style.error_warm,
                        getResources().getInteger(R.integer.toast_long_duration), null);
            } else {
                switch (result) {
                    // OK is the only status that shows a normal-style toast and posts to the bus;
                    // every other branch shows an error toast.
                    case OK:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_reinit_ok), R.style.normal_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        // Posted as a later main-thread message, so bus subscribers run only after
                        // onLoadFinished has returned. The new password is read from the field
                        // before the message is posted.
                        final String newPassword = newPasswordEditText.getText().toString();
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Meldelio.evaluateEvent(this, "run", null);
                                bus.post(new PasswordChangedEvent(email, newPassword));
                            }
                        });
                        break;
                    case BAD_TEMP_PASSWORD:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_bad_temp_password), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case MAIL_SEND_ERROR:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_mail_sent_error), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case NEW_PASSWORD_DIFFERENT:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_new_password_different), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case NO_PASSWORD_MODIFICATION:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_no_password_modification), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case NEW_PASSWORD_TOO_SHORT:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_new_password_too_short), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case TEMP_PASSWORD_EXPIRED:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_temp_password_expired), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case USER_PRE_REGISTRATION:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_user_pre_registration), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    case TECHNICAL_ERROR:
                        warnManager.makeToast(getActivity(), getString(R.string.fragment_password_error_technical_error), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                    // Catches any other StatusCode value.
                    default:
                        warnManager.makeToast(getActivity(), getString(R.string.unknown_error), R.style.error_warm,
                                getResources().getInteger(R.integer.toast_long_duration), null);
                        break;
                }
            }

            // Runs after every outcome, success included, so the form is usable again.
            setBusyStatus(false);
        }

        @Override
        public void onLoaderReset(Loader loader) {
            Meldelio.evaluateEvent(this, "onLoaderReset", new Object[]{loader});
        }
    };

    /**
     * The only place the arguments read in onCreateView are set; the bundle is sized for its three
     * entries.
     */
    public static PasswordChangePasswordFragment newInstance(String busId, String email, String temporaryPassword) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordChangePasswordFragment", "newInstance",
                new Object[]{busId, email, temporaryPassword});
        PasswordChangePasswordFragment fragment = new PasswordChangePasswordFragment();

        Bundle bundle = new Bundle(3);
        bundle.putString(PARAMETER_BUS_ID, busId);
        bundle.putString(PARAMETER_EMAIL, email);
        bundle.putString(PARAMETER_TEMPORARY_PASSWORD, temporaryPassword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the validation button: tracks the click, locks the form, then starts the change
     * request.
     */
    protected class ValidationOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
            // Analytics code
            trackerManager.sendTrackEvent("navigation", "renouvellement mdp",
                    "validation du nouveau mdp");

            // set busy status
            setBusyStatus(true);
            // The field text is captured at click time, so the request uses what was typed then;
            // the fields are also disabled until the result arrives.
            Bundle bundle = new Bundle(4);
            bundle.putString(EMAIL_BUNDLE_KEY, email);
            bundle.putString(TEMPORARY_PASSWORD_BUNDLE_KEY, temporaryPassword);
            bundle.putString(NEW_PASSWORD_BUNDLE_KEY, newPasswordEditText.getText().toString());
            bundle.putString(CONFIRM_PASSWORD_BUNDLE_KEY, confirmPasswordEditText.getText().toString());
            // The loader is destroyed after each result and the button is disabled while busy, so
            // each click reaches onCreateLoader with this new bundle.
            getLoaderManager().initLoader(CHANGE_PASSWORD_LOADER_ID, bundle, changePasswordLoaderCallbacks);
        }
    }
}
