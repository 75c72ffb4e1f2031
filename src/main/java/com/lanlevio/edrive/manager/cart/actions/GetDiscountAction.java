/*
 * Requests discounts for the current cart by posting a JSON basket to the discount endpoint, then
 * passes the parsed reply to a callback. perform builds the body from the session and
 * CartManager's cart contents, then queues a JsonObjectRequest with this object as both listeners.
 * Volley hands onResponse an already parsed JSONObject, which is turned back into a string for the
 * named parser.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NullDelegate;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDiscountAction extends BaseAction implements Response.Listener<JSONObject>, Response.ErrorListener
{
	public static String TAG = "GetDiscountAction";

	@Inject
	CartManager cartManager;
	@Inject
	@Named("GetDiscountParser")
	Parser<JSONObject> parser;

	/**
	 * Never null once perform has run, because a null callback becomes a NullDelegate.
	 */
	private Callback<JSONObject> delegate;

	public GetDiscountAction()
	{
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public void onResponse(JSONObject response)
	{
		try
		{
			delegate.onSuccess(parser.parse(response.toString()));
		}
		catch (Exception e)
		{
			delegate.onError(e);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		delegate.onError(error);
	}

	public void perform(Callback<JSONObject> callback)
	{
		this.delegate = (callback != null ? callback : new NullDelegate<JSONObject>());

		// An empty endpoint string in the config ends the call with an error before any session or
		// cart work.
		if (config.getDISCOUNT_CART().equals(""))
		{
			delegate.onError(new Exception("GetRemise WS not implemented yet!"));
			return;
		}

		UserSession session = userManager.getUserSession();
		if (session == null)
		{
			delegate.onError(new Exception("User not logged in"));
			return;
		}

		JSONObject main = new JSONObject();
		JSONObject discountRequest = new JSONObject();
		JSONObject basketRequest = new JSONObject();
		JSONArray basketItems = new JSONArray();

		try
		{
			// main holds a reference to discountRequest, so entries put into it afterwards still
			// appear in the sent body.
			main.put("discountRequest", discountRequest);
			basketRequest.put("customerId", session.getID());
			basketRequest.put("storeId", session.getShopID());
			// Each cart element adds one {"cug": identifier, "itemQuantity": quantity} entry; an
			// empty cart sends an empty basketItemsRequest array.
			for (CartElement obj : cartManager.getCart().getContent())
			{
				JSONObject newObj = new JSONObject();
				newObj.put("cug", obj.getProduct().getIdentifier());
				newObj.put("itemQuantity", obj.getQuantity());
				basketItems.put(newObj);
			}
			basketRequest.put("basketItemsRequest", basketItems);
			discountRequest.put("basketRequest", basketRequest);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		Log.e("debug", "on va lancer");
		
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, config.getDISCOUNT_CART(), main, this, this);
		// Sets a 2000 ms initial timeout and one retry; Volley adds the timeout times the 1.0
		// multiplier, so the retry waits up to 4000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(2000, 1, 1.0F));
		requestQueue.add(request);
	}
}
