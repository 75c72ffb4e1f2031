/*
 * Reads the city or location of the store whose ID matches the shop ID in the user's session,
 * returning an empty string or null when the store or that value is missing.
 */
package com.lanlevio.auchandrive.utils;

import android.location.Location;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.store.Store;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

public class MonetizationUtils {

	public static String getSelectedStoreCity(UserManager userManager, StoreManager storeManager) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.MonetizationUtils", "getSelectedStoreCity",
				new Object[] { userManager, storeManager });

		// The session itself is not null-checked here, only the store and its field.
		Store store = storeManager.getStore(userManager.getUserSession().getShopID());

		if (store != null && store.getCity() != null) {
			return store.getCity();
		}

		return "";
	}

	public static Location getSelectedStoreLocation(UserManager userManager, StoreManager storeManager) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.MonetizationUtils", "getSelectedStoreLocation",
				new Object[] { userManager, storeManager });

		Store store = storeManager.getStore(userManager.getUserSession().getShopID());

		if (store != null && store.getLocation() != null) {
			return store.getLocation();
		}

		// Unlike the city lookup, this method can return null.
		return null;
	}
}
