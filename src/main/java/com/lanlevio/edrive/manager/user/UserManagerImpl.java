/*
 * Keeps the current user session in memory, loading it lazily from the database and writing
 * changes back through saveUserSession, which deletes the stored user before saving a new row with
 * the token encrypted. Login and user refresh delegate to action objects taken from providers. A
 * successful login passes through LoginCallback, which stamps the login on the returned session,
 * installs it, updates the cart-merge status preference and broadcasts. Logout clears the other
 * managers' local data, saves an empty session, broadcasts and resets two preferences. The
 * constructor runs injection, so every dependency is set before any method is called.
 */
package com.lanlevio.edrive.manager.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.lists.ListsManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.actions.LoginAction;
import com.lanlevio.edrive.manager.user.actions.UpdateUser;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.EncryptionUtils;
import com.lanlevio.edrive.utils.ProgressCallback;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This class handle all the logic which is user related
 */
public class UserManagerImpl implements UserManager {
    /**
     * Cached session: null until getUserSession reads it from the database, and later replaced by
     * setUserSession, a successful login or logout.
     */
    protected UserSession userSession;

    /**
     * Preference key for a boolean flag that logout resets to false.
     */
    public static final String KEY_VOICE_USER = "IS_VOICE_USER";

    /**
     * Lazy wrappers defer creating each manager until its first get(), which only logout makes
     * here, so building this class does not build them.
     */
    @Inject Lazy<OrdersManager> ordersManager;
    @Inject Lazy<ListsManager> listsManager;
    @Inject Lazy<TopCartManager> topCartManager;
    @Inject Lazy<CartManager> cartManager;
    @Inject Lazy<SearchManager> searchManager;
    @Inject
    Lazy<YoumiamManager> youmiamManager;

    /**
     * Providers rather than single instances: login and updateUserInfosAction call get() on each
     * use to obtain the action for that call.
     */
    @Inject Provider<LoginAction> loginProvider;
    @Inject Provider<UpdateUser> updateUserProvider;

    @Inject Context context;
    @Inject DatabaseManager mDatabaseManager;

    public UserManagerImpl() {
        // Fills every @Inject field through the component before the constructor returns, so all
        // fields are usable from the first method call.
        DIManagerEdrive.getComponent().inject(this);
    }

    public UserSession getUserSession() {
        // The database is read only while the cache is null, so if it returns null the next call
        // reads it again.
        if (userSession == null) {
            userSession = mDatabaseManager.getUserSession();
        }
        return userSession;
    }

    public void setUserSession(UserSession userSession) {
        this.userSession = userSession;
        // The save happens before the broadcast, so the stored user already matches the new
        // session when listeners are notified.
        saveUserSession(this.userSession);
        notifyWithBroadcast();
    }

    public void saveUserSession(UserSession userSession) {
        // The stored user is removed before the new one is written, so the database ends up
        // holding only the session passed in.
        mDatabaseManager.removeUser();

        // Email defaults to an empty string whenever hasLogin is false, that is when the login is
        // null or empty.
        String email = "";
        if (userSession.hasLogin()) {
            email = userSession.getLogin();
        }

        // the token is stored encrypted
        mDatabaseManager.saveUser(
                userSession.getID(),
                userSession.getName(),
                userSession.getSurname(),
                userSession.getTitle(),
                userSession.getShopID(),
                "",
                EncryptionUtils.encryptBlowfish(userSession.getToken(), "ENCRYPTION_KEY_PLACEHOLDER"),
                email);
    }

    public void setShopId(String shopId) {
        // Parsing happens before the session is touched, so non-numeric text such as "12a" throws
        // NumberFormatException and changes nothing, while "42" becomes 42.
        int shopIdInt = Integer.parseInt(shopId);

        // Goes through getUserSession so a session not yet loaded is read from the database first,
        // and the save below then writes that same cached object through the field.
        getUserSession().setShopID(shopIdInt);
        saveUserSession(userSession);

        // notify
        Intent intent = new Intent(BroadcastAction.ACTION_CHANGE_SHOP);
        // Only the shop-change broadcast is sent here, not the user broadcast that setUserSession
        // sends.
        context.sendBroadcast(intent);
    }

