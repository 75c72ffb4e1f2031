/*
 * Sends a batch of cart quantity changes to the change-quantities endpoint and hands the parsed
 * result to a callback. perform stores the callback, checks the session and connectivity, then
 * queues an AuthRequest with this object as both listeners. Volley later calls onResponse or
 * onErrorResponse, and both report through the stored callback.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Collections;
import com.lanlevio.edrive.utils.NetworkUtils;

import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class AddProductsActionImplV1 extends BaseAction implements AddProductsAction
{
	@Inject
	protected Context context;
	@Inject
	@Named("AddProductsParser")
	protected Parser<Map<String, Integer>> parser;

	/**
	 * Overwritten by every perform call, so the response handlers use whichever callback the
	 * latest perform stored; the callback passed in must not be null, since it is called directly.
	 */
	protected Callback<Map<String, Integer>> delegate;

	public AddProductsActionImplV1()
	{
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public void onResponse(String response)
	{
		// A null or zero-length body counts as a server failure and is wrapped in an empty
		// NetworkResponse.
		if (TextUtils.isEmpty(response))
		{
			delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
			return;
		}

		// Parser exceptions go to onError rather than propagating into Volley's response delivery.
		try
		{
			delegate.onSuccess(parser.parse(response));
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

	@Override
	public void perform(Callback<Map<String, Integer>> delegate, Collection<CartDelta> cartDeltas)
	{
		this.delegate = delegate;

		UserSession session = userManager.getUserSession();
		// The session is checked before connectivity, so an offline, logged-out user gets
		// NotLoggedException; either failure returns before any request is queued.
		if (session == null || !session.isLogged())
		{
			delegate.onError(new NotLoggedException());
			return;
		}

		if (!NetworkUtils.isConnected(context))
		{
			delegate.onError(new NoConnectionError());
			return;
		}

		AuthRequest request = new AuthRequest(config, AuthRequest.Method.POST, config.getCHANGE_QUANTITIES(), this, this);

		request.addParam("userId", session.getID());
		request.addParam("shopId", String.format("%d", session.getShopID()));
		request.addParam("token", session.getToken());
		request.addParam("device", "Android");
		// Each delta maps to "android,<split identifier>,<difference>", so a difference of 3 gives
		// "android,<id>,3"; the Guava view is lazy, so the strings are built while
		// collectionToString iterates.
		request.addParam("cugs", Collections.collectionToString(Collections2.transform(cartDeltas, new Function<CartDelta, String>()
		{
			@Override
			public String apply(CartDelta cartDelta)
			{
				return String.format("android,%s,%s", cartDelta.getProduct().getSplitedIdentifier(), cartDelta.getDifference());
			}
		})));
		// Math.random() is below 1, so the value lies between 1000 and 2147483646 and the int cast
		// never overflows.
		request.addParam("transaction", String.format("%d", (int)(Math.random() * 2147482647 + 1000)));

		requestQueue.add(request);
	}
}
