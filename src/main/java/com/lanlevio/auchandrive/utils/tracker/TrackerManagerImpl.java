/*
 * Reports app activity to two analytics services: a Google Analytics Tracker for screen views,
 * events and campaign hits, and the A4S SDK for carts, purchases, launches and views. Managers
 * injected in the constructor supply the session, store, orders and cart data that fill custom
 * dimensions and device info. A receiver registered at construction turns each ACTION_PANIER
 * broadcast into a cart-amount report. State shared across calls is the tracker's screen name, the
 * last name given to sendTrackPageView, and the last cart-amount band sent to A4S, which purchase
 * and cancel reset.
 */
package com.lanlevio.auchandrive.utils.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.analytics.Item;
import com.ad4screen.sdk.analytics.Purchase;
import com.meldelio.Meldelio;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.NetworkUtils;

import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import javax.inject.Inject;

public class TrackerManagerImpl implements TrackerManager {

	private final static String TAG = "TrackerManager";

	private final Tracker tracker;

	@Inject
	CartManager cartManager;

	@Inject
	OrdersManager ordersManager;

	@Inject
	UserManager userManager;

	@Inject
	AuchanDriveOriginManager originManager;

	@Inject
	StoreManager storeManager;

	/**
	 * Last name given to sendTrackPageView; null until the first page view.
	 */
	private String lastScreenName;

	/**
	 * Id of the last cart-amount band event sent to A4S, or 0 after a reset.
	 * trackCartAmountChangeEvent uses it to avoid sending the same band twice in a row.
	 */
	private long lastA4SCartAmountEvent = 0;

	private final Context context;

	/**
	 * Set only by setIsVoiceAction; nothing in this class sets it back to false.
	 */
	private boolean isVoice = false;

