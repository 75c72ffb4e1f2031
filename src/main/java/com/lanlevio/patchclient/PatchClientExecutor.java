package com.lanlevio.patchclient;

import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.utils.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * PatchClientExecutor receives the native patch client call-backs and forwards progress to a
 * PatchClientExecutorDelegate.
 */

public class PatchClientExecutor implements PatchClientDelegate {

    private static final String TAG = PatchClientExecutor.class.getSimpleName();
    private final PatchClientExecutorDelegate delegate;
    private final String targetPath;
    private final String workingPath;
    private final String persistentInfoPathName;
    private final String summaryFileURL;
    private final String userAgent;
    private final String userParamObject;
    private final PatchClientBaseVersionInfo.Builder builderPatchClientBaseVersionInfo;
    /** Unobfuscated keystore data */
    private final byte[] P12_CD;
    /** String with certificate password */
    private String certificatePassword;

    /**
     * Constructor. Creates an simple implementation of PatchClient to use calling on doInBackground
     *
     * @param config Configuration providing the obfuscated keystore data and password
     * @param targetPath The target directory for dll and data files
     * @param workingPath The working directory to generate dll and data files
     * @param persistentInfoPathName Information info PATH
     * @param summaryFileURL The URL of summary file for this patching
     * @param userAgent The User Agent of this patching (or NULL for default User Agent)
     * @param userParamObject Additional user data to pass to the delegate call-backs
     */
    public PatchClientExecutor(AuchanDriveConfig config, String targetPath, String workingPath, String persistentInfoPathName,
                                  String summaryFileURL, String userAgent, String userParamObject, PatchClientExecutorDelegate delegate, PatchClientBaseVersionInfo.Builder builderPatchClientBaseVersionInfo) {
        this.targetPath = targetPath;
        this.workingPath = workingPath;
        this.persistentInfoPathName = persistentInfoPathName;
        this.summaryFileURL = summaryFileURL;
        this.userAgent = userAgent;
        this.userParamObject = userParamObject;
        this.delegate = delegate;
        this.builderPatchClientBaseVersionInfo = builderPatchClientBaseVersionInfo;

        // Creates both directories. Each new executor then deletes the existing files in the
        // working directory, before the keystore and password are recovered.
        directoryCreateAndCleanup();
        P12_CD           = UnObscData(config.getKEYSTORE_DATA(), config.getCERTIFICATE_OBSCURIFICATE_PARAM());
        byte[] pwd_bytes = UnObscData(config.getCERTIFICATE_PASSWORD(), config.getCERTIFICATE_OBSCURIFICATE_PARAM());
        try {
            // UTF-8 is always supported, so the empty-password fallback is not reached in
            // practice.
            certificatePassword = new String(pwd_bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            certificatePassword = "";
            Logger.d(TAG, "UnsupportedEncodingException : " + e.getMessage(), e);
        }
    }

    /**
     * Logs the download progress and reports it as a percentage to the delegate.
     *
     * @return Always true
     */
    @Override
    public boolean doprogress(int step, long downloadedSizeCompressed, long totalSizeCompressed, Object userParamObject2)
    {

        // Only this log line divides by totalSizeCompressed. With a total of 0, the result rounds
        // to 0 (NaN) or to Long.MAX_VALUE (Infinity).
        Logger.d(TAG, "doprogress. Step:" + step + " Downloaded: " + downloadedSizeCompressed + "/" + totalSizeCompressed + " (" + ( Math.round( ( downloadedSizeCompressed * 100.0 ) / (double)totalSizeCompressed ) ) + "%)");

        if(null != delegate){
            // The native fraction is scaled by 100 and then truncated, so 0.456 reaches the
            // delegate as 45.
            float percent = PatchClientJni.getPercentProgress(step, downloadedSizeCompressed, totalSizeCompressed)*100F;
            // userParamObject2 must be a String, or this cast throws ClassCastException.
            delegate.doProgress(step, (int)percent, (String) userParamObject2);
        }

        return true;
    }

    @Override
    public boolean doProgressWithInfo2(int step, long currentProgressBytes, long totalNeededBytes, int subEvent, long subEventDataLength, String subEventReason, Object userParamObject) {
        Logger.d(TAG, "doProgressWithInfo2.");
        // Only the four end events are sent to Answers; every other sub-event is just logged. A
        // null reason is sent as an empty string.
        if (subEvent == PatchClientJni.PATCHING_EVENT_END_NO_UPDATE_ALREADY_UP_TO_DATE) {
            String subEventReasonSafe = (subEventReason==null?"":subEventReason);
            Answers.getInstance().logCustom(new CustomEvent("doProgressWithInfo2")
                    .putCustomAttribute("file", summaryFileURL)
                    .putCustomAttribute("event", subEvent)
                    .putCustomAttribute("extinfo", subEventReasonSafe)
                    .putCustomAttribute("extinfovalue", subEventDataLength)
                    .putCustomAttribute("size", totalNeededBytes)
                    .putCustomAttribute("step", step)
                    .putCustomAttribute("typeEvent", "PATCHING_EVENT_END_NO_UPDATE_ALREADY_UP_TO_DATE"));
        }
        if (subEvent == PatchClientJni.PATCHING_EVENT_END_NO_UPDATE_BECAUSE_ERROR) {
            String subEventReasonSafe = (subEventReason==null?"":subEventReason);
            Answers.getInstance().logCustom(new CustomEvent("doProgressWithInfo2")
                    .putCustomAttribute("file", summaryFileURL)
                    .putCustomAttribute("event", subEvent)
                    .putCustomAttribute("extinfo", subEventReasonSafe)
                    .putCustomAttribute("extinfovalue", subEventDataLength)
                    .putCustomAttribute("size", totalNeededBytes)
                    .putCustomAttribute("step", step)
                    .putCustomAttribute("typeEvent", "PATCHING_EVENT_END_NO_UPDATE_BECAUSE_ERROR"));
        }
        if (subEvent == PatchClientJni.PATCHING_EVENT_END_CANCEL) {
            String subEventReasonSafe = (subEventReason==null?"":subEventReason);
            Answers.getInstance().logCustom(new CustomEvent("doProgressWithInfo2")
                    .putCustomAttribute("file", summaryFileURL)
                    .putCustomAttribute("event", subEvent)
                    .putCustomAttribute("extinfo", subEventReasonSafe)
                    .putCustomAttribute("extinfovalue", subEventDataLength)
                    .putCustomAttribute("size", totalNeededBytes)
                    .putCustomAttribute("step", step)
                    .putCustomAttribute("typeEvent", "PATCHING_EVENT_END_CANCEL"));
        }
        if (subEvent == PatchClientJni.PATCHING_EVENT_END_HAS_UPDATED) {
            String subEventReasonSafe = (subEventReason==null?"":subEventReason);
            Answers.getInstance().logCustom(new CustomEvent("doProgressWithInfo2")
                    .putCustomAttribute("file", summaryFileURL)
                    .putCustomAttribute("event", subEvent)
                    .putCustomAttribute("extinfo", subEventReasonSafe)
                    .putCustomAttribute("extinfovalue", subEventDataLength)
                    .putCustomAttribute("size", totalNeededBytes)
                    .putCustomAttribute("step", step)
                    .putCustomAttribute("typeEvent", "PATCHING_EVENT_END_HAS_UPDATED"));
        }
        return true;
    }

    /**
     * Notifies the delegate that a data file in the target path is about to be modified.
     *
     * @return Always true
     */
    @Override
    public boolean willEnterModifyFile(Object userParamObject2)
    {
        Logger.d(TAG, "Will enter modify file.");

        if(null != delegate){
            delegate.doEnterModifyFile((String) userParamObject2);
        }

        return true;
    }

    /**
     * Installs the base version file when the user parameter matches this executor's one.
     *
     * @param newBaseInfoFile Directory where the base file is written.
     * @return The installed base version info, or null if nothing was installed
     */
    @Override
    public PatchClientBaseVersionInfo installBaseVersion(String newBaseInfoFile, Object userParamObject2)
    {
        Logger.d(TAG, "Install base version.");
        String userParamObjectString = (String)userParamObject2;
        // Installs only when the call-back's parameter equals this executor's own. contentEquals
        // throws on a null argument, so that parameter must be non-null.
        if (userParamObject.contentEquals(userParamObjectString)) {
            Logger.d(TAG, "InstallBaseVersion for "+userParamObjectString+" will install base");
            // The builder chooses between a plain copy and decompression based on its own size.
            PatchClientBaseVersionInfo ret = builderPatchClientBaseVersionInfo.buildUncompress(newBaseInfoFile);
            Logger.d(TAG, "Returns "+(ret!=null?true:false));
            return ret;
        }
        Logger.d(TAG, "installBaseVersion for "+userParamObjectString+" will not install base");
        return null;
    }

    /**
     * Launches, from the main thread, the background task that downloads the patch and
     * updates the data files to a newer version.
     *
     * @param patchClientCallback Callback for asynchronous responses
     */
    public void update(final PatchClientCallback patchClientCallback) {
        //We must update from the main UI thread
        Handler mainUiThreadHandler = new Handler(Looper.getMainLooper());
        // update may be called from any thread. It returns before the task is created.
        mainUiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                new PatchUpdateTask(targetPath, workingPath, persistentInfoPathName, summaryFileURL, 0, userAgent, P12_CD, certificatePassword, PatchClientExecutor.this, userParamObject, patchClientCallback).execute();
            }
        });
    }

    /**
     * Only direct children of the working directory are deleted. File.delete fails on non-empty
     * subdirectories, so those are left in place.
     */
    private void directoryCreateAndCleanup(){
        new File(targetPath).mkdirs();
        //Clean working directory
        new File(workingPath).mkdirs();
        File workingDirFile = new File(workingPath);
        if(workingDirFile.isDirectory()) {
            String[] children = workingDirFile.list();
            for (int i = 0; i < children.length; i++) {
                new File(workingDirFile, children[i]).delete();
            }
        }
    }

    private static byte[] UnObscData(byte[] data, byte[] obfuscator) {
        // base key, combined with the obfuscator bytes
        byte[] macroOfSomething = { (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };
        byte[] keyArray = new byte[macroOfSomething.length];
        for(int i = 0; i < macroOfSomething.length; i ++)
        {
            int valueProgiXor = macroOfSomething[i];
            int valueKey      = i < obfuscator.length ? obfuscator[i] : 0;
            keyArray[i] = (byte)(valueProgiXor ^ valueKey);
        }
        byte[] decryptedBytes = new byte[data.length];
        for(int i = 0; i < data.length; i++)
        {
            decryptedBytes[i] = (byte)(data[i] ^ keyArray[i % keyArray.length]);
        }

        return decryptedBytes;
    }

    /**
     * Receives progress already converted to a whole percent, plus the user parameter cast to
     * String.
     */
    public interface PatchClientExecutorDelegate {
        /**
         * Delegate for information about the progress of the task patch
         */
        void doProgress(int step, int progressPercent, String userObject);
        /**
         * Called before a data file is modified
         */
        void doEnterModifyFile(String userObject);
    }
}
