package com.lanlevio.patchclient;

/**
 * Streams a base file to the native installer (PatchClientJni.WriteBaseFile*), which calls read
 * until it returns 0.
 */
public abstract class PatchClientBaseInstallerDataProvider {

    /**
     * Fills buffer with the next bytes of the base.
     *
     * @return the number of bytes written into buffer, 0 at the end of the data, -1 on error
     */
    public abstract int read(byte[] buffer);
}
