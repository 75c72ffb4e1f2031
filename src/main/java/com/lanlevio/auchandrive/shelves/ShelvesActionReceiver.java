/*
 * Broadcast receiver that asks the shelves screen to reload its current category. refreshShelves
 * builds an Intent whose action is the same constant that getFilter matches, so sending that
 * Intent reaches onReceive.
 */
package com.lanlevio.auchandrive.shelves;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.main.MainFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;

import fr.lanlevio.auchandrive.R;

/**
 * ActionReceiver used to refresh shelves
 */
public class ShelvesActionReceiver extends AbstractFragmentActionReceiver {

  public static final String TAG = "ShelvesActionReceiver";

  public static final String SHELVES_REFRESH_BROADCAST = "SHELVES_REFRESH_BROADCAST";

  /**
   * Public method used to create intent to trigger this receiver
   *
   * @return Intent with specific configuration
   */
  public static final Intent refreshShelves() {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.ShelvesActionReceiver", "refreshShelves", null);

    return new Intent(SHELVES_REFRESH_BROADCAST);
  }

  @Override
  public IntentFilter getFilter() {
    Meldelio.evaluateEvent(this, "getFilter", null);

    return new IntentFilter(SHELVES_REFRESH_BROADCAST);
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});

    // Requires the inherited activity to be a MainActivity that holds a MainFragment in
    // home_container. The casts and the call on mainFragment have no fallback for any other setup.
    MainFragment mainFragment = (MainFragment) ((MainActivity) this.activity).getSupportFragmentManager().findFragmentById(R.id.home_container);
    Fragment fragment = mainFragment.getVisibleNestedFragment();

    // If any other nested fragment is visible, the broadcast is dropped and no refresh is kept for
    // later.
    if (fragment instanceof ShelvesFragment) {
      ((ShelvesFragment) fragment).refreshCurrentCategory();
    }
  }
}
