/*
 * Contract for sending a set of cart changes to the server; implementers also serve as the Volley
 * success and error listeners for that request.
 */
package com.lanlevio.edrive.manager.cart.actions;

import com.android.volley.Response;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.Map;

public interface AddProductsAction extends Response.Listener<String>, Response.ErrorListener
{
    public void perform(Callback<Map<String, Integer>> delegate, Collection<CartDelta> cartDeltas);
}
