/*
 * Fetches the user's cart from the get-cart endpoint and passes the parsed map of strings to
 * integers to a callback. perform stores the callback, checks the session and queues an
 * AuthRequest. The request routes the reply back to onResponse or onErrorResponse on this object.
 */
package com.lanlevio.edrive.manager.cart.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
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
import com.lanlevio.edrive.utils.NullDelegate;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GetCartAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener
{
	public static final String TAG = "GetCartAction";

	@Inject
	@Named("GetCartParser")
	Parser<Map<String, Integer>> parser;

	/**
	 * Never null after perform runs, because a null argument is swapped for a NullDelegate.
	 */
	private Callback<Map<String, Integer>> delegate;

	public GetCartAction()
	{
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public void onResponse(String response)
	{
		// Empty or null bodies are reported as a ServerError instead of being parsed; parser
		// exceptions go to onError.
		if (TextUtils.isEmpty(response))
		{
			delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
			return;
		}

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

	public void perform(Callback<Map<String, Integer>> delegate)
	{
		this.delegate = (delegate != null ? delegate : new NullDelegate<Map<String, Integer>>());

		UserSession session = userManager.getUserSession();
		if (session == null || !session.isLogged())
		{
			this.delegate.onError(new NotLoggedException());
			return;
		}

		// No connectivity check is made here, so an offline device surfaces as a Volley error
		// through onErrorResponse.
		AuthRequest request = new AuthRequest(config, AuthRequest.Method.POST, config.getGET_CART(), this, this);

		request.addParam("userId", session.getID());
		request.addParam("shopId", String.format("%d", session.getShopID()));
		request.addParam("token", session.getToken());

		requestQueue.add(request);
	}
}
