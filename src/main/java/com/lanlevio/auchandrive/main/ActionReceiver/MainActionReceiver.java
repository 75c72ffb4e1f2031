/*
 * Turns navigation requests sent as broadcasts into changes on the host activity: the static
 * builders make the Intents, getFilter registers their two actions, and onReceive acts on them. A
 * main-activity request starts MainActivity and finishes the sender. A home request clears the
 * fragment back stack, then does one of two things: for a category that has products it forwards
 * to the product list; otherwise it switches the MainFragment tab and, on shelves, tells the
 * visible ShelvesFragment which category to load. The injected managers are filled again at the
 * start of each onReceive.
 */
package com.lanlevio.auchandrive.main.ActionReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.MainFragmentPagerAdapter;
import com.lanlevio.auchandrive.main.MainFragment;
import com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver;
import com.lanlevio.auchandrive.shelves.ShelvesActionReceiver;
import com.lanlevio.auchandrive.shelves.ShelvesFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class MainActionReceiver extends AbstractFragmentActionReceiver {

    public static String SYNC_RESULT = "MainActionReceiver.sync_result";
    public static String CART_DELTA = "MainActionReceiver.open.CART_DELTA";

    private static final String TAG = "MainActionReceiver";
    private static final String CAT_ID = "MainActionReceiver.CAT_ID";
    private static String OPEN_MAIN_ACTIVITY_BROADCAST = "MainActionReceiver.open.home";
    /**
     * Used only as an extra key holding a boolean flag, never as an action, so getFilter does not
     * list it.
     */
    private static String OPEN_SELECTION_BROADCAST = "MainActionReceiver.open.home.selection";
    private final static String HOME_BROADCAST = "MainActionReceiver.open.home.pager";
    private final static String TAB_INDEX = "MainActionReceiver.tab_index";
    private static final String COUPON = "MainActionReceiver.COUPON";

    @Inject
    ShelvesManager shelvesManager;
    @Inject
    TrackerManager trackerManager;

    public static final Intent openMainActivity(boolean sync_result) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openMainActivity", new Object[]{new Boolean(sync_result)});
        Intent intent = new Intent(OPEN_MAIN_ACTIVITY_BROADCAST);
        intent.putExtra(SYNC_RESULT, sync_result);
        return intent;
    }

    /**
     * Requests the shelves tab on category catId; onReceive may open the product list instead if
     * that category has products.
     */
    public static final Intent openShelves(String catId) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openShelves", new Object[]{catId});
        Intent intent = new Intent(HOME_BROADCAST);
        intent.putExtra(TAB_INDEX, MainFragmentPagerAdapter.SHELVES_INDEX);
        intent.putExtra(CAT_ID, catId);
        return intent;
    }

    /**
     * Same as openShelves, plus a coupon string that is forwarded only when the product list is
     * opened; on the shelves path it is not read.
     */
    public static final Intent openShelvesWithCoupon(String catId, String couponString) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openShelvesWithCoupon", new Object[]{catId, couponString});
        Intent intent = new Intent(HOME_BROADCAST);
        intent.putExtra(TAB_INDEX, MainFragmentPagerAdapter.SHELVES_INDEX);
        intent.putExtra(CAT_ID, catId);
        intent.putExtra(COUPON, couponString);
        return intent;
    }

    /**
     * Example: this yields HOME_BROADCAST with TAB_INDEX = SHELVES_INDEX, CAT_ID = "0" and the
     * selection flag true. If category "0" is missing or has no products, onReceive shows the
     * shelves tab, sets "0" as the category to load and asks for a scroll to the selection.
     */
    public static Intent openSelections() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openSelections", null);
        Intent intent = openShelves("0");
        intent.putExtra(OPEN_SELECTION_BROADCAST, true);
        return intent;
    }

    /**
     * No CAT_ID extra is set here, so onReceive takes the plain tab-switch branch; the same holds
     * for openHome and openShopping.
     */
    public static Intent openPromo() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openPromo", null);
        Intent intent = new Intent(HOME_BROADCAST);
        intent.putExtra(TAB_INDEX, MainFragmentPagerAdapter.PROMO_INDEX);
        return intent;
    }

    public static Intent openHome() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openHome", null);
        Intent intent = new Intent(HOME_BROADCAST);
        intent.putExtra(TAB_INDEX, MainFragmentPagerAdapter.HOME_INDEX);
        return intent;
    }

    public static Intent openShopping() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver", "openShopping", null);
        Intent intent = new Intent(HOME_BROADCAST);
        intent.putExtra(TAB_INDEX, MainFragmentPagerAdapter.SHOPPING_INDEX);
        return intent;
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter filter = new IntentFilter(HOME_BROADCAST);
        filter.addAction(OPEN_MAIN_ACTIVITY_BROADCAST);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // Injection runs on every broadcast, before any branch reads shelvesManager.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        // Any exception in either branch, such as a missing home_container fragment or a failed
        // cast, is logged with Logger.wtf and swallowed, so the steps after the failing one do not
        // run.
        try {
            // MainActivity hears it too: it is opened from the activity that sent it, not restarted,
            // and once (a second sync end can reach the sender while it finishes).
            if (OPEN_MAIN_ACTIVITY_BROADCAST.equals(intent.getAction()) && !(activity instanceof MainActivity) && !activity.isFinishing()) {
                Intent mainIntent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP reuses a MainActivity already in the task by clearing the activities
                // above it. The sync flag defaults to false when the sender gave none.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.putExtra(SYNC_RESULT, intent.getBooleanExtra(SYNC_RESULT, false));
                activity.startActivity(mainIntent);
            /* on referme l'activité courante ! */
                activity.finish();
            } else if (HOME_BROADCAST.equals(intent.getAction())) {

                // The back stack is cleared before either the product list or a tab is shown.
                clearBackStack();

                if (intent.hasExtra(CAT_ID)) {
                    // A null category from an unknown id does not stop the flow: it falls through
                    // to the shelves tab like a category without products.
                    Category cat = shelvesManager.getCategory(intent.getStringExtra(CAT_ID));
                    /* open product list instead of shelves when the category has products */
                    if (cat != null && cat.isHasProducts()) {
                        String couponString = "";
                        if (intent.hasExtra(COUPON))
                            couponString = intent.getStringExtra(COUPON);
                        activity.sendBroadcast(ProductListActionReceiver.openProductListIntent(cat, couponString));
                        return;
                    }

                    MainFragment homeFragment = (MainFragment) fragmentManager.findFragmentById(R.id.home_container);
                    homeFragment.setCurrentFragment(intent.getIntExtra(TAB_INDEX, MainFragmentPagerAdapter.HOME_INDEX));
                    /* on demande de charger le rayon */
                    Fragment detailsFragments = homeFragment.getVisibleNestedFragment();
                    // The category, the scroll request and the refresh broadcast are only sent
                    // when the visible nested fragment is a ShelvesFragment; otherwise the tab
                    // switch, with HOME_INDEX as default, is the whole effect.
                    if (detailsFragments instanceof ShelvesFragment) {
                        ((ShelvesFragment) detailsFragments).setCategoryToLoad(intent.getStringExtra(CAT_ID));
                        if (intent.getBooleanExtra(OPEN_SELECTION_BROADCAST, false)) {
                            ((ShelvesFragment) detailsFragments).setScrollToSelection();
                        }
                        // Sent after setCategoryToLoad and setScrollToSelection, so those values
                        // are already in place when the refresh is handled.
                        activity.sendBroadcast(ShelvesActionReceiver.refreshShelves());
                    }
                } else {
                    MainFragment homeFragment = (MainFragment) fragmentManager.findFragmentById(R.id.home_container);
                    homeFragment.setCurrentFragment(intent.getIntExtra(TAB_INDEX, MainFragmentPagerAdapter.HOME_INDEX));
                }
            }
        } catch (Exception e) {
            Logger.wtf(TAG, e.getMessage(), e);
        }
    }
}
