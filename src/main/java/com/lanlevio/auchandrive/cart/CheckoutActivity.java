/*
 * Runs the checkout web flow inside a WebView. onCreate posts the user's session values to the
 * configured checkout page. The WebViewClient's onPageFinished passes the trailing anchor of each
 * loaded URL to handleAncreActions, which drives navigation, analytics page views, back-key
 * locking, cart clearing and purchase tracking. Back handling is shared through the lockBackButton
 * flag that setBackButtonEnable sets. On a confirmation anchor the cart is copied into mLocalCart
 * before cartManager.clean, then the orders are refetched so getLastOrderId can pick the newest
 * order for tracking. EventBus registration spans onResume to onPause, so a RefreshTokenEvent
 * reaches the activity only while it is resumed.
 */
package com.lanlevio.auchandrive.cart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad4screen.sdk.A4S;
import com.lanlevio.auchandrive.base.BaseActivity;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.events.RefreshOrdersEvent;
import com.lanlevio.auchandrive.login.LoginActivity;
import com.lanlevio.auchandrive.main.ActionReceiver.ChangeDriveActionReceiver;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.monetisation.MonetizationManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.util.EncodingUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the checkout WebView and reacts to the anchors its pages load; injected managers supply
 * session data, cart, orders and trackers.
 */
public class CheckoutActivity extends BaseActivity {

    public static final String GO_TO_HOME = "go_to_home";

    @BindView(R.id.checkout_webview) WebView webView;

    @Inject AuchanDriveConfig config;
    @Inject UserManager userManager;
    @Inject OrdersManager ordersManager;
    @Inject TrackerManager trackerManager;
    @Inject MonetizationManager monetizationManager;
    @Inject CartManager cartManager;
    @Inject T2SellTrackerManager t2SellTrackerManager;
    @Inject EcouponingManager mEcouponingManager;

    private static final String TAG = CheckoutActivity.class.getName();
    private static final long TIMEOUT = 45000;      // timeout in milliseconds

    /**
     * Snapshot of the cart taken on the first #confirm, before cartManager.clean empties it, so
     * monetization and post-buy tracking still see the purchased items; null until then.
     */
    private Cart mLocalCart;

    /**
     * Guards the monetization and post-buy tracking so they run at most once per activity
     * instance, even if #confirm loads again; onCreate resets it to false.
     */
    boolean alreadyConfirmed = false;
    /**
     * Guards the cart snapshot separately, so a second #confirm does not overwrite mLocalCart with
     * the already cleaned cart.
     */
    boolean isAlreadyConfirmed = false;

    @BindView(R.id.loading_view) View loadingView;
    private TextView loadingText;

    /**
     * When true, onBackPressed and onKeyDown both swallow the back key; only setBackButtonEnable
     * changes it.
     */
    private boolean lockBackButton = false;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before any injected manager or config is used below.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setContentView(R.layout.activity_checkout);

        // Binding has to follow setContentView because the bound views come from that layout.
        ButterKnife.bind(this);

        // The overlay stays up until the first page finishes loading; its text starts as the
        // discount-check message and onPageFinished later swaps it for the generic loading text.
        loadingView.setVisibility(View.VISIBLE);
        loadingText = (TextView) loadingView.findViewById(R.id.loading_view_text);
        loadingText.setText(getString(R.string.cart_remise_check));

        trackerManager.sendTrackPageView("/checkout");

        /* Enable cookies */
        CookieSyncManager.createInstance(this);
        // Cookies are accepted, and the sync manager is created before it is used, so the session
        // cookies set by the checkout pages are kept across page loads.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();

        mEcouponingManager.getCoupons(ScreenUtils.isTablet(this));

        getSupportActionBar().hide();

