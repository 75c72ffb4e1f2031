/*
 * Runs the app's entry screen. On create it loads the environment settings from private
 * preferences and registers the injected receivers and the data-sync receiver. It then handles any
 * deep link in the launching intent, requests banner parameters, and broadcasts which screen to
 * open (store chooser, loading, onboarding or login) based on intent extras and the user session.
 * Screens are requested through broadcasts built by LoginActionReceiver's factory methods rather
 * than direct fragment transactions, except for onboarding. The store screen waits on two flags,
 * isSyncOver and askOpenChooseStore, and both are kept in the saved instance state. Deep links
 * also arrive from the Branch session in onStart and from a sticky event bus subscription.
 */
package com.lanlevio.auchandrive.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.ad4screen.sdk.A4S;
import com.crashlytics.android.Crashlytics;
import com.meldelio.Meldelio;
import com.github.johnpersano.supertoasts.SuperCardToast;
import com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment;
import com.lanlevio.auchandrive.base.BaseActivity;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkType;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.login.dialogs.NotifDialogFragment;
import com.lanlevio.auchandrive.login.events.NotifCheckEvent;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.onboarding.OnBoardingFragment;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.TinyDB;
import com.lanlevio.auchandrive.utils.image.BackgroundImageManager;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.voice.dialogflow.GetVoiceClientListTask;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.monetisation.actions.ParamAction;
import com.lanlevio.edrive.manager.monetisation.model.MobileParamResponse;
import com.lanlevio.edrive.manager.monetisation.model.MobileResponse;
import com.lanlevio.edrive.manager.monetisation.model.TabletParamResponse;
import com.lanlevio.edrive.manager.monetisation.model.TabletResponse;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.ProgressCallback;
import com.lanlevio.parser.GenericParser;

import fr.lanlevio.auchandrive.BuildConfig;
import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.rating.RatingManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the rating listener so the rating manager can ask this activity to show the rating
 * dialog through showRatingPopin.
 */
public class LoginActivity extends BaseActivity implements RatingManager.RatingPopupListener {
	
	public final static String TAG = "LoginActivity";
	public final static String FRAGMENT = "openFragment";
    public final static String FRAGMENT_DRIVE_ID = "openFragmentWithId";
    /**
     * Keys read from the "MainActivity" preference file in onCreate; the PREFS_DB value is
     * compared case-insensitively with "PROD".
     */
    public final static String PREFS_WS = "ws_qlf";
	public final static String PREFS_DB = "db_prod";

	/**
	 * Bundle keys under which the two flags below are written in onSaveInstanceState and read back
	 * in onCreate.
	 */
	private final static String SAVED_askOpenChooseStore = "askOpenChooseStore";
	private final static String SAVED_isSyncOver = "isSyncOver";
	
	/**
	 * openChooseStoreFragment sets askOpenChooseStore, and the first sync callback sets
	 * isSyncOver. The store screen opens only once both are true, whichever happens second.
	 */
	private boolean askOpenChooseStore  = false;
	private boolean isSyncOver 			= false;

	/**
	 * Each receiver is registered in onCreate with its own filter and set up with this activity's
	 * fragment manager, then unregistered in onDestroy, so the two loops must stay paired.
	 */
	@Inject
    @Named(TAG)
	Collection<? extends AbstractActionReceiver> actionReceivers;
	@Inject
	TrackerManager trackerManager;
	@Inject
	RatingManager ratingManager;
	@Inject
	UserManager userManager;
	@Inject
	SyncServiceManager syncServiceManager;
	/**
	 * Fetched through a Provider at each use; it parses both intent data URIs and Branch-built
	 * links into DeepLink objects.
	 */
	@Inject
	@Named("generiParserAccengageUrlParse")
	Provider<GenericParser<Uri,DeepLink>> deepLinkUrlParserProvider;
	@Inject
	DeepLinkingManager deepLinkingManager;
	@Inject
	Config config;
	@Inject
	MonetizationManager monetizationManager;
	@Inject
	BackgroundImageManager backgroundImageManager;

