/*
 * Declares the user operations the app relies on: logging in through a callback, refreshing user
 * data with progress that ends in cart deltas, logging out, and reading, replacing or saving the
 * session and shop.
 */
package com.lanlevio.edrive.manager.user;

import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.ProgressCallback;

import java.util.List;

public interface UserManager {
    String PREFERENCES_BACKGROUND = "backgrounds";

    void login(Callback<Void> callback, String login, String password);
    void updateUserInfosAction(ProgressCallback<List<CartDelta>> listener);
    void logout();
    UserSession getUserSession();
    void setUserSession(UserSession userSession);
    void saveUserSession(UserSession userSession);
    void setShopId(String shopId);
}