        webView.requestFocusFromTouch();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CheckoutActivity.this);
                String message = "Erreur de sécurité";

                // Maps the primary SSL error to a French message; any other code keeps the generic
                // default text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID:
                        message = "Le certificat n'est pas encore valide.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "Le certificat a expiré.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "Le nom d'hôte du certificat ne correspond pas.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "Le certificat n'est pas approuvée.";
                        break;
                    default:
                        break;
                }

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                // The dialog offers only a cancel button, and dismissing it through the cancel
                // listener also cancels, so both ways out of the dialog end in handler.cancel()
                // and the load is not continued.
                builder.setNegativeButton("annuler", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.proceed("", "");
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                Logger.i(TAG, "URL loaded : " + url);

                // Hides the overlay only on the first finished load, and resets its text to the
                // generic loading string.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                    loadingText.setText(getString(R.string.loading_view_chargement));
                }

                super.onPageFinished(view, url);

                Log.e("T2Sell", "url : " + url);

                // Takes the anchor from the last '#', so for ".../finalisationDeCommande#page4"
                // the anchor is "#page4", and that branch decides the back lock. A URL with no '#'
                // locks back only when it contains "finalisationDeCommande".
                int index = url.lastIndexOf("#");

                if (index != -1) {
                    String anchor = url.substring(index);
                    handleAncreActions(anchor);
                } else {
                    setBackButtonEnable(!url.contains("finalisationDeCommande"));
                }
            }
        });

        // Clearing the cache before loading makes the checkout pages come from the server rather
        // than from earlier cached copies.
        webView.clearCache(true);

        String checkoutUrl = config.getPAGE_CHECKOUT();

        String deviceType = "SMARTPHONE";
        if (ScreenUtils.isTablet(this)) {
            deviceType = "TABLET";
        }

        String userId = userManager.getUserSession().getID();
        String token = userManager.getUserSession().getToken();
        int driveId = userManager.getUserSession().getShopID();
        String versionOS = Build.VERSION.RELEASE;
        String androidCId = trackerManager.getTrackerCId();

        alreadyConfirmed = false;

        // Sends the session values as a form-style body encoded as UTF-8 bytes, for example
        // "userId=…&token=…&shopId=12&OS=android&versionOS=…&deviceType=TABLET&cid=…", rather than
        // as URL parameters.
        webView.postUrl(checkoutUrl,
            EncodingUtils.getBytes("userId=" + userId + "&token=" + token + "&shopId=" + driveId + "&OS=android&versionOS=" + versionOS + "&deviceType=" + deviceType + "&cid=" + androidCId, "utf-8"));

        t2SellTrackerManager.trackStartBuy();
        // Back starts enabled; anchors and later page URLs change it as the flow advances.
        setBackButtonEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getA4S().startActivity(this);
        // Registration here is paired with the unregister in onPause, so the subscriber is
        // registered once per resume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent pIntent) {
        // Replace the current intent and forward it to A4S.
        setIntent(pIntent);
        getA4S().setIntent(pIntent);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        getA4S().stopActivity(this);
        super.onPause();
    }

    /**
     * Builds the URL by treating PAGE_CHECKOUT as a format string whose six placeholders take, in
     * order, user id, token, shop id, OS release, device type and tracker cid.
     */
    private String getCheckoutUrl() {
        String userId = userManager.getUserSession().getID();
        String token = userManager.getUserSession().getToken();
        int driveId = userManager.getUserSession().getShopID();

        String deviceType = "SMARTPHONE";
        if (ScreenUtils.isTablet(this)) {
            deviceType = "TABLET";
        }

        return String.format(config.getPAGE_CHECKOUT(), userId, token, driveId, Build.VERSION.RELEASE, deviceType, trackerManager.getTrackerCId());
    }

    /**
     * Dispatches on the anchor. #retour, #confirm and #confirmCmde match ignoring case, #home and
     * the #pageN anchors match exactly, and the parameterized anchors further down match by
     * contains. Because each check is an equality test, "#confirmCmde" never falls into the
     * #confirm branch.
     */
    private void handleAncreActions(String hashTag) {

        Log.e("T2Sell-ancre", hashTag);

        if ("#retour".equalsIgnoreCase(hashTag)) {

            // Finishes this screen, then asks the main activity by broadcast to close the cart
            // drawer and go home; #home also sends the main-activity-launched action.
            finish();

            sendBroadcast(new Intent(MainActivity.CLOSE_CART_DRAWER));
            sendBroadcast(new Intent(MainActivity.GO_TO_HOME));
        } else if ("#home".equals(hashTag)) {

            finish();
            sendBroadcast(new Intent(MainActivity.CLOSE_CART_DRAWER));
            sendBroadcast(new Intent(MainActivity.GO_TO_HOME));
            sendBroadcast(new Intent(BroadcastAction.ACTION_MAIN_ACTIVITY_LAUNCHED));

        } else if ("#page1".equals(hashTag)) {
            //Panier
            trackerManager.sendTrackPageView("/checkout/panier", new TrackerDimension(1, "Tunnel"), new TrackerDimension(6, "tunnel"), new TrackerDimension(7, "panier"), new TrackerDimension(8, "panier"), new TrackerDimension(9, "tunnel|panier|panier"));
            // Cart and slot pages keep back enabled.
            setBackButtonEnable(true);
        } else if ("#page2".equals(hashTag)) {
            //Créneau horaire
            trackerManager.sendTrackPageView("/checkout/slot", new TrackerDimension(1, "Tunnel"), new TrackerDimension(6, "tunnel"), new TrackerDimension(7, "slot"), new TrackerDimension(8, "slot"), new TrackerDimension(9, "tunnel|slot|slot"));
            setBackButtonEnable(true);
        } else if ("#page3".equals(hashTag)) {
            //Moyen de paiement : au retrait
            trackerManager.sendTrackPageView("/checkout/paiementauretrait", new TrackerDimension(1, "Tunnel"), new TrackerDimension(6, "tunnel"), new TrackerDimension(7, "paiement"), new TrackerDimension(8, "paiement au retrait"), new TrackerDimension(9, "tunnel|paiement|paiement au retrait"));
            setBackButtonEnable(true);
        } else if ("#page4".equals(hashTag)) {
            //Moyen de paiement : en ligne
            trackerManager.sendTrackPageView("/checkout/paiementenligne", new TrackerDimension(1, "Tunnel"), new TrackerDimension(6, "tunnel"), new TrackerDimension(7, "paiement"), new TrackerDimension(8, "paiement en ligne"), new TrackerDimension(9, "tunnel|paiement|paiement en ligne"));
            // Online payment (#page4) and #page5 lock back until a later anchor or a URL outside
            // the final step enables it again.
            setBackButtonEnable(false);
        } else if ("#page5".equals(hashTag)) {
            setBackButtonEnable(false);
        } else if ("#confirm".equalsIgnoreCase(hashTag)) {

            // Keep a copy of the cart before it is cleaned
            if (!isAlreadyConfirmed) {

                // Copies the live cart into a fresh CartImpl so the snapshot survives the clean
                // call below.
                mLocalCart = new CartImpl();
                mLocalCart.setCart(cartManager.getCart());

                isAlreadyConfirmed = true;
            }
            trackerManager.sendTrackPageView("/checkout/confirmation", new TrackerDimension(1, "Tunnel"), new TrackerDimension(6, "tunnel"), new TrackerDimension(7, "confirmation code"), new TrackerDimension(8, "confirmation code"), new TrackerDimension(9, "tunnel|confirmation code|confirmation code"));
            // Clears the cart and then refreshes orders. If clean fails, its onError logs the
            // error and calls onSuccess(null), so the orders refresh and the tracking still
            // happen.
            cartManager.clean(new Callback<Void>() {

                @Override
                public void onSuccess(Void result) {
                    ordersManager.getOrdersAction(new Callback<Void>() {

                        @Override
                        public void onSuccess(Void result) {
                            // RefreshOrdersEvent is posted whether or not the orders refresh
                            // succeeds, so listeners always reload their order lists.
                            EventBus.getDefault().post(new RefreshOrdersEvent());

                            if (!alreadyConfirmed) {
                                alreadyConfirmed = true;

                                // Runs inside the refresh callback, so getLastOrderId reads the
                                // list the refresh has just loaded.
                                String id = getLastOrderId();

                                // Send monetization
                                monetizationManager.trackBuyMonetisation(mLocalCart, id);

                                // Send T2Sell
                                t2SellTrackerManager.trackPostBuy(mLocalCart, id);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            EventBus.getDefault().post(new RefreshOrdersEvent());
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    Logger.e(TAG, e.getMessage(), e);

                    onSuccess(null);
                }
            });
            // Issued right after the clean request, without waiting for any of its callbacks.
            mEcouponingManager.emptyBasket(ScreenUtils.isTablet(this));
        } else if ("#confirmCmde".equalsIgnoreCase(hashTag)) {
            //Commande en cours
            cartManager.clean(new Callback<Void>() {

                @Override
                public void onSuccess(Void result) {
                    // Same clean-then-refresh sequence as #confirm, but with no tracking. The
                    // screen finishes and returns home only when the refresh succeeds; on a
                    // refresh error it only posts the event and stays open.
                    ordersManager.getOrdersAction(new Callback<Void>() {

                        @Override
                        public void onSuccess(Void result) {
                            EventBus.getDefault().post(new RefreshOrdersEvent());

                            finish();

                            sendBroadcast(new Intent(MainActivity.CLOSE_CART_DRAWER));
                            sendBroadcast(new Intent(MainActivity.GO_TO_HOME));
                        }

                        @Override
                        public void onError(Exception e) {
                            EventBus.getDefault().post(new RefreshOrdersEvent());
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    Logger.e(TAG, e.getMessage(), e);

                    // A failed clean still goes on to refresh the orders.
                    onSuccess(null);
                }

            });
        } else if (hashTag.contains("#SELECT_DRIVE")) {

            // Asks the app by broadcast to change the current drive.
            sendBroadcast(ChangeDriveActionReceiver.changeDriveIntent());

        } else if (hashTag.contains("#goToDrive")) {
            try {
                // Strips the prefix and parses the rest as a URI query. For example,
                // "#goToDrive?latitude=48.8&longitude=2.3&address=X" gives three pairs. Any
                // missing parameter keeps its default, 0.0 or an empty string.
                List<NameValuePair> params = URLEncodedUtils.parse(new URI(hashTag.replace("#goToDrive", "")), "UTF-8");
                Double latitude = 0.0;
                Double longitude = 0.0;
                String legend = "";
                for (NameValuePair param : params) {
                    if (param.getName().equals("latitude")) {
                        latitude = Double.parseDouble(param.getValue());
                    } else if (param.getName().equals("longitude")) {
                        longitude = Double.parseDouble(param.getValue());
                    } else if (param.getName().equals("address")) {
                        legend = param.getValue();
                    }
                }

                // Builds, for the example above, "geo:48.8,2.3?q=48.8,2.3(X)", which places a
                // labelled pin at those coordinates.
                Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + legend + ")"));
                try {
                    startActivity(navigation);
                } catch (Exception e) {
                    // If no app handles the geo intent, the start fails and a toast explains that
                    // no navigation app is available.
                    Toast.makeText(this, getString(R.string.checkout_no_navigation_apps_available), Toast.LENGTH_LONG).show();
                }
            } catch (URISyntaxException e) {
                // A malformed anchor only prints the stack trace; nothing is shown to the user.
                e.printStackTrace();
            }
        } else if (hashTag.contains("#addToCalendar")) {
            try {
                // Same parsing pattern as #goToDrive. begin and end are read as longs and passed
                // as the event's begin and end times; each one stays 0 if it is absent.
                List<NameValuePair> params = URLEncodedUtils.parse(new URI(hashTag.replace("#addToCalendar", "")), "UTF-8");
                String title = "";
                String location = "";
                String notes = "";
                Long begin = 0L;
                Long end = 0L;
                for (NameValuePair param : params) {
                    if (param.getName().equals("title")) {
                        title = param.getValue();
                    } else if (param.getName().equals("location")) {
                        location = param.getValue();
                    } else if (param.getName().equals("notes")) {
                        notes = param.getValue();
                    } else if (param.getName().equals("begin")) {
                        begin = Long.parseLong(param.getValue());
                    } else if (param.getName().equals("end")) {
                        end = Long.parseLong(param.getValue());
                    }
                }

                Intent intent = new Intent(Intent.ACTION_INSERT);
                // The event item type routes the insert intent to a calendar app's new-event
                // screen.
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.Events.TITLE, title);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                intent.putExtra(CalendarContract.Events.DESCRIPTION, notes);
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // If no calendar app takes the intent, a toast reports it instead.
                    Toast.makeText(this, getString(R.string.checkout_no_agenda_apps_available), Toast.LENGTH_LONG).show();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void setBackButtonEnable(boolean pEnable) {
        // Stores the inverse, so passing true clears the lock.
        lockBackButton = !pEnable;
    }

    @Subscribe
    public void onEvent(AuthRequest.RefreshTokenEvent pEvent) {
        // An expired session clears the stored token, opens the login screen and finishes
        // checkout, so checkout does not continue with the old token.
        userManager.getUserSession().setToken("");

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (lockBackButton) return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Returning true consumes the back key while it is locked; other keys, and back when
        // unlocked, go to the default handling.
        if ((pKeyCode == KeyEvent.KEYCODE_BACK) && lockBackButton) {
            return lockBackButton;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    public A4S getA4S() {
        return A4S.get(this);
    }

    /**
     * Sorts the fetched orders by date in ascending order, with undated orders first, and returns
     * the identifier of the last one, which is the latest dated order. An empty list returns "".
     * For example, A(no date), B(d2) and C(d1) with d1 before d2 sort to A, C, B, and B's
     * identifier is returned.
     */
    private String getLastOrderId() {
        String id = "";
        List<Order> orders = ordersManager.getOrders();

        if (!orders.isEmpty()) {
            // Collections.sort reorders the list that getOrders returned, in place.
            Collections.sort(orders, new Comparator<Order>() {

                @Override
                public int compare(Order first, Order second) {

                    // Orders with a null date sort before any dated order.
                    if (first.getDate() != null && second.getDate() != null) {
                        return first.getDate().compareTo(second.getDate());
                    } else if (first.getDate() == null && second.getDate() == null) {
                        return 0;
                    } else {
                        // Exactly one date is null here, and the null side sorts before the dated
                        // side.
                        return first.getDate() == null ? -1 : 1;
                    }
                }
            });

            Order lastOrder = orders.get(orders.size() - 1);
            id = lastOrder.getIdentifier();
        }

        return id;
    }
}
