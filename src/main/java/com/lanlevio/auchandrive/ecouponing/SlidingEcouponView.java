/*
 * Shows one usable e-coupon inside a sliding-up panel, with a teaser header, a close icon, an
 * arrow that tracks the panel state and a body chosen by coupon type. Managers are injected and
 * header views bound in init, so both are ready before bindUsableCoupon runs. bindUsableCoupon
 * stores the coupon and panel, fills the header and hands off to the department branch or the item
 * branch. A department coupon gets an image and a button that opens shelves. An item coupon loads
 * its target products into a list with an image header, or into a carousel when the layout has no
 * list, and refreshProductLists reloads those products later from the same stored fields.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.MainActionReceiver;
import com.lanlevio.auchandrive.productlist.adapter.ListCategoryAdapter;
import com.lanlevio.auchandrive.ui.SuggestView;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.koushikdutta.ion.Ion;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SlidingEcouponView extends LinearLayout {

    @Inject
    ShelvesManager shelvesManager;
    /**
     * Created only on the item-list branch, so it stays null for department coupons and carousel
     * layouts.
     */
    private ListCategoryAdapter productListAdapter;
    private ListView slidingCouponProductTargetLv;
    private SuggestView suggestView;
    private SlidingUpPanelLayout slidingUpPanelLayout;
    private ImageView listHeaderCouponIv, ivEcouponItem;
    /**
     * Null until the first bindUsableCoupon call, which is what makes refreshProductLists do
     * nothing before binding.
     */
    private UsableCoupon usableCoupon;
    /**
     * Kept so the next bind can detach it from the previous panel.
     */
    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener;

    @Inject
    CartManager cartManager;

    @Inject
    TopCartManager topCartManager;

    @BindView(R.id.sliding_coupon_header_promo_teaser_tv)
    TextView slidingCouponHeaderTeaserTv;

    @BindView(R.id.sliding_coupon_header_close_iv)
    ImageView slidingCouponHeaderCloseIv;

    @BindView(R.id.sliding_coupon_header_arrow_iv)
    ImageView slidingCouponHeaderArrowIv;

    @BindView(R.id.ll_department)
    LinearLayout slidingCouponDepartmentLl;

    @BindView(R.id.iv_ecoupon_department)
    ImageView slidingCouponDepartementIv;

    @BindView(R.id.btn_enjoy_ecoupon)
    Button slidingCouponEnjoyBtn;

    @BindView(R.id.ll_item)
    LinearLayout slidingCouponItemLl;

    public SlidingEcouponView(Context context) {
        super(context);
        init();
    }

    public SlidingEcouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingEcouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection, then inflation, then binding: ButterKnife.bind must come after inflate because
     * the annotated views only exist once the layout is attached to this view.
     */
    private void init() {
        DIManagerAuchanDrive.getAppComponent().inject(this);
        inflate(getContext(), R.layout.sliding_coupon_layout, this);
        ButterKnife.bind(this);
    }

    public void bindUsableCoupon(UsableCoupon usableCoupon, SlidingUpPanelLayout slidingUpPanelLayout) {
        this.usableCoupon = usableCoupon;
        // Detaching the old listener before a new one is created keeps rebinding from stacking
        // several arrow listeners on the same or an earlier panel.
        if (this.slidingUpPanelLayout != null && panelSlideListener != null) {
            this.slidingUpPanelLayout.removePanelSlideListener(panelSlideListener);
        }
        this.slidingUpPanelLayout = slidingUpPanelLayout;

        // The discount is formatted with two decimals in the device locale, so 1.5 becomes "1.50"
        // in an English locale or "1,50" in a French one, then goes into the teaser string with
        // the euro sign and the item count.
        slidingCouponHeaderTeaserTv.setText(String.format(getContext().getString(R.string.coupon_teaser),
                String.format(Locale.getDefault(), "%.02f", usableCoupon.getDiscountAmount()), "€", String.valueOf(usableCoupon.getNumberOfItemsToBuy())));
        slidingCouponHeaderCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This refers to the method parameter, which hides the field, so the icon hides
                // the panel passed to this call.
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    Log.d("MainActivity SlidEcoupon", "bindUsableCoupon: HIDDEN");

                }
            }
        });

        // Any type other than DEPARTMENT takes the item branch.
        if (usableCoupon.getType().equals(UsableCoupon.Type.DEPARTMENT)) {
            handleDepartementCoupon();
        } else {
            handleItemCoupon();
        }

        panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Any drag hides the arrow; it comes back only when the panel settles.
                if (slidingCouponHeaderArrowIv.getVisibility() != View.GONE) {
                    slidingCouponHeaderArrowIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only COLLAPSED and EXPANDED show the arrow again, each with its own drawable;
                // other states leave it as the slide left it.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingCouponHeaderArrowIv.setImageResource(R.drawable.ic_arrow_ecoupon_collapsed);
                    slidingCouponHeaderArrowIv.setVisibility(View.VISIBLE);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingCouponHeaderArrowIv.setImageResource(R.drawable.ic_arrow_ecoupon_expanded);
                    slidingCouponHeaderArrowIv.setVisibility(View.VISIBLE);
                }
            }
        };
        slidingUpPanelLayout.addPanelSlideListener(panelSlideListener);
    }

    /**
     * Shows the department block and hides the item block, so only one body is visible.
     */
    private void handleDepartementCoupon() {
        slidingCouponDepartmentLl.setVisibility(VISIBLE);
        slidingCouponItemLl.setVisibility(GONE);

        slidingCouponEnjoyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens shelves with the code of the first target only; the broadcast goes out
                // before the panel is hidden.
                getContext().sendBroadcast(MainActionReceiver.openShelves(usableCoupon.getTargetList().get(0).getCode()));
                if (slidingUpPanelLayout != null) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    Log.d("MainActivity SlidEcoupon", "handleDepartementCoupon: HIDDEN");
                }
            }
        });
        // Any exception from starting the image load is printed and ignored, leaving the image
        // view as it was.
        try {
            Ion.with(slidingCouponDepartementIv).load(usableCoupon.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleItemCoupon() {

        slidingCouponItemLl.setVisibility(VISIBLE);
        slidingCouponDepartmentLl.setVisibility(GONE);

        // Gather all the product codes to hydrate the adapter
        List<String> productCodeList = new ArrayList<>();
        // Target order is kept, so the codes reach the shelves manager in the coupon's order.
        for (Target target: usableCoupon.getTargetList()) {
            productCodeList.add(target.getCode());
        }

        ArrayList<Product> products = (ArrayList<Product>) shelvesManager.getProducts(productCodeList, true);

        // Search different views
        slidingCouponProductTargetLv = (ListView) findViewById(R.id.sliding_coupon_target_products_list);
        // The layout may hold a list, a carousel or both; when a list is found it wins and the
        // carousel is not filled.
        suggestView = (SuggestView) findViewById(R.id.suggest_view);

        if (slidingCouponProductTargetLv != null) {
            // Target products list + the ecoupon header image
            handleProductsListView(products);
        } else if (suggestView != null) {
            // Carousel case
            handleProductCaroussel(products);
        }
    }

    /**
     * Reloads the target products of an item coupon into the list or the carousel.
     */
    public void refreshProductLists() {

        // Before any bind, and for department coupons, nothing is reloaded.
        if (usableCoupon != null) {
            if (usableCoupon.getType().equals(UsableCoupon.Type.ITEM)) {

                List<String> productCodeList = new ArrayList<>();
                for (Target target: usableCoupon.getTargetList()) {
                    productCodeList.add(target.getCode());
                }

                ArrayList<Product> products = (ArrayList<Product>) shelvesManager.getProducts(productCodeList, true);
                // Uses the same list-or-carousel test as handleItemCoupon, but relies on the
                // fields that method stored and skips the list when no adapter was made.
                if (slidingCouponProductTargetLv != null) {
                    if (productListAdapter != null) {
                        productListAdapter.setContent(products);
                        productListAdapter.notifyDataSetChanged();
                    }
                } else if(suggestView != null) {
                    suggestView.showResult(products, false);
                }
            }
        }
    }

    private void handleProductsListView(List<Product> products) {
        // A new adapter is built on every item bind, replacing whatever the list held before.
        productListAdapter = new ListCategoryAdapter(getContext(), cartManager, topCartManager, R.layout.cell_product);
        slidingCouponProductTargetLv.setAdapter(productListAdapter);
        productListAdapter.setContent(products);

        productListAdapter.notifyDataSetChanged();

        // The header image view is created once and reused across binds.
        if (listHeaderCouponIv == null) {
            listHeaderCouponIv = new ImageView(getContext());
            LayoutParams params = new LayoutParams(ScreenUtils.dpToPx(340), ScreenUtils.dpToPx(187));
            listHeaderCouponIv.setLayoutParams(params);
        }

        // Adding it only while the list has no headers keeps rebinds from stacking duplicate
        // coupon images above the products.
        if (slidingCouponProductTargetLv.getHeaderViewsCount() == 0)
            slidingCouponProductTargetLv.addHeaderView(listHeaderCouponIv);
        try {
            Ion.with(listHeaderCouponIv).load(usableCoupon.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleProductCaroussel(ArrayList<Product> products) {
        // Looked up on each call, unlike the list header, which is cached.
        ivEcouponItem = (ImageView) findViewById(R.id.iv_ecoupon_item);
        suggestView.showResult(products, false);
        try {
            Ion.with(ivEcouponItem).load(usableCoupon.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