    /**
     * Log the user with a login and password
     * @param callback Callback to be notify when user logged
     * @param login Login of the user
     * @param password Password of the user
     */
    public void login(Callback<Void> callback, String login, String password) {
        Log.e("DBGLOGIN", "UserManager-login");
        LoginAction loginAction = this.loginProvider.get();
        // Wraps the caller's callback so the session is stored and the broadcasts are sent before
        // the caller learns of success.
        LoginCallback loginCallback = new LoginCallback(callback, login);
        loginAction.perform(loginCallback, login, password);
    }

    /**
     * Update user infos from server and store it into the database.
     * @param listener A listener to update progress state
     */
    public void updateUserInfosAction(ProgressCallback<List<CartDelta>> listener) {
        UpdateUser updateUserAction = this.updateUserProvider.get();
        // Progress and the final cart deltas go straight to the caller's listener; this class
        // keeps nothing the action reports.
        updateUserAction.perform(listener);
    }

    /**
     * Log out the current user
     */
    @Override
    public void logout() {
        // Clean all local lists
        this.cartManager.get().cleanLocal();
        this.topCartManager.get().removeAllProducts();
        this.listsManager.get().removeAllLists();
        this.ordersManager.get().removeAllOrders();
        this.searchManager.get().clearHistory();
        // remove youmiams
        youmiamManager.get().clearCugYoumiam();

        // erase session
        userSession = new UserSession();
        saveUserSession(userSession);

        Intent intent = new Intent(BroadcastAction.ACTION_LOGOUT);
        context.sendBroadcast(intent);

        // LoginCallback reads this status on the next login, and logged_out_user leads it to
        // choose logged_in_user.
        String newStatus = "logged_out_user";
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("merging_cart_status", newStatus)
                .apply();

        // A separate editor, and apply() writes to disk asynchronously, like the status write
        // above.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(KEY_VOICE_USER, false)
                .apply();

        Log.d("CartMerge", "UserManagerImpl --> logout. NewStatus = " + newStatus);
    }

    protected void notifyWithBroadcast() {
        // setUserSession calls this after every session replacement, including the one made on
        // login.
        Intent connectionAction = new Intent(BroadcastAction.ACTION_USER);
        context.sendBroadcast(connectionAction);
    }

    /**
     * Inner class, so it can call setUserSession and use the enclosing manager's context; it turns
     * the action's UserSession result into the caller's Callback<Void>.
     */
    protected class LoginCallback implements Callback<UserSession> {
        private final Callback<Void> next;
        private final String login;

        public LoginCallback(Callback<Void> callback, String login) {
            this.next = callback;
            this.login = login;
        }

        @Override
        public void onSuccess(UserSession userInfo) {
            // setLogin also copies the login into the email, and it runs before saving, so the
            // stored email column receives the login the user typed.
            userInfo.setLogin(login);
            setUserSession(userInfo);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String oldStatus = prefs.getString("merging_cart_status", "unknown");
            Log.d("CartMerge", "UserManagerImpl --> login. Status = " + oldStatus);

            String newStatus;
            // Only unlogged_user_with_activity leads to the merge status; anything else, including
            // the default unknown when the key is missing and the logged_out_user written by
            // logout, gives logged_in_user.
            if (oldStatus.equals("unlogged_user_with_activity")) {
                newStatus = "logged_in_user_with_unlogged_cart_items";
            } else {
                newStatus = "logged_in_user";
            }
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString("merging_cart_status", newStatus)
                    .apply();

            Log.d("CartMerge", "UserManagerImpl --> login. NewStatus = " + newStatus);

            // notify connection
            Intent connectionAction = new Intent(BroadcastAction.ACTION_LOGIN);
            // On success ACTION_USER, sent by setUserSession, goes out first and ACTION_LOGIN
            // follows.
            context.sendBroadcast(connectionAction);
            // The caller receives null, because the new session is available through
            // getUserSession.
            next.onSuccess(null);
        }

        @Override
        public void onError(Exception error) {
            // Errors skip all session, preference and broadcast work and reach the caller
            // unchanged.
            next.onError(error);
        }
    }
}
