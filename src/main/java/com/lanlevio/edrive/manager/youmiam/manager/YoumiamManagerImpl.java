/*
 * Fetches a cart by handing each request to an action taken from an injected provider. It also
 * keeps a list of cug strings in shared preferences under one fixed key. The constructor asks the
 * DI component to fill both fields, so the context must be bound there before any list method
 * runs. Adding a cug reads the whole stored list, appends to it and writes it back.
 */
package com.lanlevio.edrive.manager.youmiam.manager;

import android.content.Context;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.youmiam.actions.YoumiamAction;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implementation of the {@link YoumiamManager}
 */
public class YoumiamManagerImpl implements YoumiamManager {

    private static final String CUGS_YOUMIAM = "CUGS_YOUMIAM";

    @Inject
    Provider<YoumiamAction> youmiamActionProvider;
    @Inject
    protected Context context;

    public YoumiamManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * Builds a new preferences wrapper from the injected context on every call; nothing is cached
     * between calls.
     */
    private SharedPreferencesManager getPreference() {
        return new SharedPreferencesManager(this.context);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void getCart(String eValue, Callback<YoumiamResponse> delegate) {
        // The provider is asked for an action on every call, and that action keeps the delegate
        // and reports the result or the error to it.
        YoumiamAction action = youmiamActionProvider.get();
        action.perform(eValue, delegate);
    }

    /**
     * Add the cug to the list of Youmiam cug's
     *
     * @param cug is the cug added
     */
    @Override
    public void addCugYoumiam(String cug) {
        // Read, append, write. Nothing checks for duplicates, so adding "A" twice stores ["A",
        // "A"].
        ArrayList<String> list = getCugYoumiam();
        list.add(cug);
        getPreference().putListString(CUGS_YOUMIAM, list);
    }

    /**
     * Return the list of Youmiam cug's
     */
    @Override
    public ArrayList<String> getCugYoumiam() {
        ArrayList<String> list = new ArrayList<String>();
        // Returns an empty list when the key is absent. hasKey and getListString each build their
        // own preferences wrapper.
        return getPreference().hasKey(CUGS_YOUMIAM) ? getPreference().getListString(CUGS_YOUMIAM) : list;
    }

    /**
     * Clear the list of cug's
     */
    @Override
    public void clearCugYoumiam() {
        // After the key is removed, getCugYoumiam returns an empty list until the next add.
        getPreference().remove(CUGS_YOUMIAM);
    }
}
