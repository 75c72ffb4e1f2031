/*
 * Tablet version of the list detail receiver, which opens a list's detail fragment in a side frame
 * or removes it. Unlike the parent, it requires the list extra for both tags, reads it before
 * choosing a branch, and handles the clear tag itself. Any failure is caught and logged.
 */
package com.lanlevio.auchandrive.lists;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

/**
 * Gestion de l'écran détail liste
 */

public class ListsDetailTabletActionReceiver extends ListsDetailActionReceiver {

	/**
	 * Ouvre le détail d'une liste ou retire son affichage
	 *
	 * @param context context
	 * @param intent  intent
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Meldelio.evaluateEvent(this, "onReceive", new Object[] { context, intent });

		try {
			if (!intent.hasExtra(LISTS_DETAIL_INDEX)) {
				Logger.wtf(TAG, "Missing tag index.");
			}
			else {
				if (!intent.hasExtra(LIST_CONTENT)) {
					Logger.wtf(LIST_CONTENT, "missing shopping list in list details event");
				} else {
					final String tag = intent.getStringExtra(LISTS_DETAIL_INDEX);
					ShoppingList shoppingList = intent.getParcelableExtra(LIST_CONTENT);
					// The list identifier passed as the last argument to openFragment is the tag
					// that the clear branch later searches for.
					if (ListDetailsFragment.class.getSimpleName().equals(tag)) {
						// Fills trackerManager just before it is needed; the clear branch never
						// injects.
						DIManagerAuchanDrive.getAppComponent().inject(this);
						trackerManager.sendTrackPageView("/compte/mes listes/detail");

						// remplacement du fragment
						openFragment(ListDetailsFragment.newInstance(shoppingList), R.id.frameLayoutListDetails, null, ListDetailsFragment.class.getSimpleName(), shoppingList.getIdentifier());
					} else if (LISTS_CLEAR.equals(tag)) {
						// on "efface" de l'affichage la liste contenant des produits
						Fragment fragment = fragmentManager.findFragmentByTag(shoppingList.getIdentifier());
						// A missing fragment, for example a clear for a list that was never
						// opened, is silently ignored.
						if(fragment!=null)
							fragmentManager.beginTransaction().remove(fragment).commit();
					}
					else {
						throw new IllegalStateException("Unknown tag " + tag);
					}
				}
			}
		} catch (Exception e) {
			// Unknown tags, and a list extra that is present but null, both end up here and are
			// only logged.
			Logger.wtf(TAG, e.getMessage(), e);
		}
	}
}
