/*
 * Hosts the app's main screen and routes navigation through broadcasts. onCreate injects
 * dependencies, inflates the layout, and either adds the drawer and search fragments or finds them
 * again after recreation. It then wires search and voice search and registers the injected action
 * receivers plus its own two. On a fresh start it also shows the coach marks and the login cart
 * merge, fetches the e-coupon basket and replays a stored deep link. Most user actions end in
 * sendBroadcast with an intent built by an action receiver. Deep links and screen events arrive on
 * EventBus only between onResume and onPause, while the receivers registered in onCreate are
 * released in onDestroy.
 */
package com.lanlevio.auchandrive.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ai.api.AIListener;
import ai.api.android.AIConfiguration;
import ai.api.android.AIService;
import ai.api.model.AIError;
import ai.api.model.AIResponse;

import butterknife.ButterKnife;

import com.ad4screen.sdk.A4S;
import com.lanlevio.auchandrive.RatingPopup.RatingDialogFragment;
import com.lanlevio.auchandrive.base.BaseActivity;
import com.lanlevio.auchandrive.cart.ShoppingCartFragment;
import com.lanlevio.auchandrive.coachMarks.CoachMarkFinishedCallback;
import com.lanlevio.auchandrive.coachMarks.CoachMarkView;
import com.lanlevio.auchandrive.deeplinking.DeepLink;
import com.lanlevio.auchandrive.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver;
import com.lanlevio.auchandrive.ecouponing.SlidingEcouponView;
import com.lanlevio.auchandrive.fragment.FragmentNavigation;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MyCardActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.main.event.MenuBannerMonetizationEvent;
import com.lanlevio.auchandrive.menu.NavigationDrawerFragment;
import com.lanlevio.auchandrive.orders.OrdersActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver;
import com.lanlevio.auchandrive.scan.ScanActionReceiver;
import com.lanlevio.auchandrive.search.SearchActionReceiver;
import com.lanlevio.auchandrive.search.SearchDropdownFragment;
import com.lanlevio.auchandrive.search.SearchDropdownItemClickListener;
import com.lanlevio.auchandrive.ui.EconomiseView;
import com.lanlevio.auchandrive.ui.WarnManager;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.web.CloseWebviewEvent;
import com.lanlevio.auchandrive.web.IsInWebviewStatusChanged;
import com.lanlevio.auchandrive.web.WebviewActionReceiver;
import com.lanlevio.auchandrive.web.WebviewFragment;
import com.lanlevio.auchandrive.youmiam.YoumiamConfirmDialogFragment;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.manager.youmiam.model.ProductYoumiam;
import com.lanlevio.edrive.manager.youmiam.model.RecipesYoumiam;
import com.lanlevio.edrive.manager.youmiam.model.YoumiamResponse;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.parser.GenericParser;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.rating.RatingManager;
import fr.lanlevio.datamanager.manager.search.SuggestionManager;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen: MainFragment in home_container, the menu and cart drawers, the search field with
 * its dropdown, voice search, and the banners and panels laid over them. It registers the
 * "MainActivity" action receivers and dispatches the deep links.
 */
