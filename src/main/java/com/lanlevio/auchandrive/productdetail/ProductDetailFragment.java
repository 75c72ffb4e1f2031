/*
 * Shows one product's detail screen, built from the product, the optional coupon barcode and the
 * open-reviews flag that newInstance puts into the fragment arguments. onActivityCreated reads
 * these arguments and reports tracking events. It draws the product with its current cart quantity
 * and loads the details and reviews web pages for the product and the user's store. It also groups
 * the product's categories under their parent categories for a picker dialog. Separate phone and
 * tablet click listeners switch between the details and reviews tabs. Between onStart and onStop
 * it refreshes the quantity on cart broadcasts and opens a zoomed photo dialog on image-pager
 * events.
 */
package com.lanlevio.auchandrive.productdetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlevio.auchandrive.base.BaseBroadcastReceiver;
import com.lanlevio.auchandrive.base.BaseFragment;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.fragment.FragmentNavigation;
import com.lanlevio.auchandrive.globals.Config;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productdetail.dialog.PhotosProductDialog;
import com.lanlevio.auchandrive.productdetail.events.OnImageViewPagerClickedEvent;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.auchandrive.utils.DeviceEnum;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.monetisation.MonetisationParametersManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.ui.MultiCategoryHolderAdapter;
import com.lanlevio.ui.TypedFactory;
import com.lanlevio.ui.TypedHolder;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Needed because onActivityCreated turns JavaScript on for the reviews web view.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProductDetailFragment extends BaseFragment implements FragmentNavigation, View.OnClickListener {

    public static final String TAG = "ProductDetailFragment";

    private static final String KEY_PRODUCT = "product";

    private static final String KEY_COUPON = "coupon";

    /**
     * Boolean argument; when true, onActivityCreated opens the reviews tab as soon as the screen
     * is set up.
     */
    private static final String KEY_SCROLL_TO_AVIS = "KEY_SCROLL_TO_AVIS";

    private ProductView productView;

    private Product product;

    /**
     * Wraps a parent category so it can serve both as the grouping key in categories and as a
     * non-clickable header row in the category dialog. Equality and hash use only the category
     * name, so two distinct parents with the same name merge into one group.
     */
    private class CatSeparator {
        public final Category category;

        public CatSeparator(final Category category) {
            this.category = category;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof CatSeparator) {
                return ((CatSeparator) other).category.getName().equals(category.getName());
            }
            // For any object that is not a CatSeparator this falls back to identity comparison,
            // which yields false.
            return super.equals(other);
        }

        @Override
        public String toString() {
            return category.getName();
        }

        @Override
        public int hashCode() {
            return category.getName().hashCode();
        }
    }

    /**
     * Maps each parent category to those of the product's categories that sit under it; refilled
     * in onActivityCreated. As a HashMap it iterates in hash order, so dialog groups do not follow
     * insertion order.
     */
    private HashMap<CatSeparator, List<Category>> categories = new HashMap<>();

    private RelativeLayout rLAddPromo;

    private TextView tvAddPromotext;

    private CompoundButton toggleButtonDetails;

    private CompoundButton toggleButtonReviews;

    /**
     * Set once in onCreateView; isMobile caches the phone-or-not test derived from it for the
     * listeners chosen in onActivityCreated.
     */
    private DeviceEnum mobile;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    UserManager userManager;

    @Inject
    Config config;

    @Inject
    ProductImageManager productImageManager;

    @Inject
    CartManager cartManager;

    @Inject
    ArrayListManager arrayListManager;

    @Inject
    SubstitutionManager substitutionManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    T2SellTrackerManager t2SellTrackerManager;

    @Inject
    MonetisationParametersManager monetisationParametersManager;

    private ScrollView productDetailsSv;

    private QuantityView quantityView;

    private WebView webViewDetails;

    private WebView webViewReviews;

    private ImageButton imageButtonAddToList;

    private ToggleButton suggestView;

    private RelativeLayout ratingRl;

    private TextView catBtn;

    @Inject
    EcouponingManager ecouponingManager;

    private boolean isMobile;

    /**
     * A null or empty coupon is allowed and simply skips the coupon request in onActivityCreated.
     * The product argument is required, because code after the argument block reads product
     * unconditionally.
     */
    public static final ProductDetailFragment newInstance(final Product product, final boolean scrollToAvis, final String coupon) {
        final ProductDetailFragment ThisFragment = new ProductDetailFragment();
        final Bundle args = new Bundle();
        args.putParcelable(KEY_PRODUCT, product);
        args.putBoolean(KEY_SCROLL_TO_AVIS, scrollToAvis);
        args.putString(KEY_COUPON, coupon);
        ThisFragment.setArguments(args);
        return ThisFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields; it must run before onViewCreated and onActivityCreated, which
        // use those managers.
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        productView = view.findViewById(R.id.cell_product);
        // Most views are looked up inside productView rather than the root view; only catBtn is
        // found on the root.
        toggleButtonDetails = productView.findViewById(R.id.btn_details);
        toggleButtonReviews = productView.findViewById(R.id.btn_reviews);
        quantityView = productView.findViewById(R.id.product_list_item_quantity);
        imageButtonAddToList = productView.findViewById(R.id.add_to_list);
        webViewDetails = productView.findViewById(R.id.webview_details_recettes);
        webViewReviews = productView.findViewById(R.id.webview_details_reviews);
        productDetailsSv = productView.findViewById(R.id.product_details_sv);
        rLAddPromo = productView.findViewById(R.id.product_add_promo);
        tvAddPromotext = productView.findViewById(R.id.product_add_promo_text);
        suggestView = productView.findViewById(R.id.product_suggest);
        ratingRl = productView.findViewById(R.id.product_list_rl_rating_container);

        mobile = DeviceEnum.fromResource(getResources());
        isMobile = DeviceEnum.mobile.equals(mobile);
        // Both branches start on the details tab with its web view shown. They differ only in the
        // listener: the phone one switches the details scroll view against the reviews page, the
        // tablet one switches the two web views.
        if (isMobile) {
            toggleButtonDetails.setChecked(true);
            toggleButtonDetails.setOnClickListener(mClickOnDetails);
            toggleButtonReviews.setOnClickListener(mClickOnDetails);
            webViewDetails.setVisibility(View.VISIBLE);
        } else {
            toggleButtonDetails.setChecked(true);
            webViewDetails.setVisibility(View.VISIBLE);
            toggleButtonDetails.setOnClickListener(mClickOnDetailsTablet);
            toggleButtonReviews.setOnClickListener(mClickOnDetailsTablet);
        }
        catBtn = view.findViewById(R.id.product_detail_cat);
        catBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monetisationParametersManager.setParamUp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(KEY_PRODUCT)) {
            // Stored in a field because the click listeners, the cart receiver and onBackPress all
            // read it later.
            product = getArguments().getParcelable(KEY_PRODUCT);

            // The value is the price in cents, rounded to the nearest cent: a price of 2.349 gives
            // 235.
            trackerManager.sendTrackEvent("merchandising",
                    "fiche produit",
                    product.getCategoryIdentifier() + "|" + product.getName() + "|" + product.getIdentifier(), Math.round(product
                            .getPrice() * 100), new TrackerDimension[0]);


            // Recommended products report an add-to-cart and a click. The click's page source is
            // picked by flag in this order: suggest list first, then shopping list, otherwise
            // recommendation. Any other product reports only a detail view by identifier.
            if (product.isRecommendedProduct()) {
                t2SellTrackerManager.trackAddToCart(product);

                if (product.isSuggestProduct()) {
                    t2SellTrackerManager.trackClick(product, T2SellTrackerHelper.EnumT2SellPageView.PRODUCT_LIST);
                } else if (product.isShoppingList()) {
                    t2SellTrackerManager.trackClick(product, T2SellTrackerHelper.EnumT2SellPageView.SHOPPING_LIST);
                } else {
                    t2SellTrackerManager.trackClick(product, T2SellTrackerHelper.EnumT2SellPageView.RECO);
                }

            } else {
                t2SellTrackerManager.trackProductDetails(product.getIdentifier());
            }

            // A product not yet in the cart is shown through a new element with quantity 0, so the
            // view always has an element to draw.
            Cart cart = cartManager.getCart();
            CartElement cartElement;
            if(cart.contains(product)){
                cartElement = cart.getElement(product.getIdentifier());
            }else{
                cartElement = new CartElement(product, 0);
            }
            productView.setContent(cartElement, false, false, true, false);
            final int storeId = userManager.getUserSession().getShopID();
            // Both URL templates from config are filled as format strings with the product
            // identifier first and the store ID second.
            webViewDetails.loadUrl(String.format(config.getPRODUCT_DETAIL(), product.getIdentifier(), storeId));
            webViewReviews.loadUrl(String.format(config.getREVIEWS_PRODUCT(), product.getIdentifier(), storeId));
            webViewReviews.getSettings().setJavaScriptEnabled(true);
            Log.d(TAG, String.format(config.getREVIEWS_PRODUCT(), product.getIdentifier(), storeId));

            // Groups the product's categories by parent, skipping null entries and categories
            // without a parent. Example: A and B under parent P and C under Q give {P:[A,B],
            // Q:[C]}, so the button text is formatted with 2.
            List<Category> productCategories = shelvesManager.getCategoriesByProduct(product.getIdentifier());
            Category parent;
            categories.clear();
            for (Category category : productCategories) {
                if (category == null) {
                    continue;
                }
                parent = shelvesManager.getParent(category);
                if (parent == null) {
                    continue;
                }
                final CatSeparator catSeparator = new CatSeparator(parent);
                if (!categories.containsKey(catSeparator)) {
                    categories.put(catSeparator, new ArrayList<Category>());
                }
                categories.get(catSeparator).add(category);
            }

            if (categories.isEmpty()) {
                // INVISIBLE rather than GONE keeps the button's space in the layout while hiding
                // it.
                catBtn.setVisibility(View.INVISIBLE);
            } else {
                // The string resource is a MessageFormat pattern; the number of parent groups is
                // passed as argument {0}.
                MessageFormat form = new MessageFormat(getString(R.string.product_detail_cat));
                catBtn.setText(form.format(new Object[]{categories.size()}));
            }
            // The coupon request is sent only for a non-null, non-empty barcode argument.
            if(getArguments().containsKey(KEY_COUPON) && getArguments().getString(KEY_COUPON) != null
                    && !getArguments().getString(KEY_COUPON).isEmpty()) {
                // Builds a single coupon-eligible item with quantity 1 from the barcode; the
                // device class (tablet or not) is passed along with it.
                Item mCoupon = new Item();
                mCoupon.setBarcode(getArguments().getString(KEY_COUPON));
                mCoupon.setEligibleForCoupons(true);
                mCoupon.setQuantity(1);
                boolean isTablet = ScreenUtils.isTablet(getContext());
                ecouponingManager.addItem(isTablet, mCoupon, new Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The success response is cast to a pair; only its usable coupon is used,
                        // and the list of used coupons in the second slot is ignored.
                        Pair<UsableCoupon, List<UsedCoupon>> coupons = (Pair<UsableCoupon, List<UsedCoupon>>) response;
                        UsableCoupon usableCoupon = coupons.first;

                        ecouponingManager.addToUsableCouponList(usableCoupon);
                        handleEcouponsResponse(usableCoupon);

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        Log.e("EcouponingManagerImpl", "ProductDetailFragment : addItem-Error");
                    }
                });
            }
        }

        // The suggestion toggle is shown, and clickable, only when the product is missing (not
        // available in store, or out of stock) and can be substituted. An in-stock product, or any
        // product that cannot be substituted, hides it and removes its listener.
        boolean productIsAvailableInStore = product.isAvailableInStore();
        boolean productIsUnavailable = shelvesManager.isStockout(product);
        if (suggestView != null) {
            boolean productIsSubstituable = substitutionManager.isSubstituable(product);
            if ((productIsAvailableInStore && !productIsUnavailable) || !productIsSubstituable) {
                suggestView.setVisibility(View.GONE);
                attachClick(false, suggestView);
            } else {
                suggestView.setVisibility(View.VISIBLE);
                attachClick(true, suggestView);
            }
        }

        imageButtonAddToList.setImageResource(R.drawable.btn_add_list);
        imageButtonAddToList.setEnabled(true);

        // The add-promo row appears only for a product with a teaser whose promotion needs more
        // than one unit; tapping it goes through onClick to quantityView.addPromo.
        if (product.hasTeaser() && product.getQuantityPromo() > 1) {
            rLAddPromo.setVisibility(View.VISIBLE);
            tvAddPromotext.setText(product.getTeaser());
            attachClick(true, rLAddPromo);
        } else {
            attachClick(false, rLAddPromo);
            rLAddPromo.setVisibility(View.GONE);
        }

        /// ajout a list
        imageButtonAddToList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The product is placed in a one-element list handed to arrayListManager, then the
                // open-list-dialog intent is broadcast globally through the activity.
                ArrayList<Product> arrayList = new ArrayList();
                arrayList.add(product);
                arrayListManager.setListActionReceiverProductList(arrayList);
                getActivity().sendBroadcast(ListsActionReceiver.openListDialogIntent());
            }
        });

        // The reviews tab and the rating area's click are enabled only when the product has at
        // least one review; with none, the tab keeps the visibility set in the layout.
        if (product.getNbReviews() > 0) {
            toggleButtonReviews.setVisibility(View.VISIBLE);
            if (isMobile) {
                ratingRl.setOnClickListener(mClickOnDetails);
            } else {
                ratingRl.setOnClickListener(mClickOnDetailsTablet);
            }
        }

        // performClick runs the tab listener with the btn_reviews id, switching the visible views.
        // The device-specific helper then unchecks the details tab.
        if (getArguments().getBoolean(KEY_SCROLL_TO_AVIS)) {
            toggleButtonReviews.setChecked(true);
            toggleButtonReviews.performClick();
            if (isMobile) {
                doClickOnReviewsOnSmartphone();
            } else {
                doClickOnReviewsOnTablet();
            }
        }
    }

    /**
     * Acts only on coupons of type ITEM; other types are neither filtered nor broadcast. Each
     * target code is resolved to a product, and only targets in store and not out of stock are
     * kept. The coupon's target list is replaced with the kept targets before broadcasting.
     */
    private void handleEcouponsResponse(UsableCoupon coupon) {
        if (coupon.getType() == UsableCoupon.Type.ITEM) {

            List<Target> targets = coupon.getTargetList(), filteredTargets = new ArrayList<>();

            for (Target target : targets) {
                Product mProduct = shelvesManager.getProduct(target.getCode());

                boolean productIsAvailableInStore = mProduct.isAvailableInStore();
                boolean productIsUnavailable = shelvesManager.isStockout(mProduct);
                if ((productIsAvailableInStore && !productIsUnavailable)) {
                    filteredTargets.add(target);
                }
            }
            coupon.setTargetList(filteredTargets);

            broadcastEcouponIntent(coupon);
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered there in this process
     * receive it. The extras carry the coupon and a flag asking for immediate display.
     */
    private void broadcastEcouponIntent(UsableCoupon usableCoupon) {

        Intent showEcouponDialogIntent = new Intent();
        showEcouponDialogIntent.setAction("DISPLAY_ECOUPON_BROADCAST");
        showEcouponDialogIntent.putExtra("usable_coupon", usableCoupon);
        showEcouponDialogIntent.putExtra("SHOW_IMMEDIATELY_COUPON_EXTRA", true);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(showEcouponDialogIntent);
    }

    /**
     * Routes clicks on the given view to this fragment's onClick switch, or removes them; a null
     * view is ignored.
     */
    private void attachClick(boolean attach, View view) {
        if (view != null) {
            if (attach) {
                view.setOnClickListener(this);
            } else {
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * The event-bus and cart-receiver registrations made here are undone in onStop, so each start
     * is matched by one stop. The receiver is registered on the activity and picks up
     * ACTION_PANIER broadcasts.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastAction.ACTION_PANIER);
        getActivity().registerReceiver(cartBroadCastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Converts the pager's image URLs to zoom size and opens the photo dialog at the tapped
     * position, using the child fragment manager so the dialog belongs to this fragment.
     */
    @Subscribe
    public void onEvent(OnImageViewPagerClickedEvent event) {
        List<String> imagesUrls = productImageManager.getImageUrls(event.getImagesUrls(), ProductImageManagerImpl.EnumImageSize.ZOOM);
        PhotosProductDialog.newInstance(event.getImageSelectedPosition(), imagesUrls, event.getProductReference()).show
                (getChildFragmentManager
                        (), PhotosProductDialog.TAG);
    }

    /**
     * Tablet tab switching between the two web views. The rating-area case calls performClick on
     * the reviews toggle, which re-enters this listener with the btn_reviews id before its own
     * lines show the reviews page.
     */
    private View.OnClickListener mClickOnDetailsTablet = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_details:
                    // Only the details tab sends this tracking event, using the same
                    // category|name|identifier label and price in cents as the opening event.
                    trackerManager.sendTrackEvent("merchandising",
                            "fiche produit details",
                            product.getCategoryIdentifier() + "|" + product.getName() + "|" + product.getIdentifier(),
                            Math.round(product.getPrice() * 100), new TrackerDimension[0]);
                    toggleButtonReviews.setChecked(false);
                    webViewReviews.setVisibility(View.GONE);
                    webViewDetails.setVisibility(View.VISIBLE);
                    break;

                case R.id.btn_reviews:
                    doClickOnReviewsOnTablet();
                    break;
                case R.id.product_list_rl_rating_container:
                    toggleButtonReviews.setChecked(true);
                    toggleButtonReviews.performClick();
                    toggleButtonDetails.setChecked(false);
                    webViewDetails.setVisibility(View.GONE);
                    webViewReviews.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    private void doClickOnReviewsOnTablet() {
        toggleButtonDetails.setChecked(false);
        webViewDetails.setVisibility(View.GONE);
        webViewReviews.setVisibility(View.VISIBLE);
    }

    /**
     * Phone-only view switch: details shows the scroll view and hides reviews; reviews does the
     * opposite. Any other id changes nothing.
     */
    private void handleSelectedTAbVisibility(View v) {

        switch (v.getId()) {
            case R.id.btn_details:
                productDetailsSv.setVisibility(View.VISIBLE);
                webViewReviews.setVisibility(View.GONE);
                break;

            case R.id.btn_reviews:
                webViewReviews.setVisibility(View.VISIBLE);
                productDetailsSv.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Phone tab switching. It sets the toggle states and then always calls
     * handleSelectedTAbVisibility. For the rating area, performClick on the reviews toggle
     * re-enters this listener with btn_reviews, which does the actual view switch; the outer call
     * with the rating id then matches no case.
     */
    private View.OnClickListener mClickOnDetails = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_details:
                    toggleButtonDetails.setChecked(true);
                    toggleButtonReviews.setChecked(false);
                    break;

                case R.id.btn_reviews:
                    doClickOnReviewsOnSmartphone();

                    break;
                case R.id.product_list_rl_rating_container:
                    toggleButtonDetails.setChecked(false);
                    toggleButtonReviews.setChecked(true);
                    toggleButtonReviews.performClick();
                    break;
            }

            handleSelectedTAbVisibility(v);
        }
    };

    /**
     * On phones only the toggle state changes here; the views are switched by
     * handleSelectedTAbVisibility.
     */
    private void doClickOnReviewsOnSmartphone() {
        toggleButtonDetails.setChecked(false);
    }

    private CartBroadCastReceiver cartBroadCastReceiver = new CartBroadCastReceiver();

    /**
     * On each cart broadcast, redraws the product with its current cart element. A null element,
     * meaning the product is not in the cart, becomes a quantity-0 element.
     */
    private class CartBroadCastReceiver extends BaseBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            CartElement cartElement = cartManager.getCart().getElement(product.getIdentifier());
            if (cartElement == null) {
                cartElement = new CartElement(product, 0);
            }
            productView.setContent(cartElement, false, false, true, false);
        }
    }

    /**
     * Acts on mobile only. Returns true, consuming the back press, when the reviews tab was
     * checked, after replaying the mobile tab listener for the checked tab.
     */
    @Override
    public boolean onBackPress() {
        // Checks the device type again instead of reading isMobile. The details case is tested
        // first: it unchecks details and replays the listener, then returns false, so the back
        // press still goes on.
        DeviceEnum deviceEnum = DeviceEnum.fromResource(getResources());
        if (DeviceEnum.mobile.equals(deviceEnum)) {
            if (toggleButtonDetails.isChecked()) {
                toggleButtonDetails.setChecked(false);
                mClickOnDetails.onClick(toggleButtonDetails);
                return false;
            }
            if (toggleButtonReviews.isChecked()) {
                toggleButtonReviews.setChecked(false);
                mClickOnDetails.onClick(toggleButtonReviews);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Handles the three views wired to this fragment: the suggestion toggle, the category
        // button and the add-promo row.
        switch (v.getId()) {
            case R.id.product_suggest:
                openSuggestions(suggestView.isChecked());
                break;

            case R.id.product_detail_cat:
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                // Two factories give the adapter one row type each: selectable category rows and
                // non-clickable, non-focusable separator rows for parent names.
                final MultiCategoryHolderAdapter adapter = new MultiCategoryHolderAdapter<>(LayoutInflater.from(getActivity
                        ()),
                        Arrays.asList(new TypedFactory[]{new TypedFactory<Category>() {
                            @Override
                            public TypedHolder<Category> create() {
                                return new TypedHolder<Category>() {
                                    private TextView txt;

                                    @Override
                                    public View getView(LayoutInflater layoutInflater, ViewGroup parent, final Category item) {
                                        txt = (TextView) layoutInflater.inflate(R.layout.cell_product_category, parent, false);
                                        return txt;
                                    }

                                    @Override
                                    public void setContent(final Category object) {
                                        txt.setText(object.getName());
                                    }

                                    @Override
                                    public boolean canHandle(final Object object) {
                                        return object instanceof Category;
                                    }
                                };
                            }

                            @Override
                            public boolean canCreate(final Object object) {
                                return object instanceof Category;
                            }
                        }, new TypedFactory<CatSeparator>() {
                            @Override
                            public TypedHolder<CatSeparator> create() {
                                return new TypedHolder<CatSeparator>() {
                                    private TextView txt;

                                    @Override
                                    public View getView(LayoutInflater layoutInflater, ViewGroup parent, final CatSeparator item) {
                                        txt = (TextView) layoutInflater.inflate(R.layout.cell_product_category_separator, parent,
                                                false);
                                        txt.setClickable(false);
                                        txt.setFocusable(false);
                                        return txt;
                                    }

                                    @Override
                                    public void setContent(final CatSeparator object) {
                                        txt.setText(object.toString());
                                    }

                                    @Override
                                    public boolean canHandle(final Object object) {
                                        return object instanceof CatSeparator;
                                    }
                                };
                            }

                            @Override
                            public boolean canCreate(final Object object) {
                                return object instanceof CatSeparator;
                            }
                        }}), true);
                // Flattens the map so each parent separator is directly followed by its child
                // categories. Example: {P:[A,B]} becomes [P, A, B], and the dialog's which index
                // maps straight into this list.
                final List<Object> data = new ArrayList<>();
                for (Map.Entry<CatSeparator, List<Category>> item : categories.entrySet()) {
                    data.add(item.getKey());
                    for (Category category : item.getValue())
                        data.add(category);
                }
                adapter.addAll(data);
                // -1 starts with no row selected. Tapping a separator row does nothing; tapping a
                // category closes the dialog and broadcasts a request to open that category's
                // shelf by identifier.
                dialog.setSingleChoiceItems(adapter, -1, (di, which) -> {
                    if (data.get(which) instanceof Category) {
                        di.dismiss();
                        getActivity().sendBroadcast(MainActionReceiver.openShelves(((Category) data.get(which))
                                .getIdentifier()));

                    }
                });
                TextView title = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.widget_dialog_title, null, false);
                title.setText(getActivity().getString(R.string.product_associate_cat_title));
                dialog.setCustomTitle(title);
                dialog.show();
                break;

            case R.id.product_add_promo:
                // Adds the promotion's required quantity through the quantity view.
                quantityView.addPromo(product.getQuantityPromo());
                break;
        }
    }

    /**
     * The toggle is reset to unchecked on every call, so it works as a momentary button. Only when
     * the state passed in was checked is the suggest dialog broadcast, with the cart element or,
     * for a product not in the cart, a new quantity-0 element.
     */
    public void openSuggestions(boolean checked) {
        if (suggestView != null) {
            suggestView.setChecked(false);
            if (checked) {
                Cart cart = cartManager.getCart();
                if (cart.contains(product)) {
                    CartElement cartElement = cart.getElement(product.getIdentifier());

                    suggestView.getContext().sendBroadcast(SuggestActionReceiver.openSuggestDialog(cartElement));
                } else {
                    CartElement cartElement = new CartElement(product, 0);
                    suggestView.getContext().sendBroadcast(SuggestActionReceiver.openSuggestDialog(cartElement));
                }
            }
        }
    }
}