	/**
	 * Created with the field so the same instance is registered in onCreate and unregistered in
	 * onDestroy; it reports sync outcomes to SynchronisationListener.
	 */
	private DataSyncServiceReceiver dataSyncServiceReceiver = new DataSyncServiceReceiver(new SynchronisationListener());
	
	@Override
	public void showRatingPopin(ArrayList<String> params) {
		Meldelio.evaluateEvent(this, "showRatingPopin", new Object[] { params });
		// Any exception while building or showing the dialog is logged and swallowed, so a rating
		// request cannot crash the activity.
		try {
			RatingDialogFragment.newInstance(params).show(getSupportFragmentManager(), "");
		}catch (Exception e) 
		{
			Log.e(TAG, "Exception when try to showRatingPopin", e);
		}

	}
	
	/**
	 * Both success and error end in onSynchroCompleted, so a failed sync still unblocks the store
	 * screen; progress values are not used.
	 */
	private class SynchronisationListener implements ProgressCallback<String> {

		@Override
		public void onSuccess(final String result) {
			Meldelio.evaluateEvent(this, "onSuccess", new Object[] { result });
			LoginActivity.this.onSynchroCompleted();
		}

		@Override
		public void onProgress(final int percentage) {
			Meldelio.evaluateEvent(this, "onProgress", new Object[] { percentage });
		}

		@Override
		public void onError(final Exception e) {
			Meldelio.evaluateEvent(this, "onError", new Object[] { e });
			Logger.e(TAG, getString(R.string.error_sync_failed), e);
			LoginActivity.this.onSynchroCompleted();
		}
	};
	
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Meldelio.bootstrap(this, "auchan", BuildConfig.ENVIRONMENT ==  Config.Environment.PROD ? "auchandriveprod" : "auchandriveklif");
		
		// Injection must run before any injected field is touched, starting with
		// backgroundImageManager on the next line.
		super.onCreate(savedInstanceState);
		DIManagerAuchanDrive.getAppComponent().inject(this);
        backgroundImageManager.loadImagesFromServer();


		getA4S().setInAppDisplayLocked(false);
		getA4S().setPushNotificationLocked(false);


		
		trackerManager.sendTrackPageView("/splash");
		// ws_qlf falls back to the config default. The database counts as prod unless the stored
		// value differs from "PROD" ignoring case, e.g. "prod" gives true and "QLF" gives false.
		SharedPreferences settings = getSharedPreferences("MainActivity", MODE_PRIVATE);		
		final String ws_qlf = settings.getString(PREFS_WS,
				config.getDefaultQLF());
		final boolean db_prod = settings.getString(PREFS_DB,
				"PROD").equalsIgnoreCase("PROD");
		config.setCurrentEnvironment(ws_qlf);
		config.setProdDatabase(db_prod);
		// Only phones are locked to portrait; other device types keep the default orientation.
		if (getString(R.string.device_type).equals(DeviceEnum.mobile.name())) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
		setContentView(R.layout.activity_login);
		
		// Free space under 50 MB shows a warning. A result of 0, which a failed size lookup also
		// yields, shows nothing.
		long memoryLeftSpace = getAvailableSpaceInMB();
		if(memoryLeftSpace > 0 && memoryLeftSpace < 50) {
			String mString = getString(R.string.toast_low_memory_space);
			Toast.makeText(this, mString, Toast.LENGTH_LONG).show();
		}

		// Receivers are registered before checkDeepLinking and before any screen broadcast below
		// is sent.
		for (final AbstractActionReceiver receiver : actionReceivers) {
			registerReceiver(receiver, receiver.getFilter());
			receiver.setup(this, getSupportFragmentManager());
		}
		registerReceiver(dataSyncServiceReceiver, DataSyncServiceReceiver.getFilter());

		checkDeepLinking();

