/*
 * Opens the product detail screen through a broadcast. The static builder packs a product, an
 * optional reviews flag and an optional coupon id into an intent with the action this receiver
 * filters on, and onReceive turns that intent into an added ProductDetailFragment. Before adding
 * the fragment, onReceive injects its fields, dismisses a visible suggestion dialog, closes the
 * drawers, sends a page-view hit and closes the search dropdown on MainActivity. Any exception
 * while handling is caught and logged instead of propagating.
 */
package com.lanlevio.auchandrive.productdetail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.NavigationActionReceiver;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productlist.SuggestFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.provenance.AuchanDriveOriginManager;

import javax.inject.Inject;

public class ProductDetailActionReceiver extends AbstractFragmentActionReceiver {

	protected static final String TAG = ProductDetailActionReceiver.class.getSimpleName();
	/**
	 * Action shared by the intent from openProductDetailIntent and the filter from getFilter; both
	 * must use the same value for the broadcast to reach this receiver.
	 */
	private static final String PRODUCT_DETAIL_BROADCAST = "product.detail.open";
	private static final String KEY_PRODUCT = "key.product";
	private static final String KEY_AVIS_SECTION = "key.avis.section";
	private static final String KEY_COUPON = "key.coupon";

	@Inject
	AuchanDriveOriginManager originManager;
	@Inject
	TrackerManager trackerManager;

	public enum OriginProductDetail {
		PUSH,
	}

	/**
	 * Crée l'intent pour ouvrir le fragment du detail produit, le produit est
	 * un parcelable
	 */
	public static final Intent openProductDetailIntent(Product product, Boolean openAvisSection, String couponId) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver",
				"openProductDetailIntent", new Object[]{product, openAvisSection, couponId});
		Intent intent = new Intent(PRODUCT_DETAIL_BROADCAST);
		intent.putExtra(KEY_PRODUCT, product);
		// A null Boolean counts as false. The extra is written only when true, because onReceive
		// tests its presence with hasExtra and never reads its value.
		if (openAvisSection != null && openAvisSection) {
			intent.putExtra(KEY_AVIS_SECTION, true);
		}
		// A null or empty coupon id leaves the extra out, and onReceive then passes an empty
		// string to the fragment.
		if (couponId != null && !couponId.isEmpty()) {
			intent.putExtra(KEY_COUPON, couponId);
		}
		return intent;
	}

	@Override
	public IntentFilter getFilter() {
		Meldelio.evaluateEvent(this, "getFilter", null);
		return new IntentFilter(PRODUCT_DETAIL_BROADCAST);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
		// Injection runs on every broadcast, and it must run before trackerManager is used below.
		DIManagerAuchanDrive.getAppComponent().inject(this);
		try {
			// on ferme le SuggestFragment si ouvert
			Fragment fragment = fragmentManager.findFragmentByTag("ProductListDialog");
			if (fragment != null && fragment.isVisible()) {
				((SuggestFragment) fragment).dismiss();
			}
			// Without the product extra nothing is shown: the case is logged and the method
			// returns early.
			if (!intent.hasExtra(KEY_PRODUCT)) {
				Logger.wtf(TAG, "Missing product for details.");
				return;
			}
			Product product = intent.getParcelableExtra(KEY_PRODUCT);
			if (product != null) {
				activity.sendBroadcast(NavigationActionReceiver.closeDrawers());

				// on envoi le tracker
				trackerManager.sendTrackPageView("/fiche produit/" + trackerManager.getLastScreenName(),
						new TrackerDimension(1, "DetailProduit"));

				//:TODO a verifier si on peut virer ??
				if (activity instanceof MainActivity) {
					((MainActivity) activity).closeSearchDropdown();
				}

				// The first two entries come from ANIM_SLIDE_BOTTOM and the last two from
				// ANIM_FADE.
				final int[] animations = new int[]{ANIM_SLIDE_BOTTOM[0], ANIM_SLIDE_BOTTOM[1], ANIM_FADE[2],
						ANIM_FADE[3]};
				// On ajoute le fragment du detail produit
				addFragment(
						ProductDetailFragment.newInstance(product, intent.hasExtra(KEY_AVIS_SECTION),
								intent.hasExtra(KEY_COUPON) ? intent.getStringExtra(KEY_COUPON) : ""),
						R.id.home_container, animations, "ProductDetailFragment");
			} else {
				// This is thrown only to reach the catch below, so a null product is logged and
				// nothing is displayed.
				throw new IllegalStateException("Product null to display his details");
			}
		} catch (Exception e) {
			// Every failure ends here and is only logged, including a failed cast of the tagged
			// dialog to SuggestFragment.
			Logger.wtf(TAG, e.getMessage(), e);
		}
	}
}
