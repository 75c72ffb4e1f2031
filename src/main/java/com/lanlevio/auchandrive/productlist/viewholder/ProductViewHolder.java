/*
 * Fills one recycled list row from a cart element: product image, name, origin, price, quantity
 * control, stock mask, pictograms, rating, list add/remove buttons and a recommendation shortcut.
 * The constructor looks up the row's views and injects managers once. Each bind stores the cart
 * element, product, position and banner listener in fields that later clicks and quantity
 * callbacks read. Click handling is routed by view id in onClick to product detail, suggestion or
 * recommendation broadcasts, and is also reported to an optional banner listener. The holder is
 * its own suggestion listener, so suggest and recommendation opens end in broadcasts built from
 * the bound cart element.
 */
package com.lanlevio.auchandrive.productlist.viewholder;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.OnDeleteProductFromListEvent;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productlist.adapter.monetization.BannerMBFListener;
import com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver;
import com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver;
import com.lanlevio.auchandrive.ui.OriginView;
import com.lanlevio.auchandrive.ui.PriceView;
import com.lanlevio.auchandrive.ui.PromoHeader;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Row holder that also acts as the OnSuggestOpenListener for its own suggest and recommendation
 * views unless another listener is set.
 */
public class ProductViewHolder extends ProductRecycler implements OnSuggestOpenListener {
    @Inject
    ShelvesManager shelvesManager;

    @Inject
    ProductImageManager productImageManager;

    @Inject
    AuchanDriveConfig config;

    @Inject
    ArrayListManager arrayListManager;

    @Inject
    TrackerManager mTrackerManager;

    private View root;
    private ImageView ivProduct;
    private OriginView origin;
    private View opacityMask;
    private View priceLayout;
    private View layoutWaaoh;
    private TextView textViewWaaoh;
    private TextView textViewPromotion;
    private TextView productRecommendationImage;
    @SuppressWarnings("FieldCanBeLocal")
    private FrameLayout productRecommendationImageContainer;
    private OnSuggestOpenListener suggestListener;
    private LinearLayout pictosContainer;
    private RatingBar ratingBar;
    private TextView note;
    private TextView nbReviews;
    private RelativeLayout ratingcontainer;
    private ViewPager vpImagesProduct;
    private ImageButton imageButtonAddToList;
    private ImageButton imageButtonRemoveFromList;

    /**
     * Gates only the default branch of onClick; the rating, suggest and recommendation branches
     * ignore it.
     */
    private boolean clickable = true;
    /**
     * Replaced on every bind; when null, no banner callbacks are made, and the add-to-list handler
     * stores false under "is_rayon".
     */
    private BannerMBFListener mbfListener;
    /**
     * Position given to bind, forwarded to banner callbacks and saved by the add-to-list handler.
     */
    private int positionProductInsert;