			getBannersParam();

			
		// Routing runs only on a fresh start. On recreation the fragments restored by
		// super.onCreate stay as they are, and only the two flags are read back, with missing keys
		// read as false.
		if (savedInstanceState == null) 
		{
			boolean shouldScheduleSyncService = false;
			if(getIntent() != null && (getIntent().hasExtra(FRAGMENT) || getIntent().hasExtra(FRAGMENT_DRIVE_ID) )){
				// FRAGMENT is checked before FRAGMENT_DRIVE_ID, so when both are present only
				// FRAGMENT is acted on, and only its value "ChooseStoreFragment" has an effect.
				// Neither extra path schedules a sync.
				if(getIntent().hasExtra(FRAGMENT)){
					if("ChooseStoreFragment".equals(getIntent().getStringExtra(FRAGMENT))){
						sendBroadcast(LoginActionReceiver.openChooseStore(false));
					}
					
				}else if(getIntent().hasExtra(FRAGMENT_DRIVE_ID)){
					// An empty drive id is ignored; otherwise it becomes the shop id and the
					// loading screen opens.
					if(!getIntent().getStringExtra(FRAGMENT_DRIVE_ID).isEmpty()){
						userManager.setShopId(getIntent().getStringExtra(FRAGMENT_DRIVE_ID));
						sendBroadcast(LoginActionReceiver.openLoading(true));
					}
						
				}
			}else{
				final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

				// With no routing extras the session decides, and the merging_cart_status
				// preference records whether the user is logged in for cart merging.
				if (userManager.getUserSession().isLogged()) {
                    new GetVoiceClientListTask(this).execute(userManager.getUserSession().getID());
                    Crashlytics.setUserIdentifier(userManager.getUserSession().getID());

					prefs.edit().putString("merging_cart_status", "logged_in_user").apply();
					Logger.d("CartMerge", TAG + " --> onCreate. NewStatus = " + "logged_in_user");

					// A positive shop id goes straight to loading; otherwise the chooser opens and
					// an immediate data sync is requested.
					if (userManager.getUserSession().getShopID() > 0) {
						sendBroadcast(LoginActionReceiver.openLoading(true));
					} else {
						sendBroadcast(LoginActionReceiver.openChooseStore(true));
						shouldScheduleSyncService = true;
					}
				} else {
					Crashlytics.setUserIdentifier("");
					String newStatus = "unlogged_user";
					// A stored "paused_unlogged" becomes "unlogged_user_with_activity"; any other
					// value, including the "unknown" default, becomes "unlogged_user".
					if (prefs.getString("merging_cart_status", "unknown").equals("paused_unlogged")) {
						newStatus = "unlogged_user_with_activity";
					}
					prefs.edit().putString("merging_cart_status", newStatus).apply();
					Logger.d("CartMerge", TAG + " --> onCreate. NewStatus = " + newStatus);

					TinyDB tinydb = new TinyDB(this);
					// While the AppAlreadyLaunched flag is unset and the device is online,
					// onboarding is shown on the back stack and the flag is not set here. Offline,
					// a fixed shop id is set, loading opens and the flag is set, so later unlogged
					// launches open login.
					if(!tinydb.getBoolean("AppAlreadyLaunched")) {
						FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
						transaction.setCustomAnimations(	AbstractFragmentActionReceiver.ANIM_FADE[0], AbstractFragmentActionReceiver.ANIM_FADE[1], AbstractFragmentActionReceiver.ANIM_FADE[2], AbstractFragmentActionReceiver.ANIM_FADE[3]);
						if (NetworkUtils.isConnected(this)) {
							transaction.replace(R.id.main_content, OnBoardingFragment.newInstance(), "OnBoardingFragment").addToBackStack(null).commit();
							shouldScheduleSyncService = true;
						} else {
							userManager.setShopId("361");
							sendBroadcast(LoginActionReceiver.openLoading(false));
							tinydb.putBoolean("AppAlreadyLaunched",true);
						}
					} else {
						sendBroadcast(LoginActionReceiver.openLogin());
					}
					// Every unlogged path requests the immediate sync, whatever the branches above
					// set.
					shouldScheduleSyncService = true;
				}
				// The periodic schedule is set on every fresh start without routing extras. The
				// immediate data sync runs only when the flag is set, so a logged user who already
				// has a store gets none here.
				syncServiceManager.scheduleSyncService();
				if (shouldScheduleSyncService) {
					syncServiceManager.startDataSyncService(true);
				}
			}
		} 
		else 
		{
			askOpenChooseStore = savedInstanceState.getBoolean(SAVED_askOpenChooseStore);
			 isSyncOver = savedInstanceState.getBoolean(SAVED_isSyncOver);
		 }

