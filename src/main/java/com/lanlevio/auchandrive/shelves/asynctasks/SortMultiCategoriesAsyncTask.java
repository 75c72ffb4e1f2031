/*
 * Filters and sorts categories in the background, then fills a multi-category adapter with them
 * followed by extra selection entries. It works in place on the caller's lists: doInBackground
 * removes zero-product categories and sorts that same list, and onPostExecute rebuilds the
 * selection list. On the main thread it then hides the progress bar and posts a refresh event.
 */
package com.lanlevio.auchandrive.shelves.asynctasks;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.meldelio.Meldelio;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lanlevio.auchandrive.shelves.comparator.CategoryPositionComparator;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.ui.MultiCategoryHolderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortMultiCategoriesAsyncTask extends AsyncTask<Void, Void, Void> {

	private final MultiCategoryHolderAdapter mAdapter;
	private ShelvesManager mShelvesManager;
	private ProgressBar mProgressBar;

	private List<Object> mSelectionCategories;
	private List<Category> mCategories;

	public SortMultiCategoriesAsyncTask(ShelvesManager shelvesManager,
			MultiCategoryHolderAdapter adapter, ProgressBar progressBar,
			List<Category> categoryList, List<Object> selectionCategories
			) {
		mAdapter = adapter;
		mShelvesManager = shelvesManager;
		mProgressBar = progressBar;
		mCategories = categoryList;
		mSelectionCategories = selectionCategories;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		Meldelio.evaluateEvent(this, "doInBackground", new Object[]{arg0});
		// Remove categories with no product in it
		Iterables.removeIf(mCategories, new Predicate<Category>() {
			@Override
			public boolean apply(Category input) {
				Meldelio.evaluateEvent(this, "apply", new Object[]{input});
				return mShelvesManager.getProductQuantityForCategoryId(input) == 0;
			}
		});

		// The sort is in place, so the caller's category list ends up both filtered and ordered.
		Collections.sort(mCategories, new CategoryPositionComparator());

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Meldelio.evaluateEvent(this, "onPostExecute", new Object[]{result});
		super.onPostExecute(result);
		if (mAdapter != null) {
			synchronized (mAdapter) {
				// Example: categories [A, Empty, B] with selection [X], where Empty has no
				// products. The adapter receives A and B in comparator order, then X.
				List<Object> trueCategories = new ArrayList<>();
				trueCategories.addAll(mCategories);
				trueCategories.addAll(mSelectionCategories);
				mAdapter.addAll(trueCategories);

				// Rebuild the selection list with the sorted categories first
				ArrayList<Object> oldOne = Lists.newArrayList(mSelectionCategories);
				// The copy taken just above holds the old entries, because clear empties the list
				// they must be re-added from. Afterwards the selection list holds the same
				// sequence the adapter received.
				mSelectionCategories.clear();
				mSelectionCategories.addAll(mCategories);
				mSelectionCategories.addAll(oldOne);

				if (mProgressBar != null) {
					mProgressBar.setVisibility(View.GONE);
				}

				EventBus.getDefault().post(new OnRefreshCurrentCategoryEvent());
			}
		}
	}

	/**
	 * Carries no data; its type alone is the signal, posted on the default EventBus once the
	 * adapter is filled.
	 */
	public static class OnRefreshCurrentCategoryEvent {

	}
}
