/*
 * Runs patch synchronizations of the app's database files in the background and reports their
 * combined progress and completion to one ProgressCallback. A launch method checks connectivity,
 * snapshots the current mag database file name, registers a progress tag for each synchronization
 * and starts each one on a thread pool. On that thread a PatchClientExecutor is built with a
 * summary URL and a version-info builder taken from the config. Executors call doProgress with
 * per-tag percentages, doEnterModifyFile before changing a file, and onUpdateResult when they
 * finish. Once the number of results equals the number of tags, the synchronized database is
 * closed if its file changed and then reopened, run state is reset, the user session is saved and
 * the delegate is told of success.
 */
package com.lanlevio.patchclient;

import android.content.Context;
import android.util.Log;

import com.android.volley.NoConnectionError;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressCallback;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class PatchClientManagerImpl implements PatchClientManager, PatchClientExecutor.PatchClientExecutorDelegate, PatchClientCallback {

    public static final String TAG = "PatchClientManagerImpl";

    @Inject
    protected Context mContext;

    // The delegate currently used.
    protected ProgressCallback<String> delegate;

    @Inject
    protected Lazy<UserManager> muserManager;

    @Inject
    protected Lazy<RecommendationManager> recommendationManager;

    @Inject
    protected AuchanDriveConfig config;

    @Inject
    protected DatabaseManager mDatabaseManager;

    /**
     * A cached pool creates threads as needed, so the synchronizations started together run
     * concurrently.
     */
    private final ExecutorService executors = Executors.newCachedThreadPool();

    // Progress per tag
    private final Map<String, Integer> progressMap = new HashMap<>();

    /**
     * Set when an executor is about to modify a file; tells actionCompleted that doEnterModifyFile
     * has already closed the synchronized database.
     */
    private boolean synchroModifyFile = false;

    /**
     * Counts update results since the last reset; a run ends when it equals progressMap.size().
     */
    private int totalCompleted = 0;

    /**
     * Mag database file name taken before a run starts, so actionCompleted can tell whether the
     * run swapped the file.
     */
    protected String previousMagDBFileName;

    public PatchClientManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    /**
     * Without a connection the delegate gets a NoConnectionError, and no tags or threads are
     * created; a null delegate is allowed and receives nothing.
     */
    @Override
    public void launchAllSynchronization(ProgressCallback<String> delegate) {
        this.delegate = delegate;
        boolean isConnected = NetworkUtils.isConnected(mContext);

        if (!isConnected) {
            if (delegate != null) {
                delegate.onError(new NoConnectionError());
            }
            return;
        }

        // Taken before any thread starts, so the comparison in actionCompleted sees the name from
        // before the update.
        this.previousMagDBFileName = mDatabaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());
        // Both tags are registered before either synchronization starts; otherwise a fast Nat
        // result could match a map of size one and end the run early.
        this.putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);
        this.putTag(config.getPERSISTENCE_MAG_FILENAME(), 0);

        // isConnected is always true here, because the disconnected case returned above.
        startSynchroNat(isConnected);
        startSynchroMag(isConnected);
    }

    /**
     * Same flow as launchAllSynchronization but with only the Nat tag, so the run completes after
     * a single result.
     */
    @Override
    public void launchNatSynchronization(ProgressCallback<String> delegate) {
        this.delegate = delegate;
        boolean isConnected = NetworkUtils.isConnected(mContext);

        if (!isConnected) {
            if (delegate != null) {
                delegate.onError(new NoConnectionError());
            }
            return;
        }

        this.previousMagDBFileName = mDatabaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());

        this.putTag(config.getPERSISTENCE_NAT_FILENAME(), 0);

        startSynchroNat(isConnected);
    }

    /**
     * Averages the percentages of all registered tags, e.g. Nat at 40 and Mag at 80 give (40 + 80)
     * / 2 = 60. Values above 100 are clamped, and a tag that is not in the map is ignored but
     * still triggers a report of the current average.
     */
    @Override
    public void doProgress(int patch, int percentage, String tag) {
        synchronized (this) {

            if (progressMap.containsKey(tag)) {
                progressMap.put(tag, Math.min(percentage, 100));
            }

            double totalProgress = 0;
            for (String key : progressMap.keySet()) {
                totalProgress += progressMap.get(key);
            }

            if (delegate != null) {
                // With an empty map this is 0.0 / 0, which is NaN, and the int cast turns it into
                // 0.
                double result = totalProgress / progressMap.size();
                delegate.onProgress((int) result);
            }
        }
    }

    @Override
    public synchronized void doEnterModifyFile(String filePathName) {
        this.synchroModifyFile = true;

        // close the synchronized database while the file is modified
        this.mDatabaseManager.closeSynchronizedDB();
    }

    /**
     * The summary URL is empty when isConnected is false.
     */
    protected void startSynchroNat(boolean isConnected) {
        final String persistentInfoPathName = config.getPERSISTENCE_NAT_FILENAME();

        // Start the update
        executors.execute(new Runnable() {
            @Override
            public void run() {
                String WorkingPath = mDatabaseManager.getDatabaseDirectoryPath() + "/work";
                String summaryFileURL = (isConnected ? config.getNAT_SUMMARY() : "");

                executeUpdate(WorkingPath, summaryFileURL, persistentInfoPathName, config, config.getPatchClientBaseNatHelper());
            }
        });
    }

    protected void startSynchroMag(boolean isConnected) {
        final String persistentInfoPathName = config.getPERSISTENCE_MAG_FILENAME();

        executors.execute(new Runnable() {
            @Override
            public void run() {

                String targetPath = mDatabaseManager.getDatabaseDirectoryPath();
                String WorkingPath = targetPath + "/work";
                String summaryFileURL = "";

                if (isConnected) {

                    int shopId = mDatabaseManager.getUserSession().getShopID();
                    // With no connection or a shop ID of 0 the summary URL stays empty; otherwise
                    // every "#" in the template becomes the ID in plain decimal.
                    if (shopId != 0) {
                        String shopIdStr = String.format(Locale.ENGLISH, "%d", shopId);

                        summaryFileURL = config.getMAG_SUMMARY().replace("#", shopIdStr);
                    }
                }

                String userAgent = UserAgentUtil.getUserAgent(mContext, mDatabaseManager.getUserSession());
                PatchClientExecutor task = new PatchClientExecutor(config, targetPath, WorkingPath, persistentInfoPathName, summaryFileURL, userAgent, persistentInfoPathName, PatchClientManagerImpl.this, config.getPatchClientBaseMagHelper());
                task.update(PatchClientManagerImpl.this);
            }
        });
    }

    /**
     * Queues a ranking update whose URL needs both the shop ID and the user's rank, which is
     * fetched asynchronously.
     */
    protected void startSynchroRanking(boolean isConnected) {
        final String persistentInfoPathName = config.getPERSISTENCE_RANKING_FILENAME();

        executors.execute(new Runnable() {
            @Override
            public void run() {
                boolean synchroRanking = false;
                final String WorkingPath = mDatabaseManager.getDatabaseDirectoryPath() + "/work";

                final String originalSummaryFileURL = isConnected ? config.getRANKING_SUMMARY() : "";
                if (isConnected) {

                    int shopId = mDatabaseManager.getUserSession().getShopID();
                    if (shopId != 0) {

                        String shopIdStr = String.format(Locale.ENGLISH, "%d", shopId);
                        // Only the first "#" takes the zero-padded shop ID: a 3-digit ID gets
                        // seven leading zeros and any other length gets six, so 123 becomes
                        // 0000000123 and 4567 becomes 0000004567.
                        final String finalSummaryFileURL = config.getRANKING_SUMMARY().replaceFirst("#", (shopIdStr.length() == 3 ? "0000000" : "000000") + shopIdStr);
                        // Marks that the callback will start the update, so the fallback below
                        // does not start a second one.
                        synchroRanking = true;

                        recommendationManager.get().getUserRankAction(new Callback<String>() {
                            @Override
                            public void onSuccess(String value) {
                                String summaryFileRanking = finalSummaryFileURL.replace("#", value);
                                // Integer.valueOf normalizes the rank before it is stored, e.g.
                                // "007" is stored as "7".
                                muserManager.get().getUserSession().setRank("" + Integer.valueOf(value));
                                executeUpdate(WorkingPath, summaryFileRanking, persistentInfoPathName, config, config.getPatchClientRankingHelper());
                            }

                            @Override
                            public void onError(Exception e) {
                                Log.e(TAG, "Error updating ranking, " + e.getMessage());
                                e.printStackTrace();
                                // On failure the update still runs, using the template URL without
                                // the shop ID or rank.
                                executeUpdate(WorkingPath, originalSummaryFileURL, persistentInfoPathName, config, config.getPatchClientRankingHelper());

                            }
                        });
                    }
                }

                // Reached when offline or when the shop ID is 0; the update then uses the template
                // URL, or an empty URL when offline.
                if (!synchroRanking) {
                    executeUpdate(WorkingPath, originalSummaryFileURL, persistentInfoPathName, config, config.getPatchClientRankingHelper());
                }
            }
        });
    }

    public void executeUpdate(String WorkingPath, String summaryFileRanking, String persistentInfoPathName, AuchanDriveConfig config, PatchClientBaseVersionInfo.Builder builder) {
        String userAgent = UserAgentUtil.getUserAgent(mContext, mDatabaseManager.getUserSession());
        String targetPath = mDatabaseManager.getDatabaseDirectoryPath();
        PatchClientExecutor task = new PatchClientExecutor(config, targetPath, WorkingPath, persistentInfoPathName, summaryFileRanking, userAgent, persistentInfoPathName, this, builder);
        task.update(this);
    }

    /**
     * The error text is logged only when PatchClientJni returns one; the result counts toward
     * completion whether the update succeeded or failed.
     */
    @Override
    public void onUpdateResult(int errorCode) {
        String msg = PatchClientJni.getErrorText(errorCode);
        if (msg != null) {
            Logger.e(TAG, "Error : " + msg);
        }
        actionCompleted();
    }

    /**
     * Runs under the instance lock so each concurrent result is counted once; after
     * launchAllSynchronization the second result ends the run.
     */
    protected synchronized void actionCompleted() {
        totalCompleted++;

        if (totalCompleted == progressMap.size()) {

            // A file modification has already closed the database, so only the flag is cleared.
            if (synchroModifyFile) {
                this.synchroModifyFile = false;

            } else { // Check if the mag file is modified and close the file
                String currentDBFileName = mDatabaseManager.getFile(config.getPERSISTENCE_MAG_FILENAME());
                // Closes the database only when both names are known and differ, meaning the Mag
                // update switched files.
                if (currentDBFileName != null && previousMagDBFileName != null && !currentDBFileName.equals(previousMagDBFileName)) {
                    this.mDatabaseManager.closeSynchronizedDB();
                }
            }

            synchronisationCompleted();
        }
    }

    /**
     * Reached with the lock held from actionCompleted; clears run state so the next launch starts
     * from zero, and reopens the synchronized database whether or not it was closed.
     */
    protected void synchronisationCompleted() {
        totalCompleted = 0;
        progressMap.clear();
        this.previousMagDBFileName = "";
        this.synchroModifyFile = false;
        this.mDatabaseManager.reOpenSynchronizedDB();


        UserManager userManager = muserManager.get();
        userManager.saveUserSession(userManager.getUserSession());

        // The final 100 is sent before success, so the reported progress always ends full.
        if (delegate != null) {
            delegate.onProgress(100);
            delegate.onSuccess("ok");
        }
    }

    /**
     * Synchronized like doProgress, so a tag is never added while progress is being averaged.
     */
    protected synchronized void putTag(String tagName, int percentageInit) {
        progressMap.put(tagName, percentageInit);
    }

}
