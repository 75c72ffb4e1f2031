package com.lanlevio.auchandrive.lists;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.lists.ShoppingList;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

/**
 * Gestion de l'écran détail liste
 */

public class ListsDetailActionReceiver extends AbstractFragmentActionReceiver {

	/**
	 * Also used as the log tag by the tablet subclass.
	 */
	protected static final String TAG = "ListsDetailActionReceiver";

	/**
	 * Both intents below use this same action, so onReceive tells them apart only by the
	 * LISTS_DETAIL_INDEX extra.
	 */
	protected static final String LIST_BROADCAST = "open.lists.detail";

	/**
	 * Holds either the ListDetailsFragment simple name (open) or LISTS_CLEAR (clear).
	 */
	protected static final String LISTS_DETAIL_INDEX = "lists.index";
	protected static final String LISTS_CLEAR = "lists.clear";

	protected static final String LIST_CONTENT = "list_content";

	/**
	 * Déclaration du trackerManager
	 */
	@Inject
	TrackerManager trackerManager;

	/**
	 * Prépare l'intent d'ouverture de la liste de course
	 * @param shoppingList La liste a ouvrir
	 * @return l'intent
	 */
	public static final Intent openListDetailsIntent(ShoppingList shoppingList) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsDetailActionReceiver", "openListDetailsIntent", new Object[] { shoppingList });

		final Intent intent = new Intent(LIST_BROADCAST);
		intent.putExtra(LIST_CONTENT, shoppingList);
		// Must match the simple-name check in onReceive, or the intent reaches the unknown-tag
		// branch.
		intent.putExtra(LISTS_DETAIL_INDEX, ListDetailsFragment.class.getSimpleName());
		return intent;
	}

	/**
	 * Prépare l'intent de suppression de produits dans une liste de course
	 * @param shoppingList La liste contenant le produit
	 * @return l'intent
	 */
	public static final Intent clearProductsListIntent(ShoppingList shoppingList) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.lists.ListsDetailActionReceiver", "clearProductsListIntent", new Object[] { shoppingList });

		Intent intent = new Intent(LIST_BROADCAST);
		intent.putExtra(LIST_CONTENT, shoppingList);
		// This receiver accepts a clear intent but does nothing with it; only the tablet subclass
		// acts on it.
		intent.putExtra(LISTS_DETAIL_INDEX, LISTS_CLEAR);
		return intent;
	}

	/**
	 * Retourne l'IntentFilter gérant les open.lists.detail.
	 * @return intent filter
	 */
	@Override
	public IntentFilter getFilter() {
		Meldelio.evaluateEvent(this, "getFilter", null);

		return new IntentFilter(LIST_BROADCAST);
	}

	/**
	 * Traite l'évènement d'ouverture du détail d'une liste
	 *
	 * @param context context
	 * @param intent  intent
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Meldelio.evaluateEvent(this, "onReceive", new Object[] { context, intent });

		try {
			// Every failure here ends in a log, not a crash, because the catch below takes every
			// exception, including the unknown-tag one.
			if (!intent.hasExtra(LISTS_DETAIL_INDEX)) {
				Logger.wtf(TAG, "Missing tag index.");
			}
			else {
				final String tag = intent.getStringExtra(LISTS_DETAIL_INDEX);

				if (ListDetailsFragment.class.getSimpleName().equals(tag)) {
					if (!intent.hasExtra(LIST_CONTENT)) {
						Logger.wtf(LIST_CONTENT, "missing shopping list in list details event");
					} else {

						// Injection happens only on the open path, so trackerManager is not set
						// for other tags.
						DIManagerAuchanDrive.getAppComponent().inject(this);
						trackerManager.sendTrackPageView("/compte/mes listes/detail");

						// remplacement du fragment
						openFragment(ListDetailsFragment.newInstance((ShoppingList) intent.getParcelableExtra(LIST_CONTENT)), R.id.home_container, ANIM_SLIDE, ListDetailsFragment.class.getSimpleName());
					}
				} else if (!LISTS_CLEAR.equals(tag)) {
					// Thrown only so that the catch below logs it.
					throw new IllegalStateException("Unknown tag " + tag);
				}
			}
		} catch (Exception e) {
			Logger.wtf(TAG, e.getMessage(), e);
		}
	}
}
