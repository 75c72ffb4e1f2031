package com.meldelio;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Reports each ad event to Meldelio, then forwards it to the wrapped listener.
 */
public final class ForwardingAdListener implements AdListener {
	
	/** The wrapped listener; may be null. */
	private AdListener delegate;

	/**
	 * A null delegate is allowed; events are then reported to Meldelio but not forwarded
	 * anywhere.
	 */
	public ForwardingAdListener(AdListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onDismissScreen(Ad ad) {
		// Every callback notifies before delegating, so the event is reported even if the delegate
		// then throws.
		AdIdentifier dismissTag = new AdIdentifier("onDismissScreen");
		Meldelio.evaluateNotification(dismissTag);
		if (delegate != null) {
			delegate.onDismissScreen(ad);
		}
	}

	@Override
	public final void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// Each tag string equals its callback's method name; keep them matching when adding
		// callbacks.
		AdIdentifier failedToReceiveTag = new AdIdentifier("onFailedToReceiveAd");
		Meldelio.evaluateNotification(failedToReceiveTag);
		if (delegate != null) {
			delegate.onFailedToReceiveAd(ad, errorCode);
		}
	}

	@Override
	public final void onLeaveApplication(Ad ad) {
		AdIdentifier leaveApplicationTag = new AdIdentifier("onLeaveApplication");
		Meldelio.evaluateNotification(leaveApplicationTag);
		if (delegate != null) {
			delegate.onLeaveApplication(ad);
		}
	}

	@Override
	public final void onPresentScreen(Ad ad) {
		AdIdentifier presentScreenTag = new AdIdentifier("onPresentScreen");
		Meldelio.evaluateNotification(presentScreenTag);
		if (delegate != null) {
			delegate.onPresentScreen(ad);
		}
	}

	@Override
	public final void onReceiveAd(Ad ad) {
		AdIdentifier receiveAdTag = new AdIdentifier("onReceiveAd");
		Meldelio.evaluateNotification(receiveAdTag);
		if (delegate != null) {
			delegate.onReceiveAd(ad);
		}
	}
}