    /**
     * Views are resolved once per holder and reused across binds; injection happens here so the
     * managers are ready before the first bind.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        DIManagerAuchanDrive.getAppComponent().inject(this);
        root = itemView;
        opacityMask = root.findViewById(R.id.product_img_mask);
        ivProduct = (ImageView) root.findViewById(R.id.product_list_item_picture);
        origin = (OriginView) root.findViewById(R.id.product_list_item_origin);
        mTextViewDescription = (TextView) root.findViewById(R.id.product_list_item_text);
        priceLayout = root.findViewById(R.id.priceLayout);
        mPriceView = (PriceView) root.findViewById(R.id.product_list_item_price);
        mProductPromoHeader = (PromoHeader) root.findViewById(R.id.product_promo_ban);
        productRecommendationImageContainer = (FrameLayout) root.findViewById(R.id.product_ideal_container);
        productRecommendationImage = (TextView) root.findViewById(R.id.product_ideal_avec_img);
        layoutWaaoh = root.findViewById(R.id.product_waaoh_container);
        textViewWaaoh = (TextView) root.findViewById(R.id.product_waaoh);
        textViewPromotion = (TextView) root.findViewById(R.id.product_teaser);
        mTextViewAvailable = (TextView) root.findViewById(R.id.product_not_available);
        mQuantityView = (QuantityView) root.findViewById(R.id.product_list_item_quantity);
        mSuggestView = (ToggleButton) root.findViewById(R.id.product_suggest);
        pictosContainer = (LinearLayout) root.findViewById(R.id.product_picto_container);
        ratingBar = (RatingBar) root.findViewById(R.id.product_list_rating_bar);
        note = (TextView) root.findViewById(R.id.product_list_rating_tv);
        nbReviews = (TextView) root.findViewById(R.id.product_list_reviews_number);
        ratingcontainer = (RelativeLayout) root.findViewById(R.id.product_list_rl_rating_container);
        vpImagesProduct = (ViewPager) root.findViewById(R.id.product_images_vp);
        imageButtonAddToList = (ImageButton) root.findViewById(R.id.add_to_list);
        imageButtonRemoveFromList = (ImageButton) root.findViewById(R.id.remove_from_list);

        // Set once, but the listener reads mCartProduct when an event fires, so it always acts on
        // the element from the latest bind.
        mQuantityView.setCallback(getQuantityViewListener());
        attachClick(true, root.findViewById(R.id.product_img_container));
        attachClick(true, root.findViewById(R.id.product_cell_content));
        attachClick(true, mProductPromoHeader);
        attachClick(true, ratingcontainer);
        attachClick(true, ivProduct);
        // The description view may be missing from some layouts, so it is only wired when present.
        if (mTextViewDescription != null) {
            attachClick(true, mTextViewDescription);
        }
        attachClick(true, root);
        // Defaults to this holder, so onClick's suggest and recommendation branches reach
        // onSuggestOpen and onRecommendationOpen below.
        setSuggestListener(this);
    }


    /**
     * onlyQuantity leaves the quantity view's visibility untouched; isInList chooses between the
     * remove and add buttons; the position and banner listener are kept for later clicks.
     */
    public void bind(final CartElement cartElement, boolean onlyQuantity, final boolean isInList, boolean isInPreviousScreen, int positionProductInsert, BannerMBFListener mbfList) {

        this.positionProductInsert = positionProductInsert;
        mbfListener = mbfList;
        // The accessibility buffer is shared across binds of a recycled holder, so it is emptied
        // first or text from earlier rows would pile up.
        mAccessibility.setLength(0);
        mCartProduct = cartElement;
        mProduct = mCartProduct.getProduct();
        boolean availableInStore = mProduct.isAvailableInStore();
        boolean stockout = shelvesManager.isStockout(mProduct);
        // A product is buyable only when it is in store and not out of stock; this flag drives the
        // coupon teaser, mask, quantity view and recommendation shortcut.
        mCanBuy = availableInStore && !stockout;

        // Coupons run before handleHeader, so any teaser or coupon flag set on the product is
        // already in place when the header step is given it.
        handleCoupons(mProduct, mCanBuy);
        handleHeader(mProduct, mCanBuy);
        if (ivProduct != null) {
            final String img;
            if (mProduct.getImage() != null) {
                // Image names containing this marker go through the image manager at
                // product-details size; any other name is appended to the configured image base.
                if (mProduct.getImage().contains("MEDIASTEP")) {
                    img = productImageManager.getImageUrl(mProduct.getImage(), ProductImageManagerImpl.EnumImageSize.PRODUCT_DETAILS);
                } else {
                    img = config.getIMAGE_PRODUCT() + mProduct.getImage();
                }
                // The loaded URL is kept as the view tag so rebinding the same image skips a new
                // Picasso load; the no-image branch clears the tag so the next URL always loads.
                if (!img.equals(ivProduct.getTag())) {
                    Picasso.with(mContext).load(img).error(R.drawable.img_nophoto).into(ivProduct);
                    ivProduct.setTag(img);
                }
            } else {
                ivProduct.setImageResource(R.drawable.img_nophoto);
                ivProduct.setTag(null);
            }
        }
        if (origin != null) {
            origin.setProduct(mProduct);
        }
        if (opacityMask != null) {
            // The mask covers products that cannot be bought and is removed otherwise.
            opacityMask.setVisibility(mCanBuy ? View.GONE : View.VISIBLE);
        }
        if (mTextViewDescription != null) {
            mTextViewDescription.setText(mProduct.getName());
            String description = formatAccessibilityForProductName(mProduct.getName());
            notifyAccessibility(mTextViewDescription, description);
        }
        // Teaser and the waaoh block are always hidden here, whatever the previous row showed.
        if (textViewPromotion != null) {
            textViewPromotion.setVisibility(View.GONE);
        }
        if (layoutWaaoh != null) {
            layoutWaaoh.setVisibility(View.GONE);
        }
        handlePriceView(false, mProduct, availableInStore, cartElement);
        if (!onlyQuantity) {
            showIf(mCanBuy, mQuantityView, true);
        }
        // Availability and quantity are refreshed even when onlyQuantity is true.
        if (mQuantityView != null) {
            mQuantityView.setProductAvailability(mCanBuy);
            mQuantityView.setQuantity(cartElement);
        }
        handleDisponibility(availableInStore, stockout, mProduct);

        if (pictosContainer != null) {
            // Old pictogram views from the previous bind are removed before adding this product's
            // set.
            pictosContainer.removeAllViews();
            final String sizeString = mContext.getString(R.string.product_picto_size);
            for (final String picto : shelvesManager.getProductPictos(cartElement.getProduct().getIdentifier())) {
                ImageView pictoImageView = (ImageView) LayoutInflater.from(mContext)
                        .inflate(R.layout.widget_product_icon, pictosContainer, false);
                // The greedy group keeps everything before the last dot, so "bio_fr.gif" loads as
                // "bio_fr" after the size-formatted base URL.
                Picasso.with(mContext)
                        .load(String.format(config.getPICTO_PRODUCT(), sizeString) + picto.replaceAll("(.*)\\..*", "$1"))
                        .fit()
                        .into(pictoImageView);
                pictosContainer.addView(pictoImageView);
                mAccessibility.append(", Produit ");
                // Builds a spoken label: underscores become spaces and ".gif" is removed (its dot
                // matches any character), so "bio_fr.gif" reads "bio fr".
                String label = (picto).replaceAll("_", " ").replaceAll("pct", "% diff\u00e9r\u00e9").replaceAll(".gif", "");
                mAccessibility.append(label);
            }
        }

        if (root != null) {
            // Set after the pictogram loop so the row description includes every pictogram label.
            root.setContentDescription(mAccessibility.toString());
        }

        if (ivProduct != null) {
            setNonImportantForAccessibility(ivProduct);
        }
        if (mTextViewDescription != null) {
            setNonImportantForAccessibility(mTextViewDescription);
        }
        //On ajoute la mise en place de la note

        if (mProduct.getNote() != null && ratingcontainer != null) {

            // The note is scaled by 1000; for 3720 this gives round(37.2)/10 = 3.7 as the shown
            // value, and the star rating rounds twice that to halves: round(7.4)/2 = 3.5.
            double reviews = Math.round(mProduct.getNote() / 1000.0f * 10) / 10.0;
            float rating = (float) Math.round((2 * reviews)) / 2;

            // With a note but zero reviews, the container is set INVISIBLE rather than GONE, so
            // the row keeps its height. When the note is null, the container is also set
            // INVISIBLE.
            if (mProduct.getNbReviews() > 0) {
                note.setText(String.format(Locale.getDefault(), "%.1f", reviews));
                nbReviews.setText(String.format(Locale.getDefault(), "(%d)", mProduct.getNbReviews()));

                ratingBar.setRating(rating);

                ratingcontainer.setVisibility(View.VISIBLE);
            } else {
                ratingcontainer.setVisibility(View.INVISIBLE);
            }
        } else if (ratingcontainer != null) {
            ratingcontainer.setVisibility(View.INVISIBLE);
        }

        // The remove button gets a click listener on every bind, even when hidden because the
        // product is not in a list.
        if (imageButtonRemoveFromList != null) {
            if (isInList) {
                imageButtonRemoveFromList.setVisibility(View.VISIBLE);
                imageButtonRemoveFromList.setImageResource(R.drawable.ic_delete_product);
                imageButtonRemoveFromList.setEnabled(true);
            } else {
                imageButtonRemoveFromList.setVisibility(View.GONE);
            }

             // A one-product list is built per bind and captured by the listener, so the posted
             // event always names the product bound at that time.
             List<Product> content = new ArrayList<>();
             content.add(mProduct);
            imageButtonRemoveFromList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new OnDeleteProductFromListEvent(content));
                }
            });

        }

            // The add button is hidden when the row is already in a list; its listener is only
            // replaced when shown.
            if (imageButtonAddToList != null) {
            if (isInList) {
                imageButtonAddToList.setVisibility(View.GONE);
            } else {

                imageButtonAddToList.setVisibility(View.VISIBLE);
                imageButtonAddToList.setImageResource(R.drawable.btn_add_list);
                imageButtonAddToList.setEnabled(true);

                imageButtonAddToList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The insertion context (position, identifier, name, and whether a banner
                        // listener exists) is saved before the dialog opens, read from
                        // mCartProduct at click time.
                        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);
                        sharedPreferencesManager.putObject("mbt_data", null);
                        sharedPreferencesManager.putInt("mbt_position", ProductViewHolder.this.positionProductInsert);
                        sharedPreferencesManager.putString("mbt_pid", mCartProduct.getProduct().getIdentifier());
                        sharedPreferencesManager.putString("mbt_pl", mCartProduct.getProduct().getName());
                        sharedPreferencesManager.putBoolean("is_rayon", mbfListener != null);

                        ArrayList<Product> productList = new ArrayList<Product>();
                        productList.add(mCartProduct.getProduct());

                        // The selected product is handed to the list manager before the broadcast
                        // that opens the list dialog.
                        arrayListManager.setListActionReceiverProductList(productList);
                        mContext.sendBroadcast(ListsActionReceiver.openListDialogIntent());
                    }
                });

            }
        }


        // The shortcut appears only for buyable products with recommendations; its click goes
        // through onClick's recommendation branch.
        if (productRecommendationImage != null && productRecommendationImageContainer != null) {
            if (mProduct.hasRecommendedProducts() && mCanBuy) {
                productRecommendationImageContainer.setVisibility(View.VISIBLE);
                productRecommendationImage.setOnClickListener(this);
            } else {
                productRecommendationImageContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For each ITEM coupon whose target code equals the product identifier, a buyable product
     * without a jackpot is flagged and given a teaser. For example, a discount of 1.5 on 2 items
     * formats "1.50" (locale separator), the euro sign and "2". The break leaves only the target
     * loop, so a later matching coupon overwrites the teaser.
     */
    private void handleCoupons(final Product product, boolean canBuy) {
        Log.e("EcouponingManagerImpl", "handleCoupons \nproduct: " + product.toString() + "\ncanBuy: " + canBuy);
        List<UsableCoupon> usableCouponList = mEcouponingManager.getUsableCouponList();

        Log.e("EcouponingManagerImpl", "EcouponingManagerImpl.getUsableCouponList() size : " + usableCouponList.size() + "\nusableCouponList :" + usableCouponList);

        for (UsableCoupon coupon : usableCouponList) {
            if (coupon.getType() == UsableCoupon.Type.ITEM) {
                List<Target> targets = coupon.getTargetList();
                for (Target target : targets) {
                    String identifierTarget = target.getCode();
                    String identifierProduct = product.getIdentifier();
                    if (identifierTarget.equals(identifierProduct)) {
                        Log.e("EcouponingManagerImpl", "Identifier target vs product match : " + identifierTarget);

                        if (canBuy && !product.hasJackpot()) {
                            Log.e("EcouponingManagerImpl", "match canBuy: " + canBuy + "product.hasJackpot() : " + product.hasJackpot());

                            product.setCouponAssociated(true);
                            product.setTeaser(String.format(mContext.getString(R.string.coupon_teaser),String.format(Locale.getDefault(), "%.02f", coupon.getDiscountAmount()), "\u20ac",String.valueOf(coupon.getNumberOfItemsToBuy())));
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates a new listener per call; it reads the holder's fields when events fire rather than
     * copying them.
     */
    public QuantityView.QuantityViewListener getQuantityViewListener() {
        return new QuantityView.QuantityViewListener() {
            // Tracks the addition with a "category|name|identifier" label under the last screen
            // name; a price of 2.49 is sent as 249.
            @Override
            public void onStartAddProduct() {
                // The price is sent in hundredths, rounded to the nearest cent.
                mTrackerManager.sendTrackEvent("merchandising", "ajout au panier|" + mTrackerManager.getLastScreenName(),
                        String.format("%s|%s|%s", mCartProduct.getProduct().getCategoryIdentifier(), mCartProduct.getProduct().getName(), mCartProduct.getProduct().getIdentifier()),
                        Math.round(mCartProduct.getProduct().getPrice() * 100),
                        new TrackerDimension(1, mTrackerManager.getLastScreenName() + "/Ajout"));

                // The banner add-to-cart callback fires only when the quantity is still zero, so
                // only the first unit added is reported, and only when a banner listener exists.
                if(mCartProduct.getQuantity() == 0 && mbfListener != null){
                    mbfListener.onBannerAddToCart(null, positionProductInsert,mCartProduct.getProduct().getIdentifier(), mCartProduct.getProduct().getName());
                }
            }

            // Once the quantity change finishes, the matching e-coupon add or delete call is made.
            public void onEndQuantityChange(boolean isProductAdded) {
                if (isProductAdded) {
                    callEcouponAddItem();
                } else {
                    callEcouponDeleteItem();
                }
            }

            // Removal start needs no tracking here.
            @Override
            public void onStartRemoveProduct() {
            }
        };
    }

    /**
     * Dispatches by view id; any view not listed falls to the default branch that opens product
     * detail.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logs to Answers whether a suggestion listener was present before opening the
            // recommendation dialog.
            case R.id.product_ideal_avec_img:
                if (suggestListener != null) {
                    Answers.getInstance().logCustom(new CustomEvent("SuggestionListener").putCustomAttribute("SuggestionListenerSet", "true"));
                    suggestListener.onRecommendationOpen();
                }else
                    Answers.getInstance().logCustom(new CustomEvent("SuggestionListener").putCustomAttribute("SuggestionListenerSet", "false"));
                break;
            case R.id.product_suggest:
                if (suggestListener != null) {
                    // Passes the toggle's checked state; onSuggestOpen then unchecks the toggle
                    // itself.
                    suggestListener.onSuggestOpen(mSuggestView.isChecked());
                }
                break;
            // Rating clicks open product detail with the second argument true and ignore the
            // clickable flag.
            case R.id.product_list_reviews_number:
            case R.id.product_list_rl_rating_container:
                if (mbfListener != null) {
                    mbfListener.onBannerClicked(null, positionProductInsert,mCartProduct.getProduct().getIdentifier(), mCartProduct.getProduct().getName());
                }
                mContext.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(mCartProduct.getProduct(), true, ""));

                break;
            default:
                // Opening needs a bound cart element and the clickable flag; banner listeners hear
                // the click first.
                if (mCartProduct != null && this.clickable) {
                    if (mbfListener != null) {
                        mbfListener.onBannerClicked(null, positionProductInsert,mCartProduct.getProduct().getIdentifier(), mCartProduct.getProduct().getName());
                    }
                    mContext.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(mCartProduct.getProduct(), false, ""));
                }
                break;
        }
    }

    /**
     * Replaces the default self-listener; a null listener makes the suggest and recommendation
     * clicks do nothing but the Answers log.
     */
    public void setSuggestListener(OnSuggestOpenListener suggestListener) {
        this.suggestListener = suggestListener;
    }

    public void setProductClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onSuggestOpen(boolean opening) {
        // The toggle is reset on every call, so it never stays checked; the dialog broadcast is
        // sent only when opening.
        mSuggestView.setChecked(false);
        if (opening) {
            mSuggestView.getContext().sendBroadcast(SuggestActionReceiver.openSuggestDialog(mCartProduct));
        }
    }

    @Override
    public void onRecommendationOpen() {
        // Sends the bound cart element to the recommendation dialog receiver.
        mContext.sendBroadcast(RecommendationActionReceiver.openRecommendDialog(mCartProduct));

    }
}
