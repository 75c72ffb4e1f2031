/*
 * Shows the login form, signs the user in and routes to the store chooser, the password screens or
 * account creation. After onCreate injects the managers, it may open the password reset screen
 * from a deep link. onCreateView binds the fields, and outside production it fills the database
 * and web service spinners from saved preferences. The validate and later actions first apply
 * those spinner choices to config and preferences. Then validate hands the credentials to
 * UserManager.login with this fragment as the Callback, and the result comes back through
 * onSuccess or onError.
 */
package com.lanlevio.auchandrive.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.password.PasswordFragment;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManagerImpl;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.voice.dialogflow.GetVoiceClientListTask;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import com.lanlevio.edrive.manager.user.actions.LoginResultType;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

/**
 * Fragment contenant un formulaire de connexion Auchan Drive.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, Callback<Void> {
	
	/**
	 * Log tag used by onError when it records the failed login exception.
	 */
	public static final String TAG = LoginFragment.class.getName();

	/**
	 * Arguments key; when its value is true, onViewCreated shows the account-created toast.
	 */
	private static final String FROM_CREATE_ACCOUNT = "FROM_CREATE_ACCOUNT";


	/**
	 * These injected fields stay null until onCreate calls inject, so nothing may use them
	 * earlier; they are package-private so the injector in the same package can assign them.
	 */
	@Inject
	WarnManager warnManager;
	@Inject
	UserManager userManager;
	@Inject
	TrackerManager trackerManager;
	@Inject
	BackgroundImageManager backgroundImageManager;
	@Inject
	Config config;

	private View forgotPasswordView;
	private TextView mLaterBtn;
	private TextInputEditText tietLogin;
	private TextInputEditText tietPassword;
	/**
	 * Assigned only outside production in onCreateView; in production both stay null, which turns
	 * checkEnvironnementChanges into a no-op.
	 */
	private Spinner dbSpinner, wsSpinner;
	private Button validerButton;
	private Button creerCompteButton;

	/**
	 * Loader shown while logging in or going on later; onError and onPause dismiss it, and only
	 * onPause clears the reference.
	 */
	private DialogFragment loadingDialog;

	public LoginFragment() {
		// Required empty public constructor
	}

	public static LoginFragment newInstance() {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment",
				"newInstance", null);
		return new LoginFragment();
	}

	/**
	 * The flag travels in the arguments Bundle rather than a field, so it is still there when the
	 * system recreates the fragment.
	 */
	public static LoginFragment newInstance(boolean fromCreateAccount) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginFragment",
				"newInstance", new Object[]{new Boolean(fromCreateAccount)});
		Bundle args = new Bundle();
		args.putBoolean(FROM_CREATE_ACCOUNT, fromCreateAccount);

		LoginFragment fragment = new LoginFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything else here, since the deep-link branch and onCreateView rely on
		// the injected managers and config.
		DIManagerAuchanDrive.getAppComponent().inject(this);

        /*
        Ouverture depuis un lien profond pour réinitialiser un mot de passe
         */
		if (getActivity().getIntent() != null && getActivity().getIntent().getDataString() != null) {
			try {
				// The URL is decoded first so that the email (for example an encoded @) and the
				// temporary password match the regexes below in plain form.
				String unescapedURL = URLDecoder.decode(getActivity().getIntent().getDataString(), "UTF-8");
				if (unescapedURL.contains("ModifyPassword")) {
					String email = unescapedURL.replaceAll(".*email=(.*)&.*", "$1");
					String tmpPwd = unescapedURL.replaceAll(".*tmpPwd=(.*)", "$1");
                    // Comparing against the URL rejects the no-match case above, so the reset
                    // screen opens only when both values were really extracted.
                    if (!email.isEmpty() && !tmpPwd.isEmpty() && !email.equals(unescapedURL) && !tmpPwd.equals(unescapedURL)) {
                        openReinitPassword(email, tmpPwd);
                    }

                    // Swapping in an empty Intent removes the data string, so a later onCreate
                    // does not reopen the reset screen; it also drops the USER_EMAIL extra that
                    // onCreateView reads.
                    getActivity().setIntent(new Intent());
                }
            } catch (UnsupportedEncodingException e) {}
        }
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);

		validerButton = (Button) view.findViewById(R.id.connection_button_valider);
		validerButton.setOnClickListener(this);

		creerCompteButton = (Button) view.findViewById(R.id.connection_creer_compte);
		creerCompteButton.setOnClickListener(this);

		tietLogin = (TextInputEditText) view.findViewById(R.id.connection_editText_login);

		UserSession session = userManager.getUserSession();
		// The Intent email is set first, and a stored session login then overwrites it, so the
		// session login wins when both exist.
		if (getActivity().getIntent().hasExtra("USER_EMAIL")) {
			tietLogin.setText(getActivity().getIntent().getStringExtra("USER_EMAIL"));
		}
		if (session.hasLogin()) {
			tietLogin.setText(session.getLogin());
		}
		tietPassword = (TextInputEditText) view.findViewById(R.id.connection_editText_password);

		tietLogin.setTypeface(Typeface.SANS_SERIF);
		tietPassword.setTypeface(Typeface.SANS_SERIF);

		//Button forgot password
		forgotPasswordView = view.findViewById(R.id.login_forgot_password);
		forgotPasswordView.setOnClickListener(this);

		mLaterBtn = (TextView) view.findViewById(R.id.login_later_button);
		mLaterBtn.setOnClickListener(this);

		LinearLayout bottomLinearLayout = (LinearLayout) view.findViewById(R.id.container_qlf_options);

		// Environment pickers are shown only outside production; in production the container is
		// hidden and the spinners are never bound.
		if (!config.isProdEnvironment()) {
			bottomLinearLayout.setVisibility(View.VISIBLE);

			dbSpinner = (Spinner) view.findViewById(R.id.spinner_database);
			wsSpinner = (Spinner) view.findViewById(R.id.spinner_webservices);

            ArrayAdapter<CharSequence> dbAdapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.db_options, R.layout.spinner_item);
            ArrayAdapter<CharSequence> wsAdapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.ws_options, R.layout.spinner_item);

            dbAdapter.setDropDownViewResource(android.R.layout
                    .simple_spinner_dropdown_item);
            wsAdapter.setDropDownViewResource(android.R.layout
                    .simple_spinner_dropdown_item);
            dbSpinner.setAdapter(dbAdapter);
            wsSpinner.setAdapter(wsAdapter);

            // The preselection uses the values saved by checkEnvironnementChanges, falling back to
            // the current config when nothing is saved yet.
            String wsQLF = getStringFromPrefs("ws_qlf", config.getDefaultQLF());
            String wsDB = getStringFromPrefs("db_prod", config.isProdDatabase() ? "PROD" : "QLF");

            int positionQLF = getPositionQLF(wsQLF);
            int positionDB = getPositionDB(wsDB);

            // Passing false sets the position without animating it.
            dbSpinner.setSelection(positionDB, false);
            wsSpinner.setSelection(positionQLF, false);
        }
        else {
			bottomLinearLayout.setVisibility(View.GONE);
		}

		// The image arrives asynchronously, possibly after the view is gone.
		backgroundImageManager.getImage(new BackgroundImageManagerImpl.BackgroundImageProvider() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				Meldelio.evaluateEvent(this, "onImageLoaded", new Object[]{bitmap});
				// getView() is null once the view is destroyed, so a late image is dropped instead
				// of touching a missing ImageView.
				if (getView() != null && bitmap != null) {
					ImageView backgroundImageView = (ImageView) getView().findViewById(R.id.background_image);
					backgroundImageView.setImageBitmap(bitmap);
				}
			}
		});
		
		return view;
	}

	/**
	 * Returns the index of the first ws_options entry equal to wsQLF, ignoring case; with no match
	 * it falls back to 0, so an unknown saved value selects the first entry.
	 */
	private int getPositionQLF(String wsQLF) {
        Meldelio.evaluateEvent(this, "getPositionQLF", new Object[]{wsQLF});
        int position = 0;

        String[] qlfOptions = getResources().getStringArray(R.array.ws_options);
        for (int i = 0; i < qlfOptions.length; ++i) {
            if (qlfOptions[i].equalsIgnoreCase(wsQLF)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Same lookup over db_options: for example, a saved "prod" matches an entry "PROD" at its
     * index, and no match gives 0.
     */
    private int getPositionDB(String wsDb) {
        Meldelio.evaluateEvent(this, "getPositionDB", new Object[]{wsDb});
        int position = 0;

        String[] dbOptions = getResources().getStringArray(R.array.db_options);
        for (int i = 0; i < dbOptions.length; ++i) {
            if (dbOptions[i].equalsIgnoreCase(wsDb)) {
                position = i;
                break;
            }
        }

        return position;

    }

    @Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
		super.onViewCreated(view, savedInstanceState);

		// Afficher le toast de création de compte réussie
		if (getArguments() != null && getArguments().containsKey(FROM_CREATE_ACCOUNT)
				&& getArguments().getBoolean(FROM_CREATE_ACCOUNT)) {
			Toast toast = Toast.makeText(getActivity(), getString(R.string.fragment_login_create_account_success), Toast.LENGTH_SHORT);
			toast.show();
		}

		//Account tracking
		if (savedInstanceState == null) {
			// Tracked only on first creation, so a recreated fragment with saved state does not
			// count the page view again.
			trackerManager.sendTrackPageView("/compte/identification");
		}
	}

	/**
	 * Disables the validate and create buttons to block duplicate submissions; onError is the only
	 * place here that re-enables them.
	 */
	private void enableButtons(boolean enable) {
		Meldelio.evaluateEvent(this, "enableButtons", new Object[]{new Boolean(enable)});
		validerButton.setEnabled(enable);
		creerCompteButton.setEnabled(enable);
	}

	@Override
	public void onClick(View v) {
		Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
		// Each branch sends its tracking event before acting.
		switch (v.getId()) {
			case R.id.connection_button_valider:
				trackerManager.sendTrackEvent("navigation", "identification", "je m'identifie");
				connectToMyAccount();
				break;
			case R.id.connection_creer_compte:
				trackerManager.sendTrackEvent("navigation", "identification", "je m'inscris");
				createAccount();
				break;
			case R.id.login_forgot_password:
				//Reset mot de passe
				trackerManager.sendTrackEvent("navigation", "mot de passe oublié", "clic");
				// The typed login is passed on so the password screen can start with it.
				openChangePassword(tietLogin.getText().toString());
				break;
			case R.id.login_later_button:
				trackerManager.sendTrackEvent("navigation", "plus tard", "clic");
                // The later path also shows the loader and applies the environment choice before
                // leaving; onPause dismisses the loader when the fragment is replaced.
                loadingDialog = warnManager.makeLoaderDialog(getActivity(), getString(R.string.fragment_login_loading),
                        R.style.normal_warm, null);

                // [QLF] Rafraichir les environnements
                checkEnvironnementChanges();

                // Aller au choix du magasin
				((LoginActivity) getActivity()).openChooseStoreFragment();
				break;
		}
	}

    /**
     * Order matters: the buttons are disabled and the loader shown before login, and the
     * environment is applied before UserManager.login runs, so the request follows the chosen
     * environment.
     */
    private void connectToMyAccount() {
        Meldelio.evaluateEvent(this, "connectToMyAccount", null);
        if (isValidForm()) {
			enableButtons(false);
			loadingDialog = warnManager.makeLoaderDialog(getActivity(), getString(R.string.fragment_login_loading),
					R.style.normal_warm, null);

			String login = tietLogin.getText().toString();
			String password = tietPassword.getText().toString();

			// [QLF] Rafraichir les environnements
			checkEnvironnementChanges();

			Log.e("DBGLOGIN", "LoginFragment-connectToMyAccount");
			userManager.login(this, login, password);
		}
	}

    /**
     * Both fields must be non-empty; otherwise it shows an error toast and returns false, with the
     * buttons left enabled.
     */
    private boolean isValidForm() {
		Meldelio.evaluateEvent(this, "isValidForm", null);
        if (tietLogin.getText().toString().isEmpty() || tietPassword.getText().toString().isEmpty()) {
			warnManager.makeToast(getActivity(), getString(R.string.fill_login_N_mdp), R.style.error_warm,
                    getResources().getInteger(R.integer.toast_normal_duration), null);
			return false;
		}

		return true;
	}

	private void createAccount() {
		Meldelio.evaluateEvent(this, "createAccount", null);
		enableButtons(false);
        getActivity().sendBroadcast(LoginActionReceiver.openCreateAccount());
    }

	/**
	 * Added to the back stack, so Back returns to this login form.
	 */
	private void openChangePassword(String login) {
		Meldelio.evaluateEvent(this, "openChangePassword", new Object[]{login});
		enableButtons(false);
		getFragmentManager()
				.beginTransaction()
                .replace(R.id.main_content, PasswordFragment.newInstance(login))
				.addToBackStack("password")
				.commit();
	}

    /**
     * Called from onCreate before this fragment has a view, replacing it in main_content with the
     * reset screen on the back stack.
     */
    private void openReinitPassword(String email, String tmpPwd) {
        Meldelio.evaluateEvent(this, "openReinitPassword", new Object[]{email, tmpPwd});
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, PasswordFragment.newInstance(email, tmpPwd))
                .addToBackStack("password")
                .commit();
    }

    /**
     * Consecutive authentication failures; onSuccess resets the count to 0.
     */
    private int errorCount = 0;

	@Override
    public void onSuccess(Void result) {
		Meldelio.evaluateEvent(this, "onSuccess", new Object[]{result});
        Crashlytics.setUserIdentifier(userManager.getUserSession().getID());
        new GetVoiceClientListTask(getContext()).execute(userManager.getUserSession().getID());
        errorCount = 0;
        ((LoginActivity) getActivity()).openChooseStoreFragment();
    }

	@Override
	public void onPause() {
		super.onPause();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onError(final Exception e) {
		Meldelio.evaluateEvent(this, "onError", new Object[]{e});
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Meldelio.evaluateEvent(this, "run", null);
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				enableButtons(true);

				Logger.e(TAG, e.getMessage(), e);
				// The failure kind is identified by comparing the exception message to
				// LoginResultType names; any unmatched message gets the generic error toast.
				if (LoginResultType.AUTH_ERROR.name().equals(e.getMessage())) {
					String content = "";
					++errorCount;
					// Only the third consecutive failure shows the three-attempts message; the
					// fourth and later go back to the normal message until a success resets the
					// count.
					if (errorCount == 3) {
						content = getResources().getString(R.string.fragment_login_error_three_attempts);
					} else {
						content = getResources().getString(R.string.fragment_login_error_content);
					}
					new AlertDialog.Builder(getActivity())
							.setTitle(R.string.fragment_login_error_title)
							.setMessage(content)
							.setPositiveButton(R.string.fragment_login_error_ok, null)
							.show();
				} else if (LoginResultType.BURNT_ACCOUNT_ERROR.name().equals(e.getMessage())) {
					warnManager.makeToast(getActivity(), getString(R.string.error_burnt_account), R.style.error_warm,
							getResources().getInteger(R.integer.toast_normal_duration), null);
				} else if (LoginResultType.PASSWORD_UPDATING.name().equals(e.getMessage())) {
					warnManager.makeToast(getActivity(), getString(R.string.error_password_updating), R.style.error_warm,
							getResources().getInteger(R.integer.toast_long_duration), null);
				} else if (LoginResultType.OFFLINE.name().equals(e.getMessage())) {
					warnManager.makeToast(getActivity(), getString(R.string.error_network_unavailable), R.style.error_warm,
							getResources().getInteger(R.integer.toast_normal_duration), null);
				} else {
					warnManager.makeToast(getActivity(), getString(R.string.error_undefined_error), R.style.error_warm,
							getResources().getInteger(R.integer.toast_normal_duration), null);
				}
			}
		});
	}

    /**
     * Compares each spinner's selection with its saved value, applies it to config, saves it, and
     * triggers a database sync if either value changed.
     */
    private void checkEnvironnementChanges() {
        Meldelio.evaluateEvent(this, "checkEnvironnementChanges", null);
        boolean dbChange = false;
        boolean wsChange = false;
        if (dbSpinner != null) {
            String oldValue = getStringFromPrefs("db_prod", config.isProdDatabase() ? "PROD" : "QLF");
            String newValue = (String) dbSpinner.getSelectedItem();
            dbChange = !oldValue.equalsIgnoreCase(newValue);
            // Any selection other than "PROD" (ignoring case) marks the database as
            // non-production.
            config.setProdDatabase(newValue.equalsIgnoreCase("PROD"));
            saveStringInPrefs("db_prod", newValue);
        }
        if (wsSpinner != null) {
            String oldValue = getStringFromPrefs("ws_qlf", config.getDefaultQLF());
            String newValue = (String) wsSpinner.getSelectedItem();
            wsChange = !oldValue.equalsIgnoreCase(newValue);
            config.setCurrentEnvironment(newValue);
            saveStringInPrefs("ws_qlf", newValue);
        }

        // A sync is requested only on a real change, so re-submitting with the same selections
        // does not resync.
        if (dbChange || wsChange) {
            ((LoginActivity) getActivity()).doDatabaseSync();
        }
    }

    /**
     * Writes asynchronously with apply() into the "MainActivity" preferences file, which
     * getStringFromPrefs reads back.
     */
    private void saveStringInPrefs(String key, String value) {
        Meldelio.evaluateEvent(this, "saveStringInPrefs", new Object[]{key, value});
        getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private String getStringFromPrefs(String key, String defValue) {
        Meldelio.evaluateEvent(this, "getStringFromPrefs", new Object[]{key, defValue});
        return getActivity().getSharedPreferences("MainActivity",
                Context.MODE_PRIVATE).getString(key, defValue);
    }
}
