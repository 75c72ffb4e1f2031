/*
 * Application entry point that, on process start, sets up crash and analytics reporting, builds
 * the three dependency-injection graphs and fills its own @Inject fields. It then uses those
 * fields for the logged-in user, for activity lifecycle tracking and for a broadcast receiver.
 * onCreate depends on setUpDependencyInjection running before any injected field is read, and
 * onTerminate undoes the receiver registration made there. A static instance set in onCreate gives
 * other code access to the application, and getDatabasePath may place databases on external
 * storage when the app itself is installed there.
 */
package com.lanlevio.auchandrive;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crittercism.app.Crittercism;
import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.di.DataManagerOverridenModule;
import com.lanlevio.auchandrive.globals.AuchanConfigImpl;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.parse.ParseActionReceiver;
import com.lanlevio.auchandrive.utils.AppLifecycleManager;
import com.lanlevio.auchandrive.utils.FontOverride;
import com.lanlevio.auchandrive.utils.Utils;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.rating.RatingManager;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.di.EdriveOverridenModule;
import fr.lanlevio.datamanager.manager.logger.LoggerManager;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

import java.io.File;

import javax.inject.Inject;

public class AuchanApplication extends MyA4SMultidexApplication {

	private final static String TAG = "AuchanApplication";

	/**
	 * Null until onCreate runs; getInstance returns whatever is stored here at the time of the
	 * call.
	 */
	private static AuchanApplication instance = null;

	private static final String API_KEY_CRITTERCISM = "YOUR_CRITTERCISM_APP_ID";

	/**
	 * The five fields below are filled by setUpDependencyInjection through the members injector
	 * and stay null until then.
	 */
	@Inject
	LoggerManager mLoggerManager;

	@Inject
	ParseActionReceiver mParseActionReceiver;

	@Inject
	RatingManager ratingManager;

	@Inject
	UserManager userManager;

	@Inject
	AppLifecycleManager appLifecycleManager;

	public static synchronized AuchanApplication getInstance() {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.AuchanApplication", "getInstance", null);
		return instance;
	}

	public AuchanApplication() {
		super();
	}

	@Override
	public void onCreate() {
		// The superclass may return early in the A4S process, but this method carries on with the
		// rest of its setup either way.
		super.onCreate();

		AuchanApplication.instance = this;

		Logger.ENABLE = false;

		FontOverride.Override(this);
		Fabric.with(this, new Crashlytics());
		Fabric.with(this, new Answers());

		// Must come before the uses of userManager, ratingManager, appLifecycleManager and
		// mParseActionReceiver below, which would still be null otherwise.
		setUpDependencyInjection();

		Crittercism.initialize(getApplicationContext(), API_KEY_CRITTERCISM);
        if (userManager.getUserSession().isLogged()) {
            Crittercism.setUsername(userManager.getUserSession().getLogin());
            ratingManager.incrementLaunchTimes(this);
        }

        // registerActivityLifecycleCallbacks exists only from API level 14.
        if (Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(appLifecycleManager);
        }

        // Registered here and unregistered in onTerminate; the receiver supplies its own intent
        // filters.
        registerReceiver(mParseActionReceiver, mParseActionReceiver.getFilters());

        //init branch
        //determines whether logs are shown, specifically for errors, warnings, and developer info
        Branch.enableLogging();

        //init the singleton, creates branch object
        Branch.getAutoInstance(this);
	}

	/**
	 * Builds the shared configuration and initializes the AuchanDrive, DataManager and Edrive
	 * graphs, and only then asks the AuchanDrive component to inject this object. The single
	 * auchanStaticConfig instance is passed to the config wrapper, the Edrive module and both of
	 * the first two inits, while e1DriveConfig goes only to DIManagerAuchanDrive.
	 */
	private void setUpDependencyInjection() {
		Meldelio.evaluateEvent(this, "setUpDependencyInjection", null);
		Config auchanStaticConfig = new Config(this);
		AuchanConfigImpl auchanConfiguration = new AuchanConfigImpl(
				auchanStaticConfig, this);

		Config e1DriveConfig = new Config(this);
        DataManagerOverridenModule dataManagerOverridenModule = new DataManagerOverridenModule(this);
        EdriveOverridenModule edriveOverridenModule = new EdriveOverridenModule(this, auchanStaticConfig);
		DIManagerAuchanDrive.init(this, auchanStaticConfig,
				auchanConfiguration, e1DriveConfig);
		DIManagerDataManager.init(this, auchanStaticConfig, auchanConfiguration, dataManagerOverridenModule);
		DIManagerEdrive.init(edriveOverridenModule);

        // Needs DIManagerAuchanDrive.init to have run, since the component comes from it.
        DIManagerAuchanDrive.getAppComponent().inject(this);
	}

	/**
	 * Chooses where a database file lives from the installed APK path. An app under /data/ uses
	 * the default location. An app under /mnt/ or /sdcard/ uses Utils.getExternalStorageBddDir
	 * when external storage is mounted or not removable, and is also readable and writable. For
	 * example, sourceDir "/mnt/asec/app.apk" with mounted, writable storage gives that external
	 * directory plus name. Any other path, or unusable storage, falls back to the default.
	 */
	@Override
	public File getDatabasePath(String name) {
		Meldelio.evaluateEvent(this, "getDatabasePath", new Object[]{name});
		ApplicationInfo appInfo = getApplicationInfo();
		Logger.w(TAG, "BDD folder for: " + name + "  io:" + appInfo.sourceDir);
		if (appInfo.sourceDir.startsWith("/data/")) {
			Logger.w(TAG, "BDD folder standard");
			return super.getDatabasePath(name);
		}
		if ((appInfo.sourceDir.startsWith("/mnt/") || appInfo.sourceDir
				.startsWith("/sdcard/"))
				&& (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED) || !Utils
						.isExternalStorageRemovable())
				&& (Environment.getExternalStorageDirectory().canRead())
				&& (Environment.getExternalStorageDirectory().canWrite())) {
			File file = new File(Utils.getExternalStorageBddDir(this), name);
			Logger.w(TAG, "BDD folder external:" + file.getAbsolutePath());
			return file;
		}
		Logger.w(TAG, "BDD folder standard");
		return super.getDatabasePath(name);
	}

	@Override
	public void onTerminate() {
		// Other components are told the app is finishing before the receiver is removed and before
		// the superclass handles termination.
		sendBroadcast(new Intent(BroadcastAction.ACTION_APPLICATION_FINISHED));
		
		unregisterReceiver(mParseActionReceiver);
		
		super.onTerminate();
	}
}
