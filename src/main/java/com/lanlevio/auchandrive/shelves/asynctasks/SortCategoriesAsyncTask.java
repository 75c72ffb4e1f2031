/*
 * Filters and orders categories off the main thread, then hands them to a list adapter.
 * doInBackground drops each category that the ShelvesManager reports as having zero products and
 * sorts the rest with CategoryPositionComparator. onPostExecute runs on the main thread and
 * appends the result to the adapter.
 */
package com.lanlevio.auchandrive.shelves.asynctasks;

import android.os.AsyncTask;

import com.meldelio.Meldelio;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.auchandrive.shelves.comparator.CategoryPositionComparator;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.ui.HolderAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SortCategoriesAsyncTask extends AsyncTask<Void, Void, Void> {

	private final HolderAdapter mAdapter;
	private ShelvesManager mShelvesManager;
	private Collection<Category> mCategories;

	public SortCategoriesAsyncTask(ShelvesManager shelvesManager,
			HolderAdapter adapter, Collection<Category> categoryList) {
		mAdapter = adapter;
		mShelvesManager = shelvesManager;
		mCategories = categoryList;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		Meldelio.evaluateEvent(this, "doInBackground", new Object[]{arg0});
		// Remove categories with no product in it
		Iterables.removeIf(mCategories, new Predicate<Category>() {
			@Override
			public boolean apply(Category input) {
				Meldelio.evaluateEvent(this, "apply", new Object[]{input});
				// Guava's removeIf removes entries from the collection given to the constructor,
				// so the caller's collection loses them too.
				return mShelvesManager.getProductQuantityForCategoryId(input) == 0;
			}
		});

		// Sorting a copy leaves the caller's collection filtered but in its original order. Only
		// this task's field points at the sorted list that the adapter receives.
		List<Category> list = new ArrayList<Category>(mCategories);
		Collections.sort(list, new CategoryPositionComparator());
		mCategories = list;

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{result});
		super.onPostExecute(result);
		if (mAdapter != null) {
			synchronized (mAdapter) { 
				mAdapter.addAll(mCategories);
			}
		}
	}
}