public class MainActivity extends BaseActivity implements RatingManager.RatingPopupListener,
        SearchDropdownItemClickListener, AIListener {

    /**
     * TAG also names the injected receiver collection and the shared preferences file from which
     * START_COUNT is read.
     */
    public static final String TAG = "MainActivity";

    /**
     * Sent by CheckoutActivity when it closes.
     */
    public static final String CLOSE_CART_DRAWER = "MainActivity.CLOSE_CART_DRAWER";
    /**
     * Receiving GO_TO_HOME only sets goToHomePending; the home screen opens in onPostResume.
     */
    public static final String GO_TO_HOME = "MainActivity.GO_TO_HOME";

    /**
     * True while ListDetailsFragment is resumed; product cells then show their list actions.
     */
    public static boolean isCellList = false;

    /**
     * The request codes 10, 0 and 20 are told apart in onActivityResult and
     * onRequestPermissionsResult, so they must stay distinct.
     */
    private static final int CHECKOUT_REQUEST_CODE = 10;
    private static final int SETTINGS_REQUEST_CODE = 0;
    private static final int VOICE_PERMISSION_REQUEST_CODE = 20;
    /**
     * The time in milliseconds (3000, so 3 s) that doShowConnexionMsgFor3sec keeps its message
     * visible.
     */
    private static final int CONNEXION_MSG_DURATION = 3000;
    /**
     * The number of attempts, 3, passed to getBasketId when the e-coupon basket is fetched.
     */
    private static final int BASKET_ID_MAX_ATTEMPTS = 3;
    private static final String DIALOGFLOW_CLIENT_ACCESS_TOKEN = "YOUR_DIALOGFLOW_CLIENT_TOKEN";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=fr.lanlevio.auchandrive&hl=fr";

    @Inject
    UserManager userManager;
    @Inject
    CartManager cartManager;
    @Inject
    WarnManager warnManager;
    @Inject
    SearchManager searchManager;
    @Inject
    SuggestionManager suggestionManager;
    @Inject
    OrdersManager ordersManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    RatingManager ratingManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    EcouponingManager mEcouponingManager;
    @Inject
    DeepLinkingManager deepLinkingManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    @Named("generiParserAccengageUrlParse")
    Provider<GenericParser<Uri, DeepLink>> deepLinkUrlParserProvider;
    @Inject
    MonetisationParametersManager monetisationParametersManager;
    /**
     * Unlike ListFragment, which registers per resume, these receivers stay registered from
     * onCreate to onDestroy.
     */
    @Inject
    @Named(TAG)
    Collection<AbstractActionReceiver> actionReceivers;
    @Inject
    YoumiamManager youmiamManager;
    @Inject
    ArrayListManager arrayListManager;

    SlidingUpPanelLayout slidingUpPanelLayout;
    LinearLayout llShopWarnMessageContainer;
    TextView tvShopWarnMessage;
    ImageView btShopCloseWarnMessage;
    LinearLayout mConnexionMsg;
    EconomiseView economiseView;
    SlidingEcouponView slidingEcouponView;
    CoachMarkView mCoachMarkView;
    TextView voiceTextView;
    LinearLayout voiceFullLayout;
    FrameLayout voiceTextLayout;
    ImageButton mainVoiceButton;
    ImageView voiceLoader;
    LinearLayout voicePopup;
    LinearLayout voiceErrorPopup;
    TextView voiceErrorTv;
    ImageButton voiceDeletePopupButton;
    ImageButton voiceValidPopupButton;

    /**
     * This is null until onCreate has inflated the layout; addDrawerListener and
     * removeDrawerListener check for that.
     */
    private DrawerLayout drawerLayout;
    /**
     * Drawer fragments attach (and call addDrawerListener) before setContentView when the activity
     * is recreated, so their listeners are kept here and added to the layout once it exists.
     */
    private final List<DrawerLayout.DrawerListener> drawerListeners = new ArrayList<>();
    private NavigationDrawerFragment navigationDrawerFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private SearchDropdownFragment searchDropdownFragment;
    private CartActionBarToggle cartActionBarToggle;
    private EditText searchEditText;
    private SyncToastHelper syncToastHelper;
    /**
     * Created on the first voice search and then reused; it stays null if voice search was never
     * used, which onDestroy checks.
     */
    private AIService aiService;

    /**
     * Set from IsInWebviewStatusChanged events; it decides who handles the home button and the
     * back key.
     */
    private boolean isInWebview = false;
    /**
     * First start after a store was chosen: the coach marks run, then the shop warning shows.
     */
    private boolean isFirstStartForShop = false;
    /**
     * While true, showShopWarnMessage does nothing; the coach mark callback clears it and then
     * asks for the banner again.
     */
    private boolean isCoachMarkRunning = false;
    /**
     * GO_TO_HOME arrives while CheckoutActivity is in front; the fragment change waits for resume.
     */
    private boolean goToHomePending = false;

    /**
     * Broadcasts sent by CheckoutActivity, and the cart changes shown by the cart toggle.
     */
    private final BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fragment supplies the gravity, so the cart drawer closes on whichever side it
            // was set up.
            if (CLOSE_CART_DRAWER.equals(intent.getAction())) {
                drawerLayout.closeDrawer(shoppingCartFragment.getGravity());
            } else if (GO_TO_HOME.equals(intent.getAction())) {
                // While CheckoutActivity is in front this activity is stopped, and a fragment
                // change committed after the state was saved would throw, so the change is put off
                // until the activity resumes.
                goToHomePending = true;
            } else if (BroadcastAction.ACTION_PANIER.equals(intent.getAction())) {
                // The action view reads the cart again when the menu is rebuilt.
                supportInvalidateOptionsMenu();
                // The e-coupon panel rebuilds its product lists after each cart change.
                slidingEcouponView.refreshProductLists();
            }
        }
    };

    /**
     * Local broadcasts relayed by NotificationActionReceiver and sent by the product views.
     */
    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (NotificationActionReceiver.ECONOMISE_BROADCAST.equals(action)
                    || NotificationActionReceiver.WAOOH_BROADCAST.equals(action)) {
                // ECONOMISE_BROADCAST gives the YELLOW style and WAOOH_BROADCAST the BLUE one; a
                // missing QTT extra shows 0.
                int type = NotificationActionReceiver.ECONOMISE_BROADCAST.equals(action) ? EconomiseView.YELLOW : EconomiseView.BLUE;
                economiseView.setEconomiseInfo(type, intent.getDoubleExtra(NotificationActionReceiver.QTT, 0));
                economiseView.setVisibility(View.VISIBLE);
                economiseView.show();
            } else if (NotificationActionReceiver.DISPLAY_ECOUPON_BROADCAST.equals(action)) {
                UsableCoupon usableCoupon = (UsableCoupon) intent.getSerializableExtra(NotificationActionReceiver.USABLE_COUPON_EXTRA);
                slidingEcouponView.bindUsableCoupon(usableCoupon, slidingUpPanelLayout);
                // When SHOW_IMMEDIATELY_COUPON_EXTRA is true the panel opens fully; when it is
                // false or missing the panel stays collapsed.
                slidingUpPanelLayout.setPanelState(intent.getBooleanExtra(NotificationActionReceiver.SHOW_IMMEDIATELY_COUPON_EXTRA, false)
                        ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else if (NotificationActionReceiver.DISCOUNT_ERROR_BROADCAST.equals(action)) {
                // The server's error text goes only to the log; the user sees a fixed message.
                Log.e(TAG, "Discount error: " + intent.getStringExtra(NotificationActionReceiver.ERROR_DISCOUNT));
                warnManager.makeToast(MainActivity.this, getString(R.string.cart_remises_indisponibles), R.style.error_warm,
                        getResources().getInteger(R.integer.toast_long_duration), null);
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any setup below, because the setup code uses the injected
        // managers.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        setContentView(R.layout.activity_main);
        // ButterKnife binds against the inflated layout, so it must run after setContentView.
        ButterKnife.bind(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Adds the listeners that drawer fragments registered before the layout existed, for
        // example during recreation.
        for (DrawerLayout.DrawerListener listener : drawerListeners) {
            drawerLayout.addDrawerListener(listener);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored these fragments, so they are
        // looked up by container instead of being created again, which would stack duplicates.
        if (savedInstanceState == null) {
            navigationDrawerFragment = new NavigationDrawerFragment();
            shoppingCartFragment = new ShoppingCartFragment();
            searchDropdownFragment = SearchDropdownFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.home_container, MainFragment.newInstance(), MainFragment.TAG)
                    .replace(R.id.navigation_drawer, navigationDrawerFragment)
                    .replace(R.id.cart_drawer, shoppingCartFragment)
                    .replace(R.id.search_dropdown_container, searchDropdownFragment)
                    .commit();
        } else {
            navigationDrawerFragment = (NavigationDrawerFragment) fragmentManager.findFragmentById(R.id.navigation_drawer);
            shoppingCartFragment = (ShoppingCartFragment) fragmentManager.findFragmentById(R.id.cart_drawer);
            searchDropdownFragment = (SearchDropdownFragment) fragmentManager.findFragmentById(R.id.search_dropdown_container);
        }
        // This runs on both paths, so restored fragments also get this activity instance's new
        // DrawerLayout.
        navigationDrawerFragment.setUp(findViewById(R.id.navigation_drawer), drawerLayout);
        shoppingCartFragment.setUp(findViewById(R.id.cart_drawer), drawerLayout);
        searchDropdownFragment.setKeywordSuggestionListener(this);

        cartActionBarToggle = new CartActionBarToggle(this);
        cartActionBarToggle.setup(drawerLayout, shoppingCartFragment, cartManager, monetisationParametersManager);
        // Going through addDrawerListener also records the toggle in drawerListeners.
        addDrawerListener(cartActionBarToggle);
        // This shows the home button, which onOptionsItemSelected turns into opening the left
        // menu.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setUpSearchField();
        setUpVoiceSearch();

        btShopCloseWarnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llShopWarnMessageContainer.setVisibility(View.GONE);
            }
        });
        // The badge flies to the cart icon; the icon then shows the new total.
        economiseView.setListener(new EconomiseView.EconomiseViewListener() {
            @Override
            public void OnAnimationEnd() {
                supportInvalidateOptionsMenu();
            }
        });

        for (final AbstractActionReceiver receiver : actionReceivers) {
            // Each receiver gets this activity and its fragment manager so it can change screens
            // when its broadcast arrives.
            registerReceiver(receiver, receiver.getFilter());
            receiver.setup(this, getSupportFragmentManager());
        }
        IntentFilter mainFilter = new IntentFilter(CLOSE_CART_DRAWER);
        mainFilter.addAction(GO_TO_HOME);
        mainFilter.addAction(BroadcastAction.ACTION_PANIER);
        registerReceiver(mainReceiver, mainFilter);
        IntentFilter localFilter = new IntentFilter(NotificationActionReceiver.ECONOMISE_BROADCAST);
        localFilter.addAction(NotificationActionReceiver.WAOOH_BROADCAST);
        localFilter.addAction(NotificationActionReceiver.DISPLAY_ECOUPON_BROADCAST);
        localFilter.addAction(NotificationActionReceiver.DISCOUNT_ERROR_BROADCAST);
        // The local receiver gets only broadcasts sent through LocalBroadcastManager inside this
        // app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, localFilter);

        syncToastHelper = new SyncToastHelper(this, warnManager, syncServiceManager);
        // This restores what the helper wrote in onSaveInstanceState; on a fresh start it receives
        // null.
        syncToastHelper.onRestoreState(savedInstanceState);

        // Everything in this block runs only on first creation, so a rotation does not replay the
        // coach marks, the merge dialog, the basket request or a stored deep link.
        if (savedInstanceState == null) {
            // START_COUNT is 0 on the first start after a store was chosen (LoginActivity resets it;
            // NotificationActionReceiver increments it on ACTION_MAIN_ACTIVITY_LAUNCHED below).
            isFirstStartForShop = getSharedPreferences(TAG, MODE_PRIVATE).getInt(NotificationActionReceiver.START_COUNT, 0) == 0;
            if (isFirstStartForShop) {
                isCoachMarkRunning = true;
                mCoachMarkView.startCoachMark(new CoachMarkFinishedCallback() {
                    @Override
                    public void onFinished() {
                        isCoachMarkRunning = false;
                        showShopWarnMessage();
                    }
                });
            }
            // This broadcast comes after the START_COUNT read, so the read sees the value before
            // the increment.
            sendBroadcast(new Intent(BroadcastAction.ACTION_MAIN_ACTIVITY_LAUNCHED));

            // Cart changes found by the login sync (LoadingFragment).
            ArrayList<CartDelta> loginCartDeltas = arrayListManager.getLoginFragmentCartDeltas();
            // The deltas are cleared as soon as they are read, so a later fresh onCreate does not
            // show the same changes again.
            arrayListManager.clearLoginFragmentCartDeltas();
            if (loginCartDeltas != null) {
                // Only the deltas matter to showMergingDialog, so passing null for the new cart is
                // allowed.
                showMergingDialog(cartManager.getCart(), null, loginCartDeltas);
            }

            // A missing SYNC_RESULT extra counts as success; only an explicit false shows the
            // failure toast.
            if (!getIntent().getBooleanExtra(MainActionReceiver.SYNC_RESULT, true)) {
                syncToastHelper.showSyncFailToast();
            }

            // The e-coupon basket of this user and store: the coupon calls send its id.
            mEcouponingManager.getBasketId(ScreenUtils.isTablet(this), BASKET_ID_MAX_ATTEMPTS, new Callback<String>() {
                @Override
                public void onSuccess(String basketId) {
                    // The basket id is not used here; a successful response only starts the
                    // requests for the coupons and their items.
                    mEcouponingManager.getCoupons(ScreenUtils.isTablet(MainActivity.this));
                    mEcouponingManager.getItemOfCoupons();
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "No e-coupon basket", e);
                }
            });

            // A link kept for later (Branch cart link, QR code of another drive) is dispatched once
            // this screen is resumed.
            DeepLink pendingDeepLink = deepLinkingManager.getDeeplink(this);
            if (pendingDeepLink != null) {
                // The stored link is cleared before it is posted, so it is dispatched once even if
                // this activity is created again.
                deepLinkingManager.clearDeeplink(this);
                deepLinkingManager.post(pendingDeepLink);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        deepLinkingManager.register(this);
        // The DeepLink subscription is sticky, so registering here delivers the latest DeepLink
        // posted while the activity was paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (goToHomePending) {
            goToHomePending = false;
            // This runs after the fragments have resumed, when the home broadcast can safely
            // change fragments.
            sendBroadcast(MainActionReceiver.openHome());
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here stops deep links and events from acting on a screen that is no longer
        // in front until onResume registers again.
        deepLinkingManager.unregister(this);
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        syncToastHelper.onSaveState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        syncToastHelper.onActivityDestroy();
        // These unregisters match the registrations in onCreate; all three receiver sets stay live
        // for the activity's whole lifetime.
        unregisterReceiver(mainReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        for (final AbstractActionReceiver receiver : actionReceivers) {
            unregisterReceiver(receiver);
        }
        // The service exists only if voice search was started at least once.
        if (aiService != null) {
            aiService.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem cartItem = menu.add(R.string.cart);
        MenuItemCompat.setShowAsAction(cartItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The toggle is the item's action provider, so each supportInvalidateOptionsMenu rebuilds
        // the cart view with the current cart.
        MenuItemCompat.setActionProvider(cartItem, cartActionBarToggle);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Inside a web page the home button belongs to WebviewFragment (back in the page).
        if (item.getItemId() == android.R.id.home && !isInWebview) {
            sendBroadcast(NavigationActionReceiver.openLeftMenu());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open search dropdown first, then the fragment's own back handling,
        // then web page history, and only then the default.
        if (searchDropdownFragment.isShowing()) {
            closeSearchDropdown();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_container);
        // A FragmentNavigation fragment returns true when it has used the press itself.
        if (fragment instanceof FragmentNavigation && ((FragmentNavigation) fragment).onBackPress()) {
            return;
        }
        if (isInWebview && fragment instanceof WebviewFragment) {
            // Goes back in the page, or posts CloseWebviewEvent when the page has no history.
            ((WebviewFragment) fragment).goBackIfPossible();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check uses only the request code, so coupons are fetched again whatever result the
        // checkout returns.
        if (requestCode == CHECKOUT_REQUEST_CODE) {
            // Coupons used by the order are no longer usable.
            mEcouponingManager.getCoupons(ScreenUtils.isTablet(this));
        } else if (requestCode == SETTINGS_REQUEST_CODE && NetworkUtils.isConnected(this)) {
            // Back from the network settings opened by a sync or checkout toast.
            syncToastHelper.launchSynchro();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only RECORD_AUDIO is requested, so only the first result is checked. An empty result
        // array, as on an interrupted request, starts nothing.
        if (requestCode == VOICE_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceSearch();
        }
    }

    /**********************************************************************************************
     ** Members used by the fragments and receivers
     **********************************************************************************************/

    public void addDrawerListener(DrawerLayout.DrawerListener listener) {
        // Every listener is kept in the list so onCreate can add it again to a new layout; it is
        // also added now if the layout already exists.
        drawerListeners.add(listener);
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(listener);
        }
    }

    public void removeDrawerListener(DrawerLayout.DrawerListener listener) {
        // Removing the listener from the list as well stops a later onCreate from adding it back.
        drawerListeners.remove(listener);
        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(listener);
        }
    }

    /**
     * Called on launch (NotificationActionReceiver) and when the tutorial closes. The banner shows
     * on the first start after a store was chosen, once the coach marks are done.
     */
    public void showShopWarnMessage() {
        // Both callers come through here. A launch call during the coach marks does nothing, and
        // the onFinished call shows the banner. After any later start, where the flag is false,
        // the banner never shows.
        if (isFirstStartForShop && !isCoachMarkRunning) {
            llShopWarnMessageContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown when a logged-out user tries to validate the cart.
     */
    public void doShowConnexionMsgFor3sec() {
        mConnexionMsg.setVisibility(View.VISIBLE);
        // Each call schedules its own hide. Calls at 0 s and 2 s both hide the message at 3 s, so
        // the second message shows for only 1 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mConnexionMsg.setVisibility(View.GONE);
            }
        }, CONNEXION_MSG_DURATION);
    }

    /**
     * Shows the cart changes found when the local cart met the server cart, in the quantity change
     * dialog that NotificationActionReceiver opens. The deltas already hold both sides, so the
     * carts are not read.
     */
    public void showMergingDialog(Cart oldCart, Cart newCart, ArrayList<CartDelta> cartDeltas) {
        // The deltas travel through ArrayListManager rather than inside the intent, so they must
        // be stored before the broadcast is sent.
        arrayListManager.setOpenCartQuantityChangeCartDelta(cartDeltas);
        sendBroadcast(NotificationActionReceiver.openCartQuantityChange(false));
    }

    public void closeSearchDropdown() {
        searchDropdownFragment.dismiss();
        // Clearing focus also stops afterTextChanged from refreshing suggestions, because that
        // listener checks hasFocus.
        searchEditText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    public void onSearchDropdownItemClick(String suggestion) {
        // The search runs through SearchActionReceiver, and the dropdown closes afterwards.
        sendBroadcast(SearchActionReceiver.openSearchIntent(suggestion));
        closeSearchDropdown();
    }

    @Override
    public void showRatingPopin(ArrayList<String> params) {
        // Showing the dialog after the state was saved throws; it is logged instead.
        try {
            // The dialog is shown with an empty tag.
            RatingDialogFragment.newInstance(params).show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            Log.e(TAG, "Exception when try to showRatingPopin", e);
        }
    }

    /**********************************************************************************************
     ** Search field and voice search
     **********************************************************************************************/

    private void setUpSearchField() {
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        // An empty field shows the search history, a typed text the suggestions.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus fills the dropdown at once from the current text, before any key
                // is typed.
                if (hasFocus) {
                    searchDropdownFragment.updateSuggestions(searchEditText.getText().toString());
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changed while the field has no focus, such as after closeSearchDropdown,
                // does not reopen the dropdown.
                if (searchEditText.hasFocus()) {
                    searchDropdownFragment.updateSuggestions(s.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the system's default handling still runs
                // for them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sendBroadcast(SearchActionReceiver.openSearchIntent(v.getText().toString()));
                    closeSearchDropdown();
                    return true;
                }
                return false;
            }
        });
    }

    private void setUpVoiceSearch() {
        // Only users listed by GetVoiceClientListTask get the voice button.
        boolean isVoiceUser = new SharedPreferencesManager(this).getBoolean(UserManagerImpl.KEY_VOICE_USER, false);
        // A missing KEY_VOICE_USER value counts as false, which hides the button.
        mainVoiceButton.setVisibility(isVoiceUser ? View.VISIBLE : View.GONE);
        mainVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already granted listening starts at once; otherwise
                // onRequestPermissionsResult starts it after the user grants it.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    startVoiceSearch();
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_PERMISSION_REQUEST_CODE);
                }
            }
        });
        voiceValidPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String voiceText = voiceTextView.getText().toString();
                // The search uses the text recognized in onResult, which is what the popup showed
                // to the user.
                sendBroadcast(SearchActionReceiver.openSearchIntent(voiceText, voiceText));
                closeVoiceSearch();
            }
        });
        voiceDeletePopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVoiceSearch();
            }
        });
        // A tap outside the popups cancels the voice search.
        voiceFullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeVoiceSearch();
            }
        });
    }

    private void startVoiceSearch() {
        if (aiService == null) {
            // The service is built once with the French language setting and the system
            // recognition engine, and this activity receives its callbacks.
            aiService = AIService.getService(this, new AIConfiguration(DIALOGFLOW_CLIENT_ACCESS_TOKEN,
                    ai.api.AIConfiguration.SupportedLanguages.French, AIConfiguration.RecognitionEngine.System));
            aiService.setListener(this);
        }
        // The previous attempt's text and popups are cleared before the overlay appears.
        voiceTextView.setText("");
        voicePopup.setVisibility(View.GONE);
        voiceErrorPopup.setVisibility(View.GONE);
        voiceFullLayout.setVisibility(View.VISIBLE);
        // Results come back through onResult or onError, which show the matching popup.
        aiService.startListening();
    }

    private void closeVoiceSearch() {
        // Cancelling stops any listening still under way before the overlay is hidden.
        aiService.cancel();
        voiceLoader.setVisibility(View.GONE);
        voiceFullLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResult(AIResponse response) {
        voiceLoader.setVisibility(View.GONE);
        // Recognition does not search at once; the resolved query waits in the popup until the
        // confirm button is pressed.
        voiceTextView.setText(response.getResult().getResolvedQuery());
        voicePopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(AIError error) {
        voiceLoader.setVisibility(View.GONE);
        // The service's error message is shown to the user as it is.
        voiceErrorTv.setText(error.getMessage());
        voiceErrorPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAudioLevel(float level) {
    }

    @Override
    public void onListeningStarted() {
        // The loader stays visible from the start of listening until a result, an error or a
        // cancel hides it.
        voiceLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListeningCanceled() {
        voiceLoader.setVisibility(View.GONE);
    }

    @Override
    public void onListeningFinished() {
    }

    /**********************************************************************************************
     ** Events
     **********************************************************************************************/

    /**
     * Deep links from the "deeplinks" bus, and those ShelvesFragment posts on the default bus.
     * NOTATION links of a logged-out user are handled by LoginActivity.
     */
    @Subscribe(sticky = true)
    public void onEvent(DeepLink deepLink) {
        // Marking the link used and removing the sticky copy stops the next register from
        // delivering it again.
        deepLinkingManager.used(deepLink);
        EventBus.getDefault().removeStickyEvent(deepLink);
        String params = deepLink.getParams();
        // Types not listed below do nothing, apart from the bookkeeping above.
        switch (deepLink.getType()) {
            case CATEGORY:
                // A link may carry a coupon; with one, the shelf opens together with that coupon.
                sendBroadcast(deepLink.getCoupon() != null
                        ? MainActionReceiver.openShelvesWithCoupon(params, deepLink.getCoupon())
                        : MainActionReceiver.openShelves(params));
                break;
            case PROMO:
                sendBroadcast(MainActionReceiver.openPromo());
                break;
            case PRODUCT:
            case SCANPRODUCT:
                // In both of these cases params is the product code looked up by openProduct.
                openProduct(params, deepLink.getCoupon());
                break;
            case ORDER:
                // An unknown identifier gives null, and with null the orders screen opens on the
                // list.
                sendBroadcast(OrdersActionReceiver.openOrdersIntent(findOrder(params)));
                break;
            case CART:
            case CHECKOUT:
                sendBroadcast(NavigationActionReceiver.openCartMenu());
                break;
            case URL:
                sendBroadcast(WebviewActionReceiver.openWebView(params));
                break;
            case DRIVE:
                // A non-empty params value selects that drive directly; a null or empty value
                // opens the drive picker instead.
                sendBroadcast(params != null && !params.isEmpty()
                        ? ChangeDriveActionReceiver.changeDriveWithIdIntent(params)
                        : ChangeDriveActionReceiver.changeDriveIntent());
                break;
            case SELECT_DRIVE:
                sendBroadcast(ChangeDriveActionReceiver.changeDriveIntent());
                break;
            case MY_DRIVE:
                sendBroadcast(NavigationActionReceiver.openLeftMenu());
                break;
            case EXPRESS_SHOPPING:
                sendBroadcast(MainActionReceiver.openShopping());
                break;
            case FREQUENT_PURCHASE:
                sendBroadcast(FrequentProductListActionReceiver.openFrequentProductListIntent());
                break;
            case MY_LISTS:
                sendBroadcast(ListsActionReceiver.openListIntent());
                break;
            case DISCOUNT_VOUCHER:
            case WAOOH:
                sendBroadcast(MyCardActionReceiver.openMyCard());
                break;
            case COUPONS:
                sendBroadcast(EcouponActionReceiver.openEcouponIntent());
                break;
            case SELECTIONS:
                sendBroadcast(MainActionReceiver.openSelections());
                break;
            case SCAN:
                sendBroadcast(ScanActionReceiver.openScanIntent());
                break;
            case FAQ_CGV:
                sendBroadcast(WebviewActionReceiver.openFaqWebView());
                break;
            case AVIS:
                sendBroadcast(WebviewActionReceiver.openAvisWebView());
                break;
            case HOME:
                sendBroadcast(MainActionReceiver.openHome());
                break;
            case NEW:
                // The "new products" shelf, as in the menu.
                sendBroadcast(MainActionReceiver.openShelves("0N"));
                break;
            case LOGIN:
                // For a user who is already logged in, the LOGIN link does nothing.
                if (!userManager.getUserSession().isLogged()) {
                    sendBroadcast(LogoutActionReceiver.logoutIntent());
                }
                break;
            case RATE:
                sendBroadcast(NavigationActionReceiver.openActivityIntent(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=fr.lanlevio.auchandrive"))));
                break;
            case NOTATION_POPUP:
                // Each rating answer sets a device-info key to "1" through A4S. The "no" answer
                // also opens the rating popup.
                updateDeviceInfo("notationclickno");
                ratingManager.doShowRatingPopup(this);
                break;
            case NOTATION_PLAYSTORE:
                updateDeviceInfo("notationclickyes");
                // This opens the store page in whatever app handles the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL)));
                break;
            case NOTATION_LATER:
                updateDeviceInfo("notationclicklater");
                break;
            case YOUMIAM:
                // In this case params is the value sent with the recipe cart request.
                addYoumiamCart(params);
                break;
        }
    }

    /**
     * "No" to "do you recommend the app?" asks what went wrong.
     */
    @Subscribe
    public void onEvent(NavigationActionReceiver.DoShowSatisfactionPopupEvent event) {
        ratingManager.doShowRatingPopup(this);
    }

    /**
     * Posted by WebviewFragment.goBackIfPossible when the page has no history left.
     */
    @Subscribe
    public void onEvent(CloseWebviewEvent event) {
        // The fragment back stack pops once, and the change is applied asynchronously.
        getSupportFragmentManager().popBackStack();
    }

    @Subscribe
    public void onEvent(IsInWebviewStatusChanged event) {
        // The last event wins, and both the home button and the back key read this value.
        isInWebview = event.isInWebview();
    }

    /**
     * Posted by the home, product list and search screens once they stored the page's MBT: the
     * menu's banner shows it.
     */
    @Subscribe
    public void onEvent(MenuBannerMonetizationEvent event) {
        // The drawer reloads its banner from the stored value.
        navigationDrawerFragment.loadAdsBanner();
    }

    /**********************************************************************************************
     ** Deep link helpers
     **********************************************************************************************/

    private void openProduct(String cug, String couponId) {
        // A product code that is unknown here gives null, and then a toast is shown instead of the
        // details.
        Product product = shelvesManager.getProduct(cug);
        if (product != null) {
            sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(product, null, couponId));
        } else {
            warnManager.makeToast(this, getString(R.string.error_product_not_available), R.style.error_warm,
                    getResources().getInteger(R.integer.toast_long_duration), null);
        }
    }

    /**
     * The order with this identifier, or null, which opens the order list.
     */
    private Order findOrder(String orderId) {
        // This is a linear scan of the stored orders; the first match wins.
        for (Order order : ordersManager.getOrders()) {
            if (order.getIdentifier().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private void updateDeviceInfo(String key) {
        Bundle deviceInfo = new Bundle();
        // Only the given key is sent, with the value "1".
        deviceInfo.putString(key, "1");
        A4S.get(this).updateDeviceInfo(deviceInfo);
    }

    /**
     * Adds the products of a recipe cart to the cart, marks them as recipe products and confirms.
     */
    private void addYoumiamCart(String eValue) {
        youmiamManager.getCart(eValue, new Callback<YoumiamResponse>() {
            @Override
            public void onSuccess(YoumiamResponse response) {
                // The cart is read once, changed in the loop and saved once, so there is a single
                // write for the whole recipe.
                Cart cart = cartManager.getCart();
                // One list per ingredient, of the products that fit it: the first one the store
                // sells goes in the cart.
                for (List<ProductYoumiam> recipeProducts : response.getCart()) {
                    // For an ingredient with products [A not sold here, B in store and in stock,
                    // C], only B is added, with its value as the quantity, and C is skipped. If no
                    // product fits, the ingredient adds nothing.
                    for (ProductYoumiam productYoumiam : recipeProducts) {
                        Product product = shelvesManager.getProduct(productYoumiam.getCug());
                        if (product != null && product.isAvailableInStore() && !shelvesManager.isStockout(product)) {
                            cart.addProduct(product, productYoumiam.getValue());
                            // Each added product code is recorded so the product can later be
                            // shown as a recipe product.
                            youmiamManager.addCugYoumiam(productYoumiam.getCug());
                            break;
                        }
                    }
                }
                // The cart is saved even if no ingredient matched.
                cartManager.saveCart(cart);
                // Coupons are fetched again once the cart content has changed.
                mEcouponingManager.getCoupons(ScreenUtils.isTablet(MainActivity.this));
                // The confirmation shows the recipe of the answer, its picture and name.
                RecipesYoumiam recipe = response.getRecipes() == null || response.getRecipes().isEmpty()
                        ? new RecipesYoumiam() : response.getRecipes().get(0);
                YoumiamConfirmDialogFragment.newInstance(recipe.getPicture(), recipe.getName()).show(getSupportFragmentManager(), TAG);
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "Youmiam cart error", e);
                warnManager.makeToast(MainActivity.this, getString(R.string.error_undefined_error), R.style.error_warm,
                        getResources().getInteger(R.integer.toast_long_duration), null);
            }
        });
    }
}
