/*
 * Java side of the PatchClientJni native library. It loads the library when the class initializes,
 * defines int codes for patching events, update results and steps, and declares the native entry
 * points. PatchClientBaseVersionInfo.Builder passes a resource-backed provider to
 * WriteBaseFileUncompress and treats true as success. PatchClientExecutor implements the
 * PatchClientDelegate accepted by performUpdate, matches the END event codes in
 * doProgressWithInfo2, and scales getPercentProgress by 100 for its own delegate.
 */
package com.lanlevio.patchclient;

import java.io.InputStream;
import java.util.Locale;

public class PatchClientJni {
    static {
        // Runs before any member is used, so the library is loaded before any native method can be
        // called; if loading fails, class initialization throws.
        System.loadLibrary("PatchClientJni");
    }

    public static final int PATCHING_EVENT_CONTINUE_CURRENT_STEP = 0;
    public static final int PATCHING_EVENT_FINISH_STEP = 1;

    /**
     * PatchClientExecutor.doProgressWithInfo2 compares subEvent with each of these four codes and
     * logs one analytics event for each match.
     */
    public static final int PATCHING_EVENT_END_NO_UPDATE_ALREADY_UP_TO_DATE = 2;
    public static final int PATCHING_EVENT_END_NO_UPDATE_BECAUSE_ERROR      = 3;
    public static final int PATCHING_EVENT_END_CANCEL                        = 4;
    public static final int PATCHING_EVENT_END_HAS_UPDATED                   = 5;

    /**
     * Results of zero or above are outcomes; the error codes are negative and distinct from one
     * another.
     */
    public static final int UpdateResult_AlreadyUpToDate   = (0);
    public static final int UpdateResult_Updated           = (1);
    public static final int UpdateResult_Cancel            = (2);
    public static final int UpdateResult_UnspecifiedError  = (-1);
    public static final int UpdateResult_NetworkError      = (-4096);
    public static final int UpdateResult_DownloadError     = (-8192);
    public static final int UpdateResult_InternalError     = (-16384);
    public static final int UpdateResult_FilerError        = (-32768);


    /**
     * Step identifiers numbered 0 to 12 in order.
     */
    public static final int PatchStepStartDownloadingSummary    = (0);
    public static final int PatchStepDownloadingSummary         = (1);
    public static final int PatchStepDoneDownloadingSummary     = (2);
    public static final int PatchStepStartDownloadingData       = (3);
    public static final int PatchStepDownloadingData            = (4);
    public static final int PatchStepDoneDownloadingData        = (5);
    public static final int PatchStepStartApplyingData          = (6);
    public static final int PatchStepApplyingData               = (7);
    public static final int PatchStepDoneApplyingData           = (8);
    public static final int PatchStepEnterModifyDataFile        = (9);
    public static final int PatchStepCheckMultipleUpdate        = (10);
    public static final int PatchStepWillEnterModifyDataFile    = (11);
    public static final int PatchStepDoingSwap                  = (12);
    public static final String sepPathWin = "\\";
    public static final String sepPathUnixMac = "/";
    /**
     * Set once when the class initializes: a backslash when isWindows is true, otherwise "/".
     */
    public static final String sepPath = isWindows() ? sepPathWin : sepPathUnixMac;

    public static native String getErrorText(int err);
    public static native String getTextForStep(int step);
    public static native String downloadUrlToString(String url, int connect_retry, String userAgent, byte[] postData, String connectA);
    public static native String getFile(String url, String destPathName);
    public static native boolean checkFile(String pathName, String crcSha512CheckPath, boolean return_to_parent);
    public static native int performUpdate(String targetPath, String workingPath, String persistentInfoPathName,
                                           String extraPathName, String extraName,   String summaryFileURL,
                                           String extraUrl,      String extraAuth,   int PatchMode,
                                           String userAgent, byte[] P12CertificateData, String P12CertificatePassword,
                                           PatchClientDelegate delegate, Object userParamObject);
    /**
     * Convenience overload that passes null for extraPathName, extraName, extraUrl and extraAuth
     * and forwards every other argument unchanged.
     */
    public static int performUpdate(String targetPath, String workingPath, String persistentInfoPathName,
                                    String summaryFileURL, int PatchMode, String userAgent, byte[] P12CertificateData,
                                    String P12CertificatePassword, PatchClientDelegate delegate, Object userParamObject) {
        return performUpdate(targetPath, workingPath, persistentInfoPathName, null, null, summaryFileURL, null, null, PatchMode, userAgent, P12CertificateData, P12CertificatePassword, delegate, userParamObject);
    }
    public static native boolean cleanFile(String targetPath, String atLeastWorkingPath);
    /**
     * PatchClientExecutor multiplies the result by 100 and casts it to int, so a return of 0.456f
     * is reported to its delegate as 45.
     */
    public static native float getPercentProgress(int step, long downloadedCompressedUnityBytes, long allCompressedUnityBytes);
    public static native byte[] downloadUrlToByteArray(String theInURLString, int yieldIdleSpeedThe_1_is_full_speed, String userAgentNSDefaultIsNil, byte[] postData, String theConnectionA);
    // writes the uncompressed base file, reading from a data provider
    public static native boolean WriteBaseFileUncompress(String full_input_dbinitial_filename, long dbinitialfilesizeuncompressed, long full_crc32sha_check, PatchClientBaseInstallerDataProvider patchClientBaseInstallerDataProvider);
    // writes the uncompressed base file, reading from a java input stream
    public static native boolean WriteBaseFileUncompressFromInputStream(String full_input_dbinitial_filename, long dbinitialfilesizeuncompressed, long full_crc32sha_check, InputStream fis);
    // writes the base file, reading from a data provider
    public static native boolean WriteBaseFile(String full_input_dbinitial_filename, long dbinitialfilesizeuncompressed, long full_crc32sha_check, PatchClientBaseInstallerDataProvider patchClientBaseInstallerDataProvider);
    // writes the base file, reading from a java input stream
    public static native boolean WriteBaseFileFromInputStream(String full_input_dbinitial_filename, long dbinitialfilesizeuncompressed, long full_crc32sha_check, InputStream fis);
    static public boolean isWindows() {
        // Lowercasing with Locale.ENGLISH makes the comparison independent of the device's default
        // locale.
        String string_os_name = System.getProperty("os.name").toLowerCase(java.util.Locale.ENGLISH);
        // indexOf returns -1 when the text is absent, so any position counts as a match: "windows"
        // gives 0 and true, "linux" gives -1 and false.
        if (0 <= string_os_name.indexOf("win")) return true; else return false;
    }
}
