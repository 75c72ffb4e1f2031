/*
 * Shows the products held by topCartManager in the shared product-list screen, headed by a
 * red-formatted title that carries the product count, over an empty-state layout whose button
 * broadcasts a request to open the shelves. onViewCreated lets the base class build the view
 * first, then fills the list, sets the title and inserts the empty-state layout behind the
 * existing children. initializeView overrides the caller's options, so the base class always sets
 * this screen up without launching a load, with the frequent flag on and with sort by price.
 */
package com.lanlevio.auchandrive.productlist;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.utils.ColorUtils;
import com.lanlevio.edrive.manager.shelves.Product;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.util.Collection;

public class FrequentProductListFragment extends BaseProductListFragment {

    public static final String TAG = FrequentProductListFragment.class.getName();

    private View viewEmpty;

    public static FrequentProductListFragment newInstance() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.FrequentProductListFragment", "newInstance",
                null);
        return new FrequentProductListFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // The collection is read once and reused for the list, the count in the title and the
        // empty check, so the title is not updated if the products change later.
        Collection<Product> products = topCartManager.getProducts();
        setContent(products, false, false, false);

        if (tvProductListTitle != null) {
            String pattern = ColorUtils.getStringFormattedWithColor(getString(R.string.frequent_title),
                    getResources().getColor(R.color.red),
                    getString(R.string.product_nb));
            // MessageFormat fills argument 0 with the count: with 12 products, each {0} in the
            // colored pattern becomes 12. Single quotes in the pattern act as MessageFormat
            // escapes and are not shown.
            pattern = new MessageFormat(pattern).format(
                    new Object[]{products.size()});
            tvProductListTitle.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the color markup from ColorUtils into spans, so the text is set
            // as SPANNABLE.
            tvProductListTitle.setText(Html.fromHtml(pattern), TextView.BufferType.SPANNABLE);
        }

        // The root view is cast to ViewGroup. A root of any other type throws ClassCastException
        // here.
        ViewGroup group = (ViewGroup) view;
        // Inserted at index 0 with MATCH_PARENT, so the empty-state layout is drawn first and the
        // list children added earlier draw over it.
        group.addView(LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_frequent_empty_content, group, false), 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // This lookup has to come after addView, because favoris_empty exists only in the layout
        // inflated above.
        viewEmpty = view.findViewById(R.id.favoris_empty);
        view.findViewById(R.id.list_create_list).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
                getActivity().sendBroadcast(MainActionReceiver.openShelves("0"));
            }
        });

        // The empty state is only ever made visible here, once at view creation. Nothing in this
        // class hides it again.
        if (products.isEmpty()) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initializeView(View view, boolean launchLoading, boolean isFrequent, boolean isHiddenFilter, Bundle bundle,
                                  boolean useSortByPrice) {
        Meldelio.evaluateEvent(this, "initializeView",
                new Object[]{view, launchLoading, isFrequent, isHiddenFilter, bundle, useSortByPrice});
        // Whatever values the caller passes for launchLoading, isFrequent and useSortByPrice are
        // replaced with false, true and true.
        super.initializeView(view, false, true, isHiddenFilter, bundle, true);
    }
}
