/*
 * Runs synchronization through PatchClientManager and picks the full run or the Nat run from the
 * session's shop ID. The constructor injects both managers before anything else happens.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.ProgressCallback;
import com.lanlevio.patchclient.PatchClientManager;

import javax.inject.Inject;

/**
 * Permet de traiter la synchro
 **/

public class SynchroManagerImpl implements SynchroManager {

    @Inject
    UserManager userManager;
    @Inject
    PatchClientManager patchClientManager;

    public SynchroManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void synchronizationAction(ProgressCallback<String> stringProgressCallback) {
        // A shop ID above zero runs launchAllSynchronization, and zero or a negative ID runs
        // launchNatSynchronization. The callback is passed on unchanged in both cases.
        if (userManager.getUserSession().getShopID() > 0) {
            patchClientManager.launchAllSynchronization(stringProgressCallback);
        } else {
            patchClientManager.launchNatSynchronization(stringProgressCallback);
        }
    }
}