		// Toast state is restored on every create, including a fresh start with a null bundle.
		SuperCardToast.onRestoreState(savedInstanceState, this);
        
    }
    
    /**
     * Starts both the data and the user sync services, each with the same true argument.
     */
    public void doDatabaseSync() {
		Meldelio.evaluateEvent(this, "doDatabaseSync", null);
		syncServiceManager.startDataSyncService(true);
		syncServiceManager.startUserSyncService(true);
	}
    
    @Override
 	protected void onStart() {
 		super.onStart();
         // Branch init
         Branch branch = Branch.getInstance();
         branch.initSession(new Branch.BranchReferralInitListener(){
             @Override
             public void onInitFinished(JSONObject referringParams, BranchError error) {
                 Meldelio.evaluateEvent(this, "onInitFinished", new Object[] { referringParams, error });
                 if (error == null) {
                     // params are the deep linked params associated with the link that the user clicked before showing up
                     if (referringParams.has("$deeplink_path")) {
                         try {
                             // A missing key among these makes getString throw JSONException,
                             // which is printed and skips both the tracking and the deep link
                             // below.
                             String deeplinkPath = referringParams.getString("$deeplink_path");
                             String utm_source = referringParams.getString("$utm_source");
                             String utm_medium = referringParams.getString("$utm_medium");

                             String referring_link = referringParams.getString("~referring_link");
                             Log.i("BRANCH SDK", "onInitFinished: deeplink_path: "+deeplinkPath+" link: "+ referring_link);

                             // cartId and utm_campaign come from the referring link's query
                             // string, not from the Branch params.
                             Uri uri = Uri.parse(referring_link);
                             String cartId = uri.getQueryParameter("cartId");
                             String utm_campaign = uri.getQueryParameter("utm_campaign");

                             trackerManager.trackYoumiamTrafic(utm_source, utm_medium,utm_campaign);

                             // The source tracking runs once: prefs_first_launch defaults to true
                             // and is set to false right after.
                             SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                             if (sharedPreferencesManager.getBoolean("prefs_first_launch", true)) {
                                 trackerManager.trackYoumiamSource(utm_source, utm_medium, utm_campaign);
                                 sharedPreferencesManager.putBoolean("prefs_first_launch", false);
                             }

                             // The cart id is appended to the path as-is, e.g. a path ending in
                             // "/" plus id "42" ends in "/42". No link is set when cartId is
                             // absent or empty.
                             if (cartId != null && !cartId.isEmpty()) {
                                 String smsUrl = deeplinkPath + cartId;
                                 DeepLink link = deepLinkUrlParserProvider.get().parse(Uri.parse(smsUrl), null);
                                 deepLinkingManager.setDeeplink(LoginActivity.this, link);
                             }

                         } catch (JSONException e) {
                             e.printStackTrace();
                         } catch (GenericParser.ParsingException e) {
                             e.printStackTrace();
                         }
                     }
                     Log.i("BRANCH SDK", "onInitFinished - " + referringParams.toString());
                 } else {
                     Log.i("BRANCH SDK", "onInitFinished(error) - " + error.getMessage());
                 }
             }
         }, this.getIntent().getData(), this);
 	}
    
    @Override
	protected void onResume() {
		super.onResume();
		getA4S().startActivity(this);
        deepLinkingManager.register(this);
	}
    
    @Override
	protected void onNewIntent(final Intent intent) {
		Meldelio.evaluateEvent(this, "onNewIntent", new Object[] { intent });
		// setIntent comes first so that checkDeepLinking and later getIntent calls see the new
		// intent rather than the launch intent.
		setIntent(intent);
		getA4S().setIntent(intent);
		checkDeepLinking();
	}
	
	@Override
	protected void onPause() {
		getA4S().stopActivity(this);
        deepLinkingManager.unregister(this);
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dataSyncServiceReceiver);	
		for (final AbstractActionReceiver receiver : actionReceivers) {
			unregisterReceiver(receiver);
		}
	}
	
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[] { outState });
		super.onSaveInstanceState(outState);
		outState.putBoolean(SAVED_askOpenChooseStore, askOpenChooseStore);
		outState.putBoolean(SAVED_isSyncOver, isSyncOver);
		   SuperCardToast.onSaveState(outState);
	}
	
	@Override
	public void onBackPressed() {
		Meldelio.evaluateEvent(this, "onBackPressed", null);
		if (getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ChooseStoreFragment
				&& getIntent() != null 
				&& getIntent().hasExtra(FRAGMENT)
				&& getIntent().getStringExtra(FRAGMENT).equals("ChooseStoreFragment")){
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				LoginActivity.this.finish();	
		}else if (getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof LoadingFragment || getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof LoginFragment) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.quit);
			builder.setPositiveButton(getString(android.R.string.ok),
					new DialogInterface.OnClickListener() {					
						@Override
						public void onClick(final DialogInterface dialog, final int which) {
							Meldelio.evaluateEvent(this, "onClick", new Object[] { dialog, which });
							LoginActivity.this.finish();
						}
					});
			builder.setNegativeButton(getString(android.R.string.cancel), null);
			builder.show();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For the account creation, a cancel opens login. Its result codes are mapped below, and any
		// other code does nothing.
		if(requestCode == CreateAccountActivity.REQUEST_CODE){
			if(resultCode != Activity.RESULT_CANCELED ){
				switch (resultCode) {
					case CreateAccountActivity.ACCOUNT_RESULT_CODE_LOGIN:
						sendBroadcast(LoginActionReceiver.openLogin(true));
						break;
					case CreateAccountActivity.ACCOUNT_RESULT_CODE_DEFAULT_STORE:
						sendBroadcast(LoginActionReceiver.openDefaultStore());
						break;
					case CreateAccountActivity.ACCOUNT_RESULT_CODE_CANCELED:
						restart();
						break;
				}
			}else{
				sendBroadcast(LoginActionReceiver.openLogin());
			}
		}
		else if (requestCode == NotifDialogFragment.REQUEST_CODE_NOTIF) {
			EventBus.getDefault().post(new NotifCheckEvent());
		}
	}

	/**
	 * Guarded so only the first sync callback counts; later successes or errors do nothing.
	 */
	private void onSynchroCompleted() {
		Meldelio.evaluateEvent(this, "onSynchroCompleted", null);
		if (!isSyncOver) {
			isSyncOver = true;
			tryToOpenChooseStoreFragment();
		}
	}

	/**
	 * Starts a new LoginActivity with no extras and finishes this one, so onCreate's session-based
	 * routing runs again.
	 */
	public void restart() { 
		Meldelio.evaluateEvent(this, "restart", null);
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Block count and block size are cast to long before multiplying to keep large volumes from
	 * overflowing int. For example, 2,097,152 bytes divided by 1,048,576 gives 2, with any
	 * remainder truncated. After an IllegalArgumentException the -1 default divided by 1,048,576
	 * truncates to 0.
	 */
	public static long getAvailableSpaceInMB(){
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.login.LoginActivity", "getAvailableSpaceInMB", null);
		final long SIZE_MB = 1024*1024;
		long availableSpace = -1L;
		try {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
		} catch (final IllegalArgumentException e) {
			Log.e(TAG, "Unable to get the size of the StatFs.");
		}
		return availableSpace/SIZE_MB;
	}

	/**
	 * Records the request, then tries to open the screen. If sync has not finished, the screen
	 * opens later from onSynchroCompleted.
	 */
	public void openChooseStoreFragment() {
		Meldelio.evaluateEvent(this, "openChooseStoreFragment", null);
		askOpenChooseStore = true;
		tryToOpenChooseStoreFragment();
	}

	/**
	 * START_COUNT in the "MainActivity" preferences is reset to 0 each time a store screen opens.
	 * A logged user with a store gets the default store; everyone else gets the chooser.
	 */
	private void tryToOpenChooseStoreFragment() {
		Meldelio.evaluateEvent(this, "tryToOpenChooseStoreFragment", null);
		if (isSyncOver && askOpenChooseStore) {
			getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
					.edit().putInt("START_COUNT", 0).apply();
			// A shop id of 0 means no store yet, as in onCreate.
			if(userManager.getUserSession() != null && userManager.getUserSession().isLogged() && userManager.getUserSession().getShopID() > 0){
				sendBroadcast(LoginActionReceiver.openDefaultStore());
			}else{
				sendBroadcast(LoginActionReceiver.openChooseStore(true));
			}
		}
	}
	
	@Subscribe(sticky = true)
	public void onEvent(DeepLink deeplink){
		Meldelio.evaluateEvent(this, "onEvent", new Object[] { deeplink });
		Log.d("COUCOU", "onDeeplink "+deeplink);
		if(deeplink.getType() == DeepLinkType.NOTATION_POPUP || deeplink.getType() == DeepLinkType.NOTATION_PLAYSTORE  || deeplink.getType() == DeepLinkType.NOTATION_LATER){
			if(userManager.getUserSession().isLogged()) {
				finish();
			}else {
				Bundle deviceInfo = null;
				switch(deeplink.getType()) {
					case NOTATION_POPUP:
						deviceInfo = new Bundle();
						deviceInfo.putString("notationclickno","1");
						getA4S().updateDeviceInfo(deviceInfo);
						ratingManager.doShowRatingPopup(this);
						deepLinkingManager.used(deeplink);
						break;
					case NOTATION_PLAYSTORE:

						deviceInfo= new Bundle();
						deviceInfo.putString("notationclickyes","1");
						getA4S().updateDeviceInfo(deviceInfo);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Opens the store listing through ACTION_VIEW in whatever app handles the
						// URL.
						intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=fr.lanlevio.auchandrive&hl=fr"));
						LoginActivity.this.startActivity(intent);
						deepLinkingManager.used(deeplink);
						break;
					case NOTATION_LATER:
						deviceInfo= new Bundle();
						deviceInfo.putString("notationclicklater","1");
						getA4S().updateDeviceInfo(deviceInfo);
						deepLinkingManager.used(deeplink);
						break;
				}

			}
		}
	}
	
	public A4S getA4S(){
		Meldelio.evaluateEvent(this, "getA4S", null);
		return A4S.get(this);
	}
	
	/**
	 * The decoded string is only tested for "ModifyPassword", and the undecoded Uri is what gets
	 * parsed and posted. Password links log out a logged user and open login instead. Any
	 * exception, including a decoding or parsing failure, is logged and dropped.
	 */
	public void checkDeepLinking(){
		Meldelio.evaluateEvent(this, "checkDeepLinking", null);
		Log.v("COUCOU","CheckDeeplinking");
		if(getIntent() != null && getIntent().getData() != null){
			Log.v("COUCOU","CheckDeeplinking ok");
			try {
				Uri  url = getIntent().getData();
				String tmpUrlForParsing = URLDecoder.decode(getIntent().getDataString(), "UTF-8");
				if(!tmpUrlForParsing.contains("ModifyPassword")){
					DeepLink link = deepLinkUrlParserProvider.get().parse(url, null);
					Log.v("COUCOU","CheckDeeplinking post "+tmpUrlForParsing);
					deepLinkingManager.post(link);

				}else{
					if(userManager.getUserSession().isLogged()){
						userManager.logout();
					}
					Log.v("COUCOU","CheckDeeplinking sendBroadcast");
					sendBroadcast(LoginActionReceiver.openLogin());
				}
				
			}catch (Exception e) {
				Log.e(TAG, "DeepLinking Error", e);
				e.printStackTrace();
				final String errorLog = e.getMessage();
				Log.v("COUCOU","CheckDeeplinking nope "+errorLog);
				
			}
			
		}
	}

	/**
	 * Joins with commas and no trailing comma, e.g. [2, 5, 9] gives "2,5,9"; an empty list gives
	 * "".
	 */
	public String getListParamValue(List<Integer> values){
		Meldelio.evaluateEvent(this, "getListParamValue", new Object[] { values });
		String tmpString = "";
		for(int i = 0; i < values.size(); i++){
			if(i != values.size()-1){
				tmpString = tmpString + String.valueOf(values.get(i)) + ",";
			}
			else{
				tmpString = tmpString + String.valueOf(values.get(i));
			}
		}
		return tmpString;
	}

	/**
	 * The device_type string picks the mobile or tablet request. The response is stored as pairs
	 * of a redundancy int and a positions string built by getListParamValue, two pairs for mobile
	 * and four for tablet. Errors are only logged, so stored values stay unchanged.
	 */
	public void getBannersParam(){
		Meldelio.evaluateEvent(this, "getBannersParam", null);
		if(getString(R.string.device_type).equals("mobile")){
			monetizationManager.getBannerParam(new Callback<MobileResponse>() {
				@Override
				public void onSuccess(MobileResponse mobileParamResponse) {
					Meldelio.evaluateEvent(this, "onSuccess", new Object[] { mobileParamResponse });
					Log.e("MOBILE_BANNER_PARAM", "onSuccess, result = " + mobileParamResponse);
					SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
					MobileParamResponse temp = mobileParamResponse.getMonetization();
					sharedPreferencesManager.putInt("CATEGORY_REDUNDANCY_KEY", temp.getCategory().getRedundancy());
					sharedPreferencesManager.putString("CATEGORY_POSITION_KEY", getListParamValue(temp.getCategory().getPositions()));

					sharedPreferencesManager.putInt("SEARCH_REDUNDANCY_KEY", temp.getSearch().getRedundancy());
					sharedPreferencesManager.putString("SEARCH_POSITIONS_KEY", getListParamValue(temp.getSearch().getPositions()));

				}

				@Override
				public void onError(Exception e) {
					Meldelio.evaluateEvent(this, "onError", new Object[] { e });
					Log.e("MOBILE_BANNER_PARAM", "onError : " + e.getMessage());
				}
			}, ParamAction.DeviceType.MOBILE);
		}

		else{
			monetizationManager.getBannerParam(new Callback<TabletResponse>() {
				@Override
				public void onSuccess(TabletResponse tabletResponse) {
					Meldelio.evaluateEvent(this, "onSuccess", new Object[] { tabletResponse });
					Log.e("TABLET_BANNER_PARAM", "onSuccess");
					SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
					TabletParamResponse temp = tabletResponse.getMonetization();
					sharedPreferencesManager.putInt("CATEGORY_LANDSCAPE_REDUNDANCY", temp.getCategory_landscape().getRedundancy());
					sharedPreferencesManager.putString("CATEGORY_LANDSCAPE_POSITIONS", getListParamValue(temp.getCategory_landscape().getPositions()));
					sharedPreferencesManager.putInt("CATEGORY_PORTRAIT_REDUNDANCY", temp.getCategory_portrait().getRedundancy());
					sharedPreferencesManager.putString("CATEGORY_PORTRAIT_POSITIONS", getListParamValue(temp.getCategory_portrait().getPositions()));
					sharedPreferencesManager.putInt("SEARCH_LANDSCAPE_REDUNDANCY", temp.getSearch_landscape().getRedundancy());
					sharedPreferencesManager.putString("SEARCH_LANDSCAPE_POSITIONS", getListParamValue(temp.getSearch_landscape().getPositions()));
					sharedPreferencesManager.putInt("SEARCH_PORTRAIT_REDUNDANCY", temp.getSearch_portrait().getRedundancy());
					sharedPreferencesManager.putString("SEARCH_PORTRAIT_POSITIONS", getListParamValue(temp.getSearch_portrait().getPositions()));

				}
				@Override
				public void onError(Exception e) {
					Meldelio.evaluateEvent(this, "onError", new Object[] { e });
					Log.e("TABLET_BANNER_PARAM", "onError : " + e.getMessage());

				}
			}, ParamAction.DeviceType.TABLET);
		}
	}

}
