/*
 * Asks the server to empty the user's cart and reports the parsed status to a callback. perform
 * stores the callback and checks the session and connectivity. It then posts userId, shopId and
 * token to the empty-cart endpoint, and Volley answers through onResponse or onErrorResponse on
 * this same object.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Named;

public class EmptyCartAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener
{
	@Inject
	Context context;
	@Inject
	@Named("StatusParser")
	Parser<Void> parser;

	/**
	 * Set by perform and read by both response handlers; it must be non-null, since it is called
	 * directly.
	 */
	private Callback<Void> callback;

	public EmptyCartAction()
	{
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public void onResponse(String response)
	{
		// An empty or null body becomes a ServerError; otherwise the parser's Void result goes to
		// onSuccess and its exceptions go to onError.
		if (TextUtils.isEmpty(response))
		{
			callback.onError(new ServerError(new NetworkResponse(new byte[0])));
			return;
		}

		try
		{
			callback.onSuccess(parser.parse(response));
		}
		catch (Exception e)
		{
			callback.onError(e);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		callback.onError(error);
	}

	public void perform(Callback<Void> callback)
	{
		this.callback = callback;

		UserSession session = userManager.getUserSession();
		// Either early failure returns before a request is built, so no network call happens.
		if (session == null || !session.isLogged())
		{
			callback.onError(new NotLoggedException());
			return;
		}

		if (!NetworkUtils.isConnected(context))
		{
			callback.onError(new NoConnectionError());
			return;
		}

		AuthRequest request = new AuthRequest(config, AuthRequest.Method.POST, config.getEMPTY_CART(), this, this);

		request.addParam("userId", session.getID());
		request.addParam("shopId", String.format("%d", session.getShopID()));
		request.addParam("token", session.getToken());

		requestQueue.add(request);
	}
}
