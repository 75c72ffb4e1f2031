/*
 * Two callbacks: a suggestion opening, with a boolean, and a recommendation opening.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

public interface OnSuggestOpenListener {
	void onSuggestOpen(boolean b);

	void onRecommendationOpen();

}
