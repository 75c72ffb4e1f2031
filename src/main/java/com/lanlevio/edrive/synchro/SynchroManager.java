/*
 * Contract for running a synchronization that reports progress and its outcome through a
 * String-typed callback.
 */
package com.lanlevio.edrive.synchro;

import com.lanlevio.edrive.utils.ProgressCallback;

/** Synchro manager **/

public interface SynchroManager {

    void synchronizationAction(ProgressCallback<String> stringProgressCallback);

}
