/*
 * Fetches the user's top cart from the server with an authenticated POST and reports either the
 * parsed cart elements or an error to one callback. perform checks the session, stores the
 * callback and queues a request that uses this object as both its success and its error listener.
 * When the network layer answers, onResponse or onErrorResponse reports through that stored
 * callback. The parser is injected in the constructor, together with the base-class user manager,
 * config and request queue.
 */
package com.lanlevio.edrive.manager.topcart.actions;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.lanlevio.base.BaseAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.exceptions.NotLoggedException;
import com.lanlevio.edrive.manager.AuthRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.topcart.parsers.TopCartParser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class TopCartAction extends BaseAction implements Response.Listener<String>, Response.ErrorListener{

	public static final String TAG = "TopCartAction";

	/**
	 * Set on each perform call and read later by both listener methods. A second perform before
	 * the first answer arrives replaces it, so both answers then go to the newer callback.
	 */
	private Callback<Collection<CartElement>> 	delegate;
	
	@Inject
	@Named(TopCartParser.NAME)
	Parser<Collection<CartElement>> parser;

	public TopCartAction() {
		DIManagerEdrive.getComponent().inject(this);
	}

	@Override
	public void onResponse(String response) {
		// A null or empty body never reaches the parser; it is reported as a ServerError that
		// wraps an empty response.
		if(TextUtils.isEmpty(response)) {
			delegate.onError(new ServerError(new NetworkResponse(new byte[0])));
		} else {
			try{
				delegate.onSuccess(parser.parse(response));
			} catch (Exception e) {
				delegate.onError(e);
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		delegate.onError(error);
	}

	public void perform(Callback<Collection<CartElement>> delegate) {
		this.delegate = delegate;

		UserSession us = userManager.getUserSession();
		if (us != null && us.isLogged()) {
			// This action is both listeners, so every outcome ends in one of the two methods
			// above.
			AuthRequest request = new AuthRequest(config, Request.Method.POST, config.getTOP_CART(), this, this);
			request.addParam("userId", us.getID());
			request.addParam("shopId", String.format("%d", us.getShopID()));
			request.addParam("token", us.getToken());
			requestQueue.add(request);
		} else {
			// With no session, or a session that is not logged in, nothing is queued and the
			// callback fails at once, inside perform.
			delegate.onError(new NotLoggedException());
		}
	}
}