	/**
	 * On each ACTION_PANIER broadcast, reads the current cart total and passes it to
	 * trackCartAmountChangeEvent, so cart changes reach A4S without callers reporting them.
	 */
	private BroadcastReceiver mCartReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
			Cart cart = cartManager.getCart();
			trackCartAmountChangeEvent(cart.getTotalPrice());
		}
	};

	public TrackerManagerImpl(final Context context) {

		// Injection runs first because the receiver registered below and every tracking method
		// read the injected managers.
		DIManagerAuchanDrive.getAppComponent().inject(this);
		this.context = context;
		this.tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0");

		// Makes this tracker report uncaught exceptions to Google Analytics.
		this.tracker.enableExceptionReporting(true);

		context.registerReceiver(mCartReceiver, new IntentFilter(BroadcastAction.ACTION_PANIER));
	}

	@Override
	public String getTrackerCId() {
Meldelio.evaluateEvent(this, "getTrackerCId", null);
		// "&cid" is the Google Analytics client id field, so this returns the id stamped on this
		// tracker's hits.
		return tracker.get("&cid");
	}

	@Override
	public void sendTrackPageView(final String screenName, final TrackerDimension ... metaDatas) {
Meldelio.evaluateEvent(this, "sendTrackPageView", new Object[]{screenName, metaDatas});
		//GOOGLE ANALYTICS
		this.lastScreenName = screenName;

		Log.d(TAG, "sendTrackPageView: "+lastScreenName);

		// Passes the screen name to the origin manager before the hit is built.
		originManager.updateCurrentScreenName(lastScreenName);

		// The tracker keeps this screen name for later hits, including sendTrackEvent events,
		// until another page view or campaign hit replaces it.
		tracker.setScreenName(screenName);
		HitBuilders.AppViewBuilder viewBuilder = new HitBuilders.AppViewBuilder();

		// Dimension 2 gets a tablet or smartphone label, depending on the device type read from
		// the resources.
		DeviceEnum de = DeviceEnum.fromResource(context.getResources());
		if (DeviceEnum.tablet.equals(de)){
			viewBuilder.setCustomDimension(2, "Application Android Tablette");
		} else {
			viewBuilder.setCustomDimension(2, "Application Android Smartphone");
		}

		// For a logged-in user, dimension 3 becomes "store name|shop id", dimension 10 reflects
		// whether any order exists and dimension 12 is the user id. Otherwise 3 and 10 get fixed
		// "not specified" texts and 12 stays unset.
		if (userManager.getUserSession().isLogged()){
			int shopID = userManager.getUserSession().getShopID();
			viewBuilder.setCustomDimension(3, storeManager.getStore(shopID).getName() + "|" + userManager.getUserSession().getShopID());


			// A null order list counts as no orders, so the user is labelled "Nouveau".
			if (ordersManager.getOrders() != null && ordersManager.getOrders().size() >=1) {
				viewBuilder.setCustomDimension(10,"Client existant" );
			} else {
				viewBuilder.setCustomDimension(10, "Nouveau");
			}

			viewBuilder.setCustomDimension(12, userManager.getUserSession().getID());

		} else {
			viewBuilder.setCustomDimension(3, "non spécifié");
			viewBuilder.setCustomDimension(10,"Non spécifié" );
		}

		// Caller dimensions are applied after the built-in ones, so a caller passing index 2, 3,
		// 10 or 12 replaces that value. Indices 40 and 15 are set afterwards, so callers cannot
		// override them.
		for (final TrackerDimension meta : metaDatas) {
			viewBuilder.setCustomDimension(meta.key, meta.value);
		}

		// Dimension 40 carries the session rank only when the rank is non-null and non-empty;
		// otherwise dimension 40 is sent only if a caller supplied it.
		if (userManager.getUserSession() != null
				&& userManager.getUserSession().getRank() != null
				&& !userManager.getUserSession().getRank().isEmpty()){

			viewBuilder.setCustomDimension(40, userManager.getUserSession().getRank());
		}

		// Every page view and event ends with dimension 15 set to "1" if NetworkUtils reports a
		// connection and "0" if not.
		TrackerDimension networkStatusDimension = getNetworkStatusDimension();
		viewBuilder.setCustomDimension(networkStatusDimension.key, networkStatusDimension.value);

		tracker.send(viewBuilder.build());
	}

	@Override
	public void sendTrackEvent(final String category, final String action, final TrackerDimension... metaDatas){
Meldelio.evaluateEvent(this, "sendTrackEvent", new Object[]{category, action, metaDatas});
		// Follows the dimension order of sendTrackPageView but leaves out the device, store, order
		// and user dimensions: caller dimensions first, then rank as 40, then network status as
		// 15.
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);

		for (final TrackerDimension meta : metaDatas) {
			builder.setCustomDimension(meta.key, meta.value);
		}

		if (userManager.getUserSession() != null
				&& userManager.getUserSession().getRank() != null
				&& !userManager.getUserSession().getRank().isEmpty()){

			builder.setCustomDimension(40, userManager.getUserSession().getRank());
		}

		TrackerDimension networkStatusDimension = getNetworkStatusDimension();
		builder.setCustomDimension(networkStatusDimension.key, networkStatusDimension.value);

		tracker.send(builder.build());
	}

	/**
	 * Once set, the flag stays true for the life of this instance.
	 */
	public void setIsVoiceAction () {
Meldelio.evaluateEvent(this, "setIsVoiceAction", null);
		this.isVoice = true;
	}

	public boolean isVoice () {
Meldelio.evaluateEvent(this, "isVoice", null);
		return isVoice;
	}

	@Override
	public void sendTrackEvent(final String category, final String action, final String label, final TrackerDimension... metaDatas) {
Meldelio.evaluateEvent(this, "sendTrackEvent", new Object[]{category, action, label, metaDatas});
		// Same as the two-argument event with a label added; dimensions go on in the same order.
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action)
				.setLabel(label);

		for (final TrackerDimension meta : metaDatas) {
			builder.setCustomDimension(meta.key, meta.value);
		}

		if (userManager.getUserSession() != null
				&& userManager.getUserSession().getRank() != null
				&& !userManager.getUserSession().getRank().isEmpty()){

			builder.setCustomDimension(40, userManager.getUserSession().getRank());
		}

		TrackerDimension networkStatusDimension = getNetworkStatusDimension();
		builder.setCustomDimension(networkStatusDimension.key, networkStatusDimension.value);

		tracker.send(builder.build());
	}

	@Override
	public void sendTrackEvent(final String category, final String action, final String label, final long value, final TrackerDimension ... metaDatas) {
Meldelio.evaluateEvent(this, "sendTrackEvent", new Object[]{category, action, label, new Long(value), metaDatas});
		// Adds both the label and the numeric value to the event; the dimension steps match the
		// other overloads.
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action)
				.setLabel(label)
				.setValue(value);


		for (final TrackerDimension meta : metaDatas) {
			builder.setCustomDimension(meta.key, meta.value);
		}

		if (userManager.getUserSession() != null
				&& userManager.getUserSession().getRank() != null
				&& !userManager.getUserSession().getRank().isEmpty()){

			builder.setCustomDimension(40, userManager.getUserSession().getRank());
		}

		TrackerDimension networkStatusDimension = getNetworkStatusDimension();
		builder.setCustomDimension(networkStatusDimension.key, networkStatusDimension.value);

		tracker.send(builder.build());
	}

	private TrackerDimension getNetworkStatusDimension () {
Meldelio.evaluateEvent(this, "getNetworkStatusDimension", null);
		// For example, with no connection this returns index 15 with value "0".
		return new TrackerDimension(15, NetworkUtils.isConnected(context) ? "1" : "0");
	}

	@Override
	public String getLastScreenName() {
Meldelio.evaluateEvent(this, "getLastScreenName", null);
		return lastScreenName;
	}


	@Override
	public void trackPurchaseEvent(Cart cart) {
Meldelio.evaluateEvent(this, "trackPurchaseEvent", new Object[]{cart});
		// Builds one A4S Item per cart element, in cart order, from the product's id, name,
		// category, price and quantity, all in "EUR". The array is sized from the content list
		// before the loop fills it.
		Item[] items = new Item[cart.getContent().size()];
		int i = 0;
		for (CartElement element: cart.getContent()) {

			items[i] = new Item(element.getProduct().getIdentifier(), element.getProduct().getName(), element.getProduct().getCategoryIdentifier(), "EUR", element.getProduct().getPrice(), element.getQuantity());
			i++;
		}

		// The purchase is sent with an empty id string and the cart total.
		Purchase purchase = new Purchase("", "EUR", cart.getTotalPrice(), items);

		A4S.get(context).trackPurchase(purchase);

		// Clearing the band lets the next cart report a band again, even the same band as before
		// the purchase.
		this.lastA4SCartAmountEvent = 0;

	}

	@Override
	public void trackAddToCartEvent(Product product, int quantity) {
Meldelio.evaluateEvent(this, "trackAddToCartEvent", new Object[]{product, new Integer(quantity)});
		// Sends a one-item A4S cart holding the product and the added quantity, with an empty cart
		// id.
		Item item = new Item(product.getIdentifier(), product.getName(), product.getCategoryIdentifier(), "EUR", product.getPrice(), quantity);

		com.ad4screen.sdk.analytics.Cart cart = new com.ad4screen.sdk.analytics.Cart("", item);

		A4S.get(context).trackAddToCart(cart);
	}

	@Override
	public void trackCartCancelEvent() {
Meldelio.evaluateEvent(this, "trackCartCancelEvent", null);
		// Sends A4S event 1001 with an empty label, then clears the stored band so the same band
		// can be reported again.
		A4S.get(context).trackEvent(1001, "");
		this.lastA4SCartAmountEvent = 0;
	}

	/**
	 * Sends a band event for the amount, then always sends event 1010 with the raw amount. Bands
	 * are half-open: [50,60) gives 1007, [70,80) 1002, [80,90) 1003, [90,100) 1004, [100,110) 1005
	 * and [110,120) 1006. Any other amount gives 0, and no band event is sent. Example: 85 sends
	 * 1003; 88 is also 1003 and is skipped; 65 gives 0, so nothing is sent and 1003 stays stored;
	 * 85 again is still skipped. Event 1010 carries "85.0".
	 */
	public void trackCartAmountChangeEvent(double amount){
Meldelio.evaluateEvent(this, "trackCartAmountChangeEvent", new Object[]{new Double(amount)});
		long variable = 0;
		String label = "";

		if (amount >= 50 && amount < 60) {
			variable = 1007;
			label = "Montant entre 50 et 59.99";
		}

		if (amount >= 70 && amount < 80) {
			variable = 1002;
			label = "Montant entre 70 et 79.99";
		}
		if (amount >= 80 && amount < 90) {
			variable = 1003;
			label = "Montant entre 80 et 89.99";
		}
		if (amount >= 90 && amount < 100) {
			variable = 1004;
			label = "Montant entre 90 et 99.99";
		}
		if (amount >= 100 && amount < 110) {
			variable = 1005;
			label = "Montant entre 100 et 109.99";
		}
		if (amount >= 110 && amount < 120) {
			variable = 1006;
			label = "Montant entre 110 et 119.99";
		}

		// Because 0 is never stored, amounts outside every band leave the last band in place.
		if (variable != 0 && variable != this.lastA4SCartAmountEvent) {
			A4S.get(context).trackEvent(variable, label);
			this.lastA4SCartAmountEvent = variable;
		}

		A4S.get(context).trackEvent(1010, String.valueOf(amount));

	}

	@Override
	public void trackPageViewEvent(PageView pageView, @Nullable Object value) {
Meldelio.evaluateEvent(this, "trackPageViewEvent", new Object[]{pageView, value});

		// Each page maps to one A4S view name: CATEGORY uses value's string form, PANIER uses
		// "CART", and PROMO uses "PROMO_" plus a category id or "ROOT".
		switch (pageView) {
			case CATEGORY:
				// CATEGORY needs a non-null value, because toString is called on it directly.
				A4S.get(context).setView(value.toString());
				break;
			case PROMO:
				// The enum's name gives the prefix, so this is "PROMO_".
				String prefix = pageView + "_";
				Category category = null;
				// A value that is not a Category is treated like null.
				if (value instanceof  Category)
					category = (Category) value;

				// A missing category, or the ids "0P" and "0", gives "PROMO_ROOT"; any other id,
				// say "12", gives "PROMO_12".
				if (category == null || category.getIdentifier().equals("0P") || category.getIdentifier().equals("0"))
					A4S.get(context).setView(prefix + "ROOT");
				else
					A4S.get(context).setView(prefix+category.getIdentifier());
				break;
			case PANIER:
				A4S.get(context).setView("CART");
				break;
		}

	}

	@Override
	public void trackAppLaunched() {
Meldelio.evaluateEvent(this, "trackAppLaunched", null);
		// Device info is pushed only for a logged-in session; a null or logged-out session sends
		// nothing.
		UserSession session = userManager.getUserSession();

		if (session != null && session.isLogged()) {
			Bundle deviceInfo = new Bundle();
			// Integer.parseInt throws NumberFormatException unless the session id is a decimal
			// integer.
			deviceInfo.putInt("id_client", Integer.parseInt(session.getID()));
			deviceInfo.putString("nom", session.getSurname());
			deviceInfo.putString("prenom", session.getName());
			deviceInfo.putString("civilite", session.getTitle());
			deviceInfo.putString("user_email", session.getLogin());
			deviceInfo.putString("current_drive", String.valueOf(session.getShopID()));
			// The cart total goes through String.valueOf, so a total of 42.5 is sent as "42.5".
			deviceInfo.putString("cart_amount", String.valueOf(cartManager.getCart().getTotalPrice()));
			A4S.get(context).updateDeviceInfo(deviceInfo);

		}
	}

	@Override
	public void trackNotification(Bundle notification) {
Meldelio.evaluateEvent(this, "trackNotification", new Object[]{notification});

		// All three UTM values must be present; if any of them is missing, no hit is sent.
		String source = notification.getString("utm_source");
		String medium = notification.getString("utm_medium");
		String campaign = notification.getString("utm_campaign");

		if (campaign != null && source != null && medium != null){

			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
			// setCampaignParamsFromUrl reads the utm_ values from this query string. For example,
			// campaign "promo", source "push" and medium "app" give
			// "utm_campaign=promo&utm_source=push&utm_medium=app".
			builder.setCampaignParamsFromUrl(String.format("utm_campaign=%s&utm_source=%s&utm_medium=%s", campaign, source, medium));
			// This also replaces the tracker's kept screen name, so later events carry
			// "Push_Appli_Android" until the next page view.
			tracker.setScreenName("Push_Appli_Android");

			tracker.send(builder.build());
		}
	}

	@Override
	public void trackYoumiamTrafic(String source, String campaignScreenName, String recipientId) {
Meldelio.evaluateEvent(this, "trackYoumiamTrafic", new Object[]{source, campaignScreenName, recipientId});

		// Maps its arguments differently from trackNotification: recipientId becomes utm_campaign,
		// source stays utm_source and campaignScreenName becomes utm_medium. All three must be
		// non-null, or no hit is sent.
		if (campaignScreenName != null && source != null && recipientId != null){

			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
			builder.setCampaignParamsFromUrl(String.format("utm_campaign=%s&utm_source=%s&utm_medium=%s", recipientId, source, campaignScreenName));
			tracker.setScreenName("Push_Appli_Android");

			tracker.send(builder.build());
		}

	}

	@Override
	public void trackYoumiamSource(String source, String campaignScreenName, String recipientId) {
// Uses the same campaign mapping and null check as trackYoumiamTrafic, but sends the hit under the
// screen name "Installation".
Meldelio.evaluateEvent(this, "trackYoumiamSource", new Object[]{source, campaignScreenName, recipientId});

		if (campaignScreenName != null && source != null && recipientId != null){

			HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
			builder.setCampaignParamsFromUrl(String.format("utm_campaign=%s&utm_source=%s&utm_medium=%s", recipientId, source, campaignScreenName));
			tracker.setScreenName("Installation");

			tracker.send(builder.build());
		}
	}
}
