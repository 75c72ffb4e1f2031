package com.lanlevio.auchandrive.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

/**
 * BroadcastReceiver specialisé dans l'affichage des ecrans de login.
 * <p/>
 * Il regroupe les broadcasts et les ecrans liés.
 */
public class LoginActionReceiver extends AbstractFragmentActionReceiver {
    /**
     * Tag utilisé pour le débuggage.
     */
    private static final String TAG = "LoginActionReceiver";

    /**
     * Intent filter sur le login.
     */
    private static final String LOGIN_BROADCAST = "open.login";

    /**
     * Tag pour différencier l'écran à afficher.
     */
    private static final String LOGIN_INDEX = "login_index";

    /**
     * Flag pour préciser si l'affichage de l'écran de connexion se fait après création d'un compte.
     */
    private static final String FROM_CREATE_ACCOUNT = "FROM_CREATE_ACCOUNT";

    /**
     * Flag  pour la pile de navigation.
     */
    private static final String ADD_TO_BACKSTACK = "backstack";

    /**
     * Stays null until onReceive() injects it, so the tracking calls in onReceive() and goToNext()
     * can only run after that injection.
     */
    @Inject
    TrackerManager trackerManager;

    /**
     * Récupère l'intent pour affiche l'écran de connexion.
     *
     * @param fromCreateAccount precise si l'ecran est affiché après création d'un compte.
     * @return l'intent.
     */
    public static Intent openLogin(boolean fromCreateAccount) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openLogin",
                new Object[]{new Boolean(fromCreateAccount)});
        // The action must equal the one in getFilter() or onReceive() ignores the intent, and the
        // index picks the LoginFragment branch in goToNext().
        Intent intent = new Intent(LOGIN_BROADCAST);

        intent.putExtra(LOGIN_INDEX, LoginFragment.TAG);

        // The no-argument overload leaves this extra out, so goToNext() then treats the screen as
        // not coming after an account creation.
        intent.putExtra(FROM_CREATE_ACCOUNT, fromCreateAccount);

        return intent;
    }

    /**
     * Récupère l'intent pour affiche l'écran de connexion.
     *
     * @return l'intent.
     */
    public static Intent openLogin() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openLogin", null);
        Intent intent = new Intent(LOGIN_BROADCAST);

        intent.putExtra(LOGIN_INDEX, LoginFragment.TAG);

        return intent;
    }

    /**
     * Récupère l'intent pour affiche l'écran de choix du drive par defaut.
     *
     * @return l'intent.
     */
    public static Intent openDefaultStore() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openDefaultStore", null);
        Intent intent = new Intent(LOGIN_BROADCAST);

        // This literal must match the one compared in goToNext(), or the intent ends in the
        // "Unknown tag" exception.
        intent.putExtra(LOGIN_INDEX, "DefaultStoreFragment");

        return intent;
    }

    /**
     * Récupère l'intent pour affiche l'écran de choix du drive.
     *
     * @param addToBackStack precise s'il faut rajouter à la pile de navigation l'ecran.
     * @return l'intent.
     */
    public static Intent openChooseStore(boolean addToBackStack) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openChooseStore",
                new Object[]{new Boolean(addToBackStack)});
        Intent intent = new Intent(LOGIN_BROADCAST);

        intent.putExtra(LOGIN_INDEX, "ChooseStoreFragment");

        // When this is false the fragment is opened with a null back-stack name. When the extra is
        // absent, onReceive() treats it as true.
        intent.putExtra(ADD_TO_BACKSTACK, addToBackStack);

        return intent;
    }

    /**
     * Récupère l'intent pour affiche l'écran de création d'un compte.
     *
     * @return l'intent.
     */
    public static Intent openCreateAccount() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openCreateAccount", null);
        Intent intent = new Intent(LOGIN_BROADCAST);

        intent.putExtra(LOGIN_INDEX, "CreateAccountFragment");

        return intent;
    }

    /**
     * Récupère l'intent pour affiche l'écran de chargement du drive.
     *
     * @param firstSync precise si c'est une premiere synchronisation.
     * @return l'intent.
     */
    public static Intent openLoading(boolean firstSync) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActionReceiver", "openLoading",
                new Object[]{new Boolean(firstSync)});
        Intent intent = new Intent(LOGIN_BROADCAST);

        intent.putExtra(LOGIN_INDEX, "LoadingFragment");

        // The "firstsync" key is repeated as a literal in goToNext(), where a missing value counts
        // as true.
        intent.putExtra("firstsync", firstSync);

        return intent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(LOGIN_BROADCAST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        try {
            // The null check comes first so that equals() is never called on a null action.
            if (intent.getAction() == null || !intent.getAction().equals(LOGIN_BROADCAST)) {
                return;
            }

            // Without an index nothing is injected or opened.
            if (!intent.hasExtra(LOGIN_INDEX)) {
                Logger.wtf(LOGIN_INDEX, "Missing tag index.");
                return;
            }

            final String next = intent.getStringExtra(LOGIN_INDEX);

            // Injection runs on every broadcast and must stay before the first use of
            // trackerManager below.
            DIManagerAuchanDrive.getAppComponent().inject(this);

            //On va prendre le gestion de l'écran.
            if ("ChooseStoreFragment".equals(next)) {
                // Envoi du tracker
                trackerManager.sendTrackPageView("/compte/rechercher un drive");

                // The back-stack name is "ChooseStoreFragment" when the flag is true or missing,
                // and null otherwise.
                openFragment(ChooseStoreFragment.newInstance(), R.id.main_content, ANIM_SLIDE, intent.getBooleanExtra(ADD_TO_BACKSTACK, true) ? "ChooseStoreFragment" : null);
            } else if ("CreateAccountFragment".equals(next)) {
                // Envoi du tracker
                trackerManager.sendTrackPageView("/compte/creation compte",
                        new TrackerDimension(1, "Mon Compte identification"));

                // demarage de l'activity pour creation du compte
                Intent intentCreateAccount = new Intent(activity, CreateAccountActivity.class);
                // Whatever handles this activity's result has to check CreateAccountActivity's request code.
                activity.startActivityForResult(intentCreateAccount, CreateAccountActivity.REQUEST_CODE);
            } else {
                // Every other tag, including a null one, is handled by goToNext(), which throws
                // for names it does not know.
                goToNext(next, intent);
            }
        } catch (Exception e) {
            // This also catches the IllegalStateException from goToNext(), so an unknown tag is
            // only logged and never leaves onReceive().
            Logger.wtf(TAG, e.getMessage(), e);
        }
    }

    /**
     * Permet de naviguer vers la prochaine étape.
     *
     * @param next   fragment suivant.
     * @param intent lancé.
     */
    private void goToNext(final String next, final Intent intent) {
        Meldelio.evaluateEvent(this, "goToNext", new Object[]{next, intent});
        if (LoginFragment.TAG.equals(next)) {
            // Envoi du tracker
            trackerManager.sendTrackPageView("/compte/identification",
                    new TrackerDimension(1, "Mon Compte identification"));

            boolean loginFromCreateAccount = false;

            if (intent.hasExtra(FROM_CREATE_ACCOUNT)) {
                loginFromCreateAccount = intent.getBooleanExtra(FROM_CREATE_ACCOUNT, false);
            }

            // The login screen fades in with a null back-stack name, unlike the store screens.
            openFragment(LoginFragment.newInstance(loginFromCreateAccount), R.id.main_content, ANIM_FADE, null);
        } else if ("DefaultStoreFragment".equals(next)) {
            // Envoi du tracker
            trackerManager.sendTrackPageView("/compte/choix du drive");

            // The screen is named "DefaultStoreFragment" when opened.
            openFragment(DefaultStoreFragment.newInstance(), R.id.main_content, ANIM_SLIDE, "DefaultStoreFragment");
        } else if ("LoadingFragment".equals(next)) {
            // A missing "firstsync" extra counts as a first synchronisation.
            openFragment(LoadingFragment.newInstance(intent.getBooleanExtra("firstsync", true)), R.id.main_content, ANIM_FADE, null);
        } else {
            // This is also reached when getStringExtra() gave null because the index extra was not
            // a String.
            throw new IllegalStateException("Unknown tag " + next);
        }
    }

}
