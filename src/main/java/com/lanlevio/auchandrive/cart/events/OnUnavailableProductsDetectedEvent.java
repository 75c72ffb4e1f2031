/*
 * Carries the cart elements that CheckUnavailableProductsInCartAsyncTask found unavailable to
 * event-bus subscribers. The list reference is stored as given, so later changes to that list show
 * through the getter.
 */
package com.lanlevio.auchandrive.cart.events;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.List;

public class OnUnavailableProductsDetectedEvent 
{
	private List<CartElement> mUnavailableCartElements;

	public OnUnavailableProductsDetectedEvent(List<CartElement> unavailableCartElements)
	{
		mUnavailableCartElements = unavailableCartElements;
	}

	public List<CartElement> getUnavailableCartElements()
	{
		Meldelio.evaluateEvent(this, "getUnavailableCartElements", null);

		return mUnavailableCartElements;
	}
}
