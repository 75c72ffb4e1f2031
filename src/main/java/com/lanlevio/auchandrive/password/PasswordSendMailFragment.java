/*
 * Screen step that asks for the account email and triggers a password-reset mail. A click on the
 * validation button locks the form and starts a loader under SEND_EMAIL_LOADER_ID that carries the
 * typed address. The loader callbacks destroy that loader and map the returned status either to an
 * error toast or, on OK, to a PasswordMailSentEvent posted on the bus named in the fragment
 * arguments. They then unlock the form. If the view is rebuilt while the loader still exists,
 * onViewCreated reattaches the callbacks and keeps the form locked until the result arrives.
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
import com.lanlevio.auchandrive.password.events.PasswordMailSentEvent;
import com.lanlevio.auchandrive.password.loader.PasswordSendEmailLoader;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.bus.IkoBus;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.password.PasswordManager;

import javax.inject.Inject;

public class PasswordSendMailFragment extends BaseFragment {


    @BindView(R.id.forgot_password_email)
    EditText emailEditText;

    @BindView(R.id.forgot_password_validation_btn)
    Button validationButton;

    @BindView(R.id.forgot_password_pb)
    ProgressBar progressBar;


    @Inject
    WarnManager warnManager;

    @Inject
    TrackerManager trackerManager;

    /**
     * Single identity for the send-mail loader: the click, the reattach check in onViewCreated and
     * destroyLoader all use it, so an initLoader made while a loader exists reuses it instead of
     * starting another.
     */
    protected static final int SEND_EMAIL_LOADER_ID = 0;
    protected static final String PARAMETER_BUS_ID = "PARAMETER_BUS_ID";

    /**
     * Key for the prefill address in the fragment arguments; EMAIL_BUNDLE_KEY is a separate key
     * used only in the loader's own bundle.
     */
    public static final String EMAIL_PARAM = "Email";
    protected static final String EMAIL_BUNDLE_KEY = "email";


    /**
     * Resolved from PARAMETER_BUS_ID in onCreate; receives PasswordMailSentEvent when the status
     * is OK.
     */
    protected IkoBus bus;


    private Unbinder mUnbinder;


    /**
     * Packs the bus id and the prefill email into the arguments that onCreate and onViewCreated
     * read back, so instances must come from here or carry the same arguments, otherwise
     * getArguments() is null there.
     */
    public static PasswordSendMailFragment newInstance(String busId,String email) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.password.PasswordSendMailFragment", "newInstance",
                new Object[]{busId, email});
        PasswordSendMailFragment fragment = new PasswordSendMailFragment();
        Bundle args = new Bundle();
        args.putString(PARAMETER_BUS_ID, busId);
        args.putString(EMAIL_PARAM, email);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looking the bus up by id lets the fragment post to the same bus as the code that created
        // it; the arguments must already be set when this runs.
        bus= IkoBus.getById(getArguments().getString(PARAMETER_BUS_ID));

        // Fills warnManager and trackerManager, which the loader callbacks and the click listener
        // use later.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_password_send_mail, rootView, false);
        // Binding must happen here, before onViewCreated touches the three view fields; mUnbinder
        // is kept so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so the destroyed view is not retained; they stay null until
        // onCreateView binds again.
        mUnbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view,savedInstanceState);

        // activation click sur le bouton d'envoi d'email;
        validationButton.setOnClickListener(new ValidationOnClickListener());

        // rattache le loader au restart de l'activite
        if (getLoaderManager().getLoader(SEND_EMAIL_LOADER_ID) != null) {
            // A loader that survives means a send is still running after the view was recreated:
            // the form stays locked, and initLoader reconnects these callbacks to the existing
            // loader without calling onCreateLoader, so its null bundle is never read.
            setBusyStatus(true);
            getLoaderManager().initLoader(SEND_EMAIL_LOADER_ID, null, sendEmailLoaderCallbacks);
        }
        else {
            // No pending send, so the form starts enabled.
            setBusyStatus(false);
        }

        // recharge les EditText
        if (savedInstanceState == null) {
            // The argument email is copied in only on a fresh start; after a restore the EditText
            // keeps the text the user had typed.
            emailEditText.setText(getArguments().getString(EMAIL_PARAM));;
        }

        emailEditText.setTypeface(Typeface.SANS_SERIF);
    }


    /**
     * Held in a field so that the click listener and the reattach path in onViewCreated both pass
     * the same callbacks object.
     */
    protected LoaderManager.LoaderCallbacks<PasswordManager.StatusCode> sendEmailLoaderCallbacks = new LoaderManager.LoaderCallbacks<PasswordManager.StatusCode>() {
        @Override
        public Loader<PasswordManager.StatusCode> onCreateLoader(int i, Bundle bundle) {
            Meldelio.evaluateEvent(this, "onCreateLoader", new Object[]{new Integer(i), bundle});
            // Called only when no loader with this ID exists, which is the click path, so the
            // bundle comes from onClick and carries the address under EMAIL_BUNDLE_KEY.
            return new PasswordSendEmailLoader(getActivity(), bundle.getString(EMAIL_BUNDLE_KEY));
        }

        @Override
        public void onLoadFinished(Loader<PasswordManager.StatusCode> loader, PasswordManager.StatusCode statusCode) {
            Meldelio.evaluateEvent(this, "onLoadFinished", new Object[]{loader, statusCode});
            // Destroying first makes the next click build a fresh loader with the new address;
            // otherwise initLoader would reuse this finished loader and its old email.
            getLoaderManager().destroyLoader(SEND_EMAIL_LOADER_ID);

            // A null status shows the same generic error as an unrecognised one.
            if (statusCode == null) {
                warnManager.makeToast(getActivity()
                        , getString(R.string.unknown_error)
                        , R.style.error_warm
                        , getResources().getInteger(R.integer.toast_long_duration)
                        , null);
            }
            else {
                switch (statusCode) {
                    case OK:
                        //permet l'execution de l'event en differe avec le bus sur le thread principal
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Meldelio.evaluateEvent(this, "run", null);
                                // Listeners get the address as the field reads when this runnable
                                // runs.
                                bus.post(new PasswordMailSentEvent(emailEditText.getText().toString()));
                            }
                        });
                        break;
                    // Each known failure maps to its own long error toast; the form is unlocked
                    // below in every case, so the user can retry.
                    case MAIL_SEND_ERROR:
                        warnManager.makeToast(getActivity()
                                , getString(R.string.fragment_password_error_mail_sent_error)
                                , R.style.error_warm
                                , getResources().getInteger(R.integer.toast_long_duration)
                                , null);
                        break;
                    case USER_PRE_REGISTRATION:
                        warnManager.makeToast(getActivity()
                                , getString(R.string.fragment_password_error_user_pre_registration)
                                , R.style.error_warm
                                , getResources().getInteger(R.integer.toast_long_duration)
                                , null);
                        break;
                    case TECHNICAL_ERROR:
                        warnManager.makeToast(getActivity()
                                , getString(R.string.fragment_password_error_technical_error)
                                , R.style.error_warm
                                , getResources().getInteger(R.integer.toast_long_duration)
                                , null);
                        break;
                    // Any status not listed above falls back to the generic error, the same as
                    // null.
                    default:
                        warnManager.makeToast(getActivity()
                                , getString(R.string.unknown_error)
                                , R.style.error_warm
                                , getResources().getInteger(R.integer.toast_long_duration)
                                , null);
                        break;
                }
            }

            // Runs for every outcome, OK included, because the event is only posted here, not
            // awaited.
            setBusyStatus(false);
        }

        @Override
        public void onLoaderReset(Loader loader) {
            Meldelio.evaluateEvent(this, "onLoaderReset", new Object[]{loader});
        }
    };

    protected class ValidationOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Meldelio.evaluateEvent(this, "onClick", new Object[]{v});

            // Tracking is sent before the request starts, so every click is counted, including one
            // that later fails.
            trackerManager.sendTrackEvent("navigation"
                                            , "renouvellement mdp"
                                            ,"validation adresse mail");

            // The form is locked first, so a second tap cannot start another request while this
            // one runs.
            setBusyStatus(true);

            // start loader
            Bundle bundle = new Bundle(1);
            // This literal key must equal EMAIL_BUNDLE_KEY, which onCreateLoader reads; if one
            // changes without the other, the loader receives a null address.
            bundle.putString("email", emailEditText.getText().toString());
                // With no loader under this ID, initLoader builds one from this bundle through
                // onCreateLoader and starts it.
                getLoaderManager().initLoader(SEND_EMAIL_LOADER_ID,bundle ,sendEmailLoaderCallbacks);
        }
    }

    /**
     * Locks or unlocks the input and the button together and shows or hides the progress bar;
     * INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
     */
    public void setBusyStatus(boolean busy)
    {
        Meldelio.evaluateEvent(this, "setBusyStatus", new Object[]{new Boolean(busy)});
        if (busy == true)
        {
            emailEditText.setEnabled(false);
            validationButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            emailEditText.setEnabled(true);
            validationButton.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
