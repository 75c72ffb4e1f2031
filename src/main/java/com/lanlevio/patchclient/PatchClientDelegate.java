/*
 * Callbacks taken by the native performUpdate; PatchClientExecutor implements them, forwarding
 * progress and building the base file in installBaseVersion.
 */
package com.lanlevio.patchclient;

public interface PatchClientDelegate {
    boolean doprogress(int step, long downloadedSizeCompressed, long totalSizeCompressed, Object userParamObject);
    boolean doProgressWithInfo2(int step, long currentProgressBytes, long totalNeededBytes, int subEvent, long subEventDataLength, String subEventReason, Object userParamObject);
    boolean willEnterModifyFile(Object userParamObject);
    PatchClientBaseVersionInfo installBaseVersion(String targetPath, Object userParamObject);
}
