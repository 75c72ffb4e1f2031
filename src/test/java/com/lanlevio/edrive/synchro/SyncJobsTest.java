/*
 * Drives the two sync jobs end to end under Robolectric and checks what they leave in the app's
 * managers. DataSync.run and UserSync.run each start the service, wait for the broadcast that ends
 * it and return that broadcast. Each test first checks the broadcast's action, then reads results
 * from the AppComponent and the data-manager component. shelvesManager gets a ShelvesManager by
 * injecting a fresh ShelvesFragment and reading its injected field, the same way the screen gets
 * it. The user sync test signs in first, so that the sync runs for a signed-in account.
 */
package com.lanlevio.edrive.synchro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanlevio.auchandrive.di.AppComponent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.di.Injected;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.SignIn;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

/**
 * The two syncs as LoadingFragment runs them through SyncService: the data sync installs the
 * newer store database the patch server offers for the chosen shop, and the user sync brings
 * alice's stock-outs, cart, discounts, lists, orders and usual products.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    @Test
    public void theDataSyncAppliesTheNewerStoreDatabaseWithItsPrices() throws Exception {
        // The argument picks shop 101; the returned intent is the broadcast that ended the sync.
        Intent end = DataSync.run("101");

        assertEquals(DataSyncServiceReceiver.ACTION_DATA_SYNC_ENDED, end.getAction());
        AppComponent app = DIManagerAuchanDrive.getAppComponent();
        // The installed store database must be the file named for shop 101, showing that the
        // downloaded base replaced the shipped one.
        assertTrue(app.getDatabaseManager().getFileWithChecking("summary_mag.txt", true)
                .endsWith("base_magasin_ad_concat_101_0000001061.db"));
        ShelvesManager shelves = shelvesManager();
        // Apples went from 2.49 to 2.29 in this shop; milk kept its price.
        assertEquals(2.29f, shelves.getProduct("100101").getPrice(), 1e-4f);
        assertEquals(3.29f, shelves.getProduct("100201").getPrice(), 1e-4f);
        assertEquals(0.95f, shelves.getProduct("100301").getPrice(), 1e-4f);
    }

    @Test
    public void theUserSyncBringsTheAccountData() throws Exception {
        // The user sync works on the signed-in account, so the sign-in must come before
        // UserSync.run.
        SignIn.asAlice();

        Intent end = UserSync.run();

        assertEquals(UserSyncServiceReceiver.ACTION_USER_SYNC_ENDED, end.getAction());
        AppComponent app = DIManagerAuchanDrive.getAppComponent();
        // Cart lines are collapsed into a map from product identifier to quantity, so the
        // comparison ignores the order of the cart content; if an identifier appeared twice, only
        // its last quantity would be kept.
        Map<String, Integer> cart = new HashMap<>();
        for (CartElement element : app.getCartManager().getCart().getContent()) {
            cart.put(element.getProduct().getIdentifier(), element.getQuantity());
        }
        Map<String, Integer> expected = new HashMap<>();
        expected.put("100301", 2);
        expected.put("100602", 1);
        assertEquals(expected, cart);
        // After the sync the mini-basket discount must be offered and no discount error flagged.
        assertTrue(app.getCartManager().isMiniBasketDiscountAvailable());
        assertFalse(app.getCartManager().hasDiscountError());
        // Product 100402 must be marked as a stock-out by the synced account data.
        assertTrue(shelvesManager().isStockout(shelvesManager().getProduct("100402")));
        // Lists and orders are read through the data-manager component, not the app component.
        assertEquals(2, DIManagerDataManager.getComponent().getListsManager().getLists().size());
        assertEquals(3, DIManagerDataManager.getComponent().getOrdersManager().getOrders().size());
        assertEquals(5, app.getTopCartManager().getNbProductsOfTopCart());
    }

    /**
     * Each call builds and injects a new fragment only to read its ShelvesManager field.
     */
    private static ShelvesManager shelvesManager() {
        ShelvesFragment fragment = new ShelvesFragment();
        DIManagerAuchanDrive.getAppComponent().inject(fragment);
        return Injected.field(fragment, ShelvesManager.class);
    }
}
