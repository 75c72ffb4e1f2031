/*
 * Shows a dialog anchored to the bottom of the screen that lists products recommended for one
 * product passed in through the arguments. openSuggestView puts the product into the arguments.
 * onCreateView picks the tablet or phone view, opens it, and asks the recommendation manager for
 * results. The request callback stores the results in products, renders them and fills the title.
 * The products list is shared state: onSaveInstanceState hands it to the injected list manager,
 * onViewStateRestored takes it back and renders it again, and the cart receiver renders it again
 * on each cart broadcast while the fragment is resumed.
 */
package com.lanlevio.auchandrive.productlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseDialogFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.ui.CrossSellTabletView;
import com.lanlevio.auchandrive.ui.RecommendationView;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendationFragment extends BaseDialogFragment {

    public static final String TAG = "ProductListFragment";
    private static final String PRODUCT = "PRODUCT";
    private static final String RECOMMENDATION = "RECOMMENDATION";

    /**
     * Holds the last recommendations received or restored. It is null until the first success or
     * restore, and the save and broadcast paths check for that before using it.
     */
    private ArrayList<Product> products;

    private RecommendationView recommendationView;
    private CrossSellTabletView crossSellTabletView;

    private TextView title;
    private ImageView closeBtn;

    /**
     * Set on each view creation. It decides which of the two views is opened, styled and fed by
     * showResults.
     */
    private boolean isTablet;

    /**
     * Both injected fields are package-private so the members injector can assign them. They are
     * filled in onCreate, before onCreateView calls either manager.
     */
    @Inject
    RecommendationManager recommendationManager;

    @Inject
    ArrayListManager arrayListManager;

    /**
     * Stores only product.getProduct() under PRODUCT, not the cart element itself. A null cart
     * element throws before the fragment is built.
     */
    public static RecommendationFragment openSuggestView(CartElement product) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.RecommendationFragment", "openSuggestView", new Object[]{product});

        Bundle args = new Bundle();
        args.putParcelable(PRODUCT, product.getProduct());

        RecommendationFragment fragment = new RecommendationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies full-width, wrap-content sizing again once the dialog is shown. getDialog() is null
     * when the fragment is not shown as a dialog, so the check skips sizing in that case.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses recommendationManager to start the request.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        isTablet = ScreenUtils.isTablet(getContext());

        View view = inflater.inflate(R.layout.fragment_recommendation, container, false);

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recommendationView = view.findViewById(R.id.recommendation_view);
        crossSellTabletView = view.findViewById(R.id.suggestion_view);

/*********** Initialize Vars ***********/
        RelativeLayout titleContainer = view.findViewById(R.id.recommendation_title_container);
        closeBtn = view.findViewById(R.id.product_recommendation_iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{view});
                dismiss();
            }
        });

        title = view.findViewById(R.id.product_recommendation_title);
        // The title stays hidden until the request finishes; both the success and the error branch
        // make it visible.
        title.setVisibility(View.GONE);

        // On tablets the cross-sell view is opened, with a dark title bar and white title and
        // close icon. On phones the recommendation view is opened instead. Only the opened view is
        // later fed by showResults.
        if (isTablet) {
            crossSellTabletView.openImmediately();
            titleContainer.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            title.setTextColor(getResources().getColor(R.color.white));
            closeBtn.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        }
        else {
            recommendationView.openImmediately();
        }



        // The request starts only when a non-null product was passed; otherwise both views stay
        // without results.
        if (getArguments() != null && getArguments().containsKey(PRODUCT)){

                Product product = getArguments().getParcelable(PRODUCT);
                if (product != null) {
                    getRecommendedProducts(product);
                }

        }
        return view;
    }


    /**
     * Routes the list to whichever view matches isTablet, always passing true as the second
     * argument.
     */
    private void showResults(ArrayList<Product> recommendedProducts) {
        Meldelio.evaluateEvent(this, "showResults", new Object[]{recommendedProducts});
        if (isTablet) {
            crossSellTabletView.showResult(recommendedProducts,true);
        }
        else {
            recommendationView.showResult(recommendedProducts, true);
        }
    }

    /**
     * Builds a JSON body with the fixed pID and the product identifier as iID. A JSONException is
     * only printed, so the request still goes out with whatever keys were already set.
     */
    public void getRecommendedProducts(Product product) {
        Meldelio.evaluateEvent(this, "getRecommendedProducts", new Object[]{product});

        JSONObject postParam = new JSONObject();
        try {
            postParam.put("pID", 4001);
            postParam.put("iID", product.getIdentifier());//article id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recommendationManager.getRecommendedProductsAction(postParam, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products_success) {
                Meldelio.evaluateEvent(this, "onSuccess", new Object[]{products_success});

                // Copies the list into an ArrayList, the type that showResults and the save path
                // take.
                products =  new ArrayList<>(products_success);

                showResults(products);

                // The title is read from the manager only after a successful response, not taken
                // from the response list.
                String s = recommendationManager.getRecommendationTitle();

                title.setVisibility(View.VISIBLE);

                // First unescapes HTML entities, then reads the string's ISO-8859-1 bytes back as
                // UTF-8. If the second step throws, s keeps the unescaped text; if the first
                // throws, s keeps the raw title.
                try {
                    s = StringEscapeUtils.unescapeHtml3(s);
                    s  = new String(s.getBytes("ISO-8859-1"),"UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                title.setText(s);


            }

            @Override
            public void onError(Exception e) {
                Meldelio.evaluateEvent(this, "onError", new Object[]{e});
                Log.e(TAG, "onError: ", e);
                showResults(new ArrayList<Product>());
                title.setVisibility(View.VISIBLE);
                title.setText(title.getContext().getString(R.string.error_undefined_error));
            }
        });
    }

    /**
     * The list goes to the list manager rather than into the Bundle, and nothing is handed over
     * while products is null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{outState});
        super.onSaveInstanceState(outState);
        if(products != null) {
            arrayListManager.setRecommendationFragmentProductSavedInstance(products);
        }
    }

    /**
     * Takes the saved list once and clears it, so a later restore does not render it twice. A
     * recreated fragment also starts a fresh request in onCreateView, and that answer replaces
     * these results when it arrives.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(arrayListManager.hasRecommendationFragmentProductSavedInstance()){
                products = arrayListManager.getRecommendationFragmentProductSavedInstance();
                arrayListManager.clearRecommendationFragmentProductSavedInstance();
                showResults(products);

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with unregisterReceiver in onPause, so cart broadcasts are handled only while the
        // fragment is resumed. Unregistering a receiver that was never registered throws, so these
        // two calls must stay matched.
        getActivity().registerReceiver(mCartBroadCastReceiver, new IntentFilter(BroadcastAction.ACTION_PANIER));



    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mCartBroadCastReceiver);
    }

    /**
     * Removes the title bar, spans the full width and anchors the window to the bottom.
     * requestWindowFeature must run before any content is set on the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Meldelio.evaluateEvent(this, "onCreateDialog", new Object[]{savedInstanceState});

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.gravity = Gravity.BOTTOM;
        window.setAttributes(windowManager);



        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onDismiss", new Object[]{dialog});
        super.onDismiss(dialog);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Meldelio.evaluateEvent(this, "onCancel", new Object[]{dialog});
        super.onCancel(dialog);

    }

    /**
     * A single instance is created with the fragment, so onResume and onPause register and
     * unregister the same object.
     */
    private CartBroadCastReceiver mCartBroadCastReceiver = new CartBroadCastReceiver();

    private class CartBroadCastReceiver extends BaseBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});

            // Ignores other actions, and does nothing until results exist. Otherwise it renders
            // the stored list again after each cart change.
            if (BroadcastAction.ACTION_PANIER.equals(intent.getAction()) &&
                    products != null) {

                showResults(products);

            }
        }
    }
}
