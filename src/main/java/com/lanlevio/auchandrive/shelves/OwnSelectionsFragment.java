package com.lanlevio.auchandrive.shelves;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.productlist.ProductListFragment;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment used to display Own selections
 */
public class OwnSelectionsFragment extends ProductListFragment {

  private static final String SUGGESTION_VISIBLE = "SUGGESTION_VISIBLE";
  private static final String PRODUCTS = "PRODUCTS";
  public static final String TAG = "OwnSelectionsFragment";
  public static final int PRODUCT_COUNT = 15;
  @Inject
  T2SellTrackerManager t2SellTrackerManager;
  @Inject
  ArrayListManager arrayListManager;

  private List<Product> productList;

  /**
   * Method used to create new instance
   *
   * @param suggestView true if suggest view must displayed
   * @return OwnSelectionsFragment
   */
  public static Fragment newInstance(boolean suggestView) {
    Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.shelves.OwnSelectionsFragment", "newInstance", new Object[]{suggestView});

    OwnSelectionsFragment ownSelectionsFragment = new OwnSelectionsFragment();

    Bundle bundle = new Bundle();
    bundle.putBoolean(SUGGESTION_VISIBLE, suggestView);

    ownSelectionsFragment.setArguments(bundle);

    return ownSelectionsFragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come before the lines below, because they use t2SellTrackerManager and
    // arrayListManager, which are null until then.
    DIManagerAuchanDrive.getAppComponent().inject(this);

    // getArguments() is only set through newInstance. A fragment built with the bare constructor
    // gets null here and throws.
    super.setSuggestViewVisible(getArguments().getBoolean(SUGGESTION_VISIBLE));

    setPIDTracking(2201);

    t2SellTrackerManager.trackShoppingList();

    // The list is read first and then cleared in the manager, so this order matters. After
    // recreation, it is the list that onSaveInstanceState parked in the manager.
    productList = arrayListManager.getOwnSelectionsFragmentProductList();

    arrayListManager.clearOwnSelectionsFragmentProductList();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});

    super.onViewCreated(view, savedInstanceState);

    // The list taken in onCreate is shown only once the view exists.
    setContentAndShowProgressBar(productList, true, true);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // As the other product lists do, the products are parked in arrayListManager rather than the
    // bundle, and onCreate reads them back.
    if (productList != null) {
      arrayListManager.setOwnSelectionsFragmentProductList(new ArrayList<>(productList));
    }
  }

  @Override
  public void hideSuggestView() {
    Meldelio.evaluateEvent(this, "hideSuggestView", null);

    super.hideSuggestView();
  }
}
