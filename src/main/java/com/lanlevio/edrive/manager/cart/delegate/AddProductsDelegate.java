/*
 * Handles a reply that maps each cug to an integer result, after setConfiguration has supplied
 * delta pairs and the callback to continue with.
 */
package com.lanlevio.edrive.manager.cart.delegate;

import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import java.util.ArrayList;
import java.util.Map;

public interface AddProductsDelegate extends Callback<Map<String, Integer>> {
  public void setConfiguration(ArrayList<ParcelableDeltaPair> pairArrayList, Callback<Void> next);
}
