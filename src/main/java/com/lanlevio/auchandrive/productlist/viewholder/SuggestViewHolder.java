/*
 * Binds a Suggest to a recycler row. The constructor looks up the suggestion view and the title
 * once. Each bind then either hides the view and blanks the title, or shows the products together
 * with their title.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.SuggestView;

import fr.lanlevio.auchandrive.R;

public class SuggestViewHolder extends RecyclerView.ViewHolder {

    private SuggestView suggestView;
    private TextView suggestionTitle;

    public SuggestViewHolder(View itemView) {
        super(itemView);
        // Injection runs before the views are looked up. The item layout must contain both ids;
        // otherwise the fields stay null and bind throws NullPointerException.
        DIManagerAuchanDrive.getAppComponent().inject(this);
        suggestView = itemView.findViewById(R.id.suggest_view_product_list);
        suggestionTitle = itemView.findViewById(R.id.suggestions_title);
    }

    public void bind(Suggest suggest) {
        Meldelio.evaluateEvent(this, "bind", new Object[]{suggest});
        // Hides the products and clears the title when there is nothing to show, so a recycled
        // holder does not keep what the previous bind displayed.
        if (suggest == null || suggest.getProductSuggest() == null || suggest.getProductSuggest().isEmpty()) {
            suggestView.setVisibility(View.GONE);
            suggestionTitle.setText("");
            return;
        }
        suggestView.setVisibility(View.VISIBLE);
        // The list is passed on as the same reference that Suggest holds.
        suggestView.showTopRecommendation(suggest.getProductSuggest());
        // A list without a title still clears the text, for the same recycling reason as the empty
        // case.
        if (suggest.getRecommendationTitle() != null) {
            suggestionTitle.setText(suggest.getRecommendationTitle());
        } else {
            suggestionTitle.setText("");
        }
    }
}
