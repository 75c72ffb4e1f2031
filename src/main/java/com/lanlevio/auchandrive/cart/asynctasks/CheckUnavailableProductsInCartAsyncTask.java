/*
 * Finds the cart elements whose product cannot be bought and announces them on the default
 * EventBus. doInBackground filters the given collection off the main thread. onPostExecute then
 * runs on the UI thread and wraps a non-empty result in an OnUnavailableProductsDetectedEvent. An
 * empty result posts nothing.
 */
package com.lanlevio.auchandrive.cart.asynctasks;

import android.os.AsyncTask;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.cart.events.OnUnavailableProductsDetectedEvent;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckUnavailableProductsInCartAsyncTask extends AsyncTask<Void, Void, List<CartElement>>
{
	private ShelvesManager mShelvesManager;
	private Collection < CartElement > mCartElements = new ArrayList <> ();

	public CheckUnavailableProductsInCartAsyncTask (ShelvesManager shelvesManager, Collection < CartElement > cartElements)
	{
		mShelvesManager = shelvesManager;
		mCartElements = cartElements;
	}

	@Override
	protected List<CartElement> doInBackground (Void... voidParams)
	{
		Meldelio.evaluateEvent(this, "doInBackground", new Object[] { voidParams });

		List < CartElement > unavailableElements = new ArrayList <> ();
		// Without a shelves manager no element is checked, so the list stays empty and
		// onPostExecute posts no event.
		if (mShelvesManager != null)
		{
			for(CartElement element : mCartElements)
			{
				// An element counts once its product is flagged as not available in store; the
				// short-circuit then skips isStockout, so the manager is only asked about products
				// still marked available.
				if (! element.getProduct().isAvailableInStore() || mShelvesManager.isStockout(element.getProduct()))
				{
					unavailableElements.add(element);
				}
			}
		}
		return unavailableElements;
	}

	@Override
	protected void onPostExecute (List < CartElement > unavailableProducts)
	{
		Meldelio.evaluateEvent(this, "onPostExecute", new Object[] { unavailableProducts });

		super.onPostExecute(unavailableProducts);
		if (! unavailableProducts.isEmpty())
		{
			EventBus.getDefault().post(new OnUnavailableProductsDetectedEvent(unavailableProducts));
		}
	}
}
