package com.lanlevio.patchclient;

import com.lanlevio.edrive.utils.ProgressCallback;

/**
 * Starts PatchClient synchronizations. Progress and results are delivered to the supplied
 * ProgressCallback of String.
 */
public interface PatchClientManager {
    /**
     * Launch all PatchClient synchronizations and file updates
     *
     * @param patchClientCallback progress callback for the synchronization
     */
    public void launchAllSynchronization(ProgressCallback<String> patchClientCallback);
    /**
     * Launch NAT PatchClient synchronization and file update
     *
     * @param patchClientCallback progress callback for the synchronization
     */
    public void launchNatSynchronization(ProgressCallback<String> patchClientCallback);
}
