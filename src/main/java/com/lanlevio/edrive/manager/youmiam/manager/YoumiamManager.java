package com.lanlevio.edrive.manager.youmiam.manager;

import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;

/**
 * Manager used to load products and recipes from Youmiam API
 */
public interface YoumiamManager {

    /**
     * Return the cart for this cug
     *
     * @param delegate the callback to notify at the end of the action
     */
    void getCart(String eValue, Callback<YoumiamResponse> delegate);

    /**
     * Add the cug to the list of Youmiam cug's
     *
     * @param cug is the cug added
     */
    void addCugYoumiam(String cug);

    /**
     * Return the list of Youmiam cug's
     */
    ArrayList<String> getCugYoumiam();

    /**
     * Clear the list of cug's
     */
    void clearCugYoumiam();
}
