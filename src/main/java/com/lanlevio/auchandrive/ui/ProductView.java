/*
 * Shows one product cell for a cart element: the image or image pager, name, price, promotion
 * banner, jackpot badge, rating, pictograms, availability and list buttons. setContent binds a
 * product in a fixed order: handleCoupons may rewrite the product's teaser and coupon flag before
 * handleHeader and handlePriceView read them. Each visible text is appended to a shared
 * StringBuilder that becomes the root content description. Clicks on the inner views all come back
 * to onClick, which picks an action by view id. Quantity changes go to the e-coupon manager, whose
 * replies update coupon lists, show a saving toast or broadcast a usable coupon.
 */
package com.lanlevio.auchandrive.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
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
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productdetail.adapters.ImagesProductDetailsViewPagerAdapter;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.ecouponing.model.Item;
import com.lanlevio.edrive.manager.ecouponing.model.Target;
import com.lanlevio.edrive.manager.ecouponing.model.UnusedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedCoupon;
import com.lanlevio.edrive.manager.ecouponing.model.UsedTarget;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.recommendation.RecommendationManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.youmiam.manager.YoumiamManager;
import com.lanlevio.edrive.utils.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.drivewin.DriveWin;
import fr.lanlevio.datamanager.manager.drivewin.DriveWinManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;
import fr.lanlevio.datamanager.manager.productImage.models.ProductImagesResponse;
import fr.lanlevio.datamanager.manager.search.SubstitutionManager;
import fr.lanlevio.datamanager.utils.ScreenUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProductView extends FrameLayout implements View.OnClickListener
{

    public static final String TAG = "ProductView";

    /**
     * Callbacks for the host: onSuggestOpen receives the checked state of the suggest toggle after
     * the user tapped it, and onRecommendationOpen fires when the recommendation label on the
     * image is tapped.
     */
    public interface OnSuggestOpenListener
    {
        void onSuggestOpen(boolean closesuggestion);

        void onRecommendationOpen();
    }

    /**
     * The injected managers below stay null until setUpDependencyInjection runs, so nothing that
     * uses them may be called before a constructor has finished.
     */
    @Inject
    YoumiamManager youmiamManager;

    @Inject
    DriveWinManager mDriveWinManager;

    @Inject
    CartManager cartManager;

    @Inject
    TrackerManager mTrackerManager;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    AuchanDriveConfig config;

    @Inject
    ProductImageManager productImageManager;

    @Inject
    EcouponingManager mEcouponingManager;

    @Inject
    SubstitutionManager substitutionManager;

    @Inject
    ArrayListManager arrayListManager;

    @Inject
    RecommendationManager recommendationManager;



    /**
     * inflate with attachToRoot set to true returns the parent passed in, so this always refers to
     * this FrameLayout itself.
     */
    private View root;

    /**
     * Taken from getContext() in inflateViews rather than from the constructor argument; it is
     * used for strings, resources, Picasso and global broadcasts.
     */
    protected Context context;

    protected View opacityMask;

    protected ImageView ivProduct;

    private FrameLayout productRecommendationImageContainer;

    private TextView productRecommendationImage;

    private OriginView origin;

    private TextView textViewDescription;

    protected PriceView priceView;

    private View priceLayout;

    protected TextView textViewAvailable;

    protected QuantityView quantityView;

    private ToggleButton suggestView;

    private LinearLayout pictosContainer;

    private RatingBar ratingBar;

    private TextView note, nbReviews;

    private View layoutWaaoh;

    private RelativeLayout ratingcontainer;
    
    private ImageView ivYoumiam;

    private TextView textViewWaaoh;

    private TextView textViewPromotion;

    private PromoHeader productPromoHeader;

    private OnSuggestOpenListener suggestListener;

    /**
     * Kept as a field because the click, list and quantity listeners read it when the event
     * happens, so they always act on the product of the latest setContent call.
     */
    protected CartElement cartProduct;

    private Product product;

    private String currencySymbol;

    /**
     * Comes from styled attribute index 0 or from setProductClickable; when false, the default
     * branch of onClick does not open the product detail.
     */
    private boolean clickable = true;

    /**
     * Computed at the start of each setContent and read later by handlePriceView to pick gray or
     * normal colors.
     */
    private boolean canBuy;

    private ImageButton imageButtonAddToList;

    private ImageButton imageButtonRemoveFromList;

    private ViewPager vpImagesProduct;

    /**
     * Reused across binds: setContent clears it first, then notifyAccessibility and the picto loop
     * append to it, and the result is set as the root content description.
     */
    private final StringBuilder accessibility = new StringBuilder();

    /**
     * True for the four recommendation and suggestion layouts; in those layouts the add-to-list
     * button is shown and the remove button is hidden whatever showAddToList says.
     */
    private boolean isRecommendedProduct = false;

    /**
     * Constructor used when the view is inflated from XML.
     */
    public ProductView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Injection runs here before inflation; the other constructor does it after, which works
        // because inflateViews uses none of the injected fields.
        setUpDependencyInjection();

        // Index 1 of the styleable holds the layout to inflate, defaulting to cell_product, and
        // index 0 holds the clickable flag, defaulting to true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.product_view, 0, 0);
        try
        {
            int layoutres = a.getResourceId(1, R.layout.cell_product);
            clickable = a.getBoolean(0, true);

            inflateViews(context, layoutres);
        }
        finally
        {
            // Recycling in finally returns the TypedArray to the pool even if inflation throws.
            a.recycle();
        }
    }

    /**
     * Constructor for code that picks the layout directly; clickable keeps its default of true.
     */
    public ProductView(final Context context, int layoutres)
    {
        super(context);
        inflateViews(context, layoutres);
        setUpDependencyInjection();
    }

    private void setUpDependencyInjection()
    {
        DIManagerAuchanDrive.getAppComponent().inject(this);
    }

    public void setProductClickable(boolean clickable)
    {
        this.clickable = clickable;
    }

    /**
     * Binds every child view by id. A given layout may lack some of them, so most later uses
     * null-check the field, but quantityView is used unchecked here and in several other places,
     * so every layout must contain product_list_item_quantity.
     */
    protected void inflateViews(Context context, int layoutres)
    {
        // Blocking descendant focus lets the cell take focus as a whole while the inner views
        // still get their click listeners.
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        this.context = getContext();

        // The context argument is used only for the inflater; the context field is set from
        // getContext() just above.
        root = LayoutInflater.from(context).inflate(layoutres, this, true);

        isRecommendedProduct = layoutres == R.layout.cell_product_recommendation
                || layoutres == R.layout.cell_product_tablet_suggestion
                || layoutres == R.layout.cell_recommended_product
                || layoutres == R.layout.cell_product_tablet_cross_sell;

        opacityMask = root.findViewById(R.id.product_img_mask);
        ivProduct = (ImageView)root.findViewById(R.id.product_list_item_picture);
        origin = (OriginView)root.findViewById(R.id.product_list_item_origin);

        textViewDescription = (TextView)root.findViewById(R.id.product_list_item_text);

        priceLayout = root.findViewById(R.id.priceLayout);
        priceView = (PriceView)root.findViewById(R.id.product_list_item_price);
        productPromoHeader = (PromoHeader)root.findViewById(R.id.product_promo_ban);
        productRecommendationImageContainer = (FrameLayout)root.findViewById(R.id.product_ideal_container);
        productRecommendationImage = (TextView)root.findViewById(R.id.product_ideal_avec_img);
        layoutWaaoh = root.findViewById(R.id.product_waaoh_container);
        textViewWaaoh = (TextView)root.findViewById(R.id.product_waaoh);
        textViewPromotion = (TextView)root.findViewById(R.id.product_teaser);
        textViewAvailable = (TextView)root.findViewById(R.id.product_not_available);

        quantityView = (QuantityView)root.findViewById(R.id.product_list_item_quantity);
        suggestView = (ToggleButton)root.findViewById(R.id.product_suggest);
        pictosContainer = (LinearLayout)root.findViewById(R.id.product_picto_container);
        ratingBar = (RatingBar)root.findViewById(R.id.product_list_rating_bar);
        note = (TextView)root.findViewById(R.id.product_list_rating_tv);
        nbReviews = (TextView)root.findViewById(R.id.product_list_reviews_number);
        ratingcontainer = (RelativeLayout)root.findViewById(R.id.product_list_rl_rating_container);
        vpImagesProduct = (ViewPager)root.findViewById(R.id.product_images_vp);
        ivYoumiam = (ImageView)root.findViewById(R.id.product_youmiam_iv);
        imageButtonAddToList = (ImageButton)root.findViewById(R.id.add_to_list);
        imageButtonRemoveFromList = (ImageButton)root.findViewById(R.id.remove_from_list);

        // The listener object is created now but reads cartProduct and product only when a
        // quantity event fires, so setContent must run before the user can change the quantity.
        quantityView.setCallback(getQuantityViewListener());
        
        // Every listener below is this view, so all these areas share onClick; without a specific
        // case there, a tap opens the product detail.
        attachClick(true, root.findViewById(R.id.product_img_container));
        attachClick(true, root.findViewById(R.id.product_cell_content));
        attachClick(true, productPromoHeader);
        attachClick(true, ratingcontainer);
        attachClick(true, ivProduct);
        if (textViewDescription != null)
        {
            attachClick(true, textViewDescription);
        }
        attachClick(true, root);
        
    }

    /**
     * The indicator is looked up without a null check, so any layout that has product_images_vp
     * must also contain the indicator view.
     */
    private void showViewPager(String productRef, List<String> imageUrls)
    {
        if (vpImagesProduct != null)
        {
            // Pager des photos produit
            ImagesProductDetailsViewPagerAdapter vpAdapter = new ImagesProductDetailsViewPagerAdapter(getContext(),
                    productRef,
                    imageUrls,
                    config,
                    false);

            vpImagesProduct.setAdapter(vpAdapter);

            // Gestion des points sous le viewpager
            CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
            indicator.setFillColor(getResources().getColor(R.color.red));
            indicator.setGapWidth(getResources().getDimension(R.dimen.normal_margin));
            indicator.setPageColor(getResources().getColor(R.color.white));
            indicator.setRadius(getResources().getDimension(R.dimen.radius_dot));

            // With zero or one image there is nothing to page through, so the dots are hidden and
            // the indicator is not bound to the pager.
            if (imageUrls.size() > 1)
            {
                indicator.setViewPager(vpImagesProduct);
                indicator.setVisibility(View.VISIBLE);
            }
            else
            {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a cart element to the cell. promo chooses between the cart display (totals, savings,
     * jackpot) and the catalogue display (unit price, quantity shown only when buyable).
     * loadImages fetches every image into the pager instead of loading one picture.
     * forceDisplayProduct makes the product count as buyable even when it is out of stock or not
     * sold in the store.
     */
    public void setContent(CartElement product, boolean promo, boolean showAddToList, boolean loadImages, boolean
            forceDisplayProduct)
    {
        // accessibility

        accessibility.setLength(0);

        // Both fields point at the same Product object, and handleCoupons may change that object's
        // teaser and coupon flag below.
        this.cartProduct = product;
        this.product = product.getProduct();

        boolean isInStore = this.product.isAvailableInStore();
        boolean isStockout = shelvesManager.isStockout(this.product);

        // le bouton -/+/x est désactivé si le produit n'est pas en stock ou s'il n'est pas vendu en succursale
        canBuy = forceDisplayProduct || isInStore  && !isStockout;
        
        // Gestion affichage coupons avant header
        handleCoupons(this.product,canBuy);

        // Gestion affichage Header (new, reduction coupon, promo, jackpot, ...)
        handleHeader(this.product, canBuy);

        if (loadImages)
        {
            // Asynchronous: the pager is filled when the callback fires, which may be after this
            // method has returned.
            productImageManager.getAllImageProduct(this.product.getIdentifier(), new Callback()
            {
                @Override
                public void onSuccess(Object object)
                {
                    // The generic callback hands over an Object; it is cast and passed to the
                    // typed overload below.
                    onSuccess((ProductImagesResponse)object);
                }

                public void onSuccess(ProductImagesResponse productImagesResponse)
                {
                    List<String> imageUrls = productImageManager.getImageUrls(productImagesResponse,
                            ProductImageManagerImpl.EnumImageSize.PRODUCT_DETAILS);

                    showViewPager(productImagesResponse.getProduct_reference(), imageUrls);
                }

                @Override
                public void onError(Exception error)
                {
                    // On failure the pager still shows one image, built from the configured
                    // product image prefix and the product's image name.
                    error.printStackTrace();
                    List<String> imageUrl = new ArrayList<>();
                    imageUrl.add(config.getIMAGE_PRODUCT() + ProductView.this.product.getImage());

                    showViewPager(ProductView.this.product.getIdentifier(), imageUrl);
                }
            });
        }
        else if (ivProduct != null)
        {
            if (this.product.getImage() != null)
            {
                String imageUrl;
                // Image names containing MEDIASTEP are resolved by the image manager at
                // PRODUCT_DETAILS size; any other name is appended to the configured prefix.
                if (this.product.getImage().contains("MEDIASTEP"))
                {
                    imageUrl = productImageManager.getImageUrl(this.product.getImage(),
                            ProductImageManagerImpl.EnumImageSize.PRODUCT_DETAILS);
                } else
                {
                    imageUrl = config.getIMAGE_PRODUCT() + this.product.getImage();
                }

                // The URL kept as the view tag means a view bound again with the same product does
                // not start a second Picasso load; clearing the tag when there is no image makes
                // the next real URL load again.
                if (!imageUrl.equals(ivProduct.getTag()))
                {
                    Picasso.with(context).load(imageUrl).error(R.drawable.img_nophoto).into(ivProduct);
                    ivProduct.setTag(imageUrl);
                }
            }
            else
            {
                ivProduct.setImageResource(R.drawable.img_nophoto);
                ivProduct.setTag(null);
            }
        }

        // product origin
        if (origin != null)
        {
            origin.setProduct(this.product);
        }

        // opacity
        if (opacityMask != null)
        {
            // The mask is shown over products that cannot be bought and hidden otherwise.
            opacityMask.setVisibility(canBuy ? View.GONE : View.VISIBLE);
        }

        // description
        if (textViewDescription != null)
        {
            textViewDescription.setText(this.product.getName());

            // The spoken name goes through formatAccessibilityForProductName, which rewrites
            // quantities and units into words.
            notifyAccessibility(textViewDescription, formatAccessibilityForProductName(this.product.getName()));
        }

        // promo.
        if (promo)
        {
            // ivYoumiam is used without a null check, so any layout bound with promo true must
            // contain product_youmiam_iv.
            ivYoumiam.setVisibility(youmiamManager.getCugYoumiam().contains(this.product.getIdentifier()) ? View.VISIBLE : View.GONE);

            // A jackpot badge replaces the teaser, so the teaser is hidden whenever handleWaaoh
            // reports a visible jackpot.
            boolean hasJackpot = handleWaaoh(canBuy, this.product);
            // Gestion affichage promo
            if (!hasJackpot)
            {


                // teaser
                if (textViewPromotion != null)
                {
                    // Hidden as INVISIBLE, so the teaser keeps its space and cells line up. The
                    // text is set even when it stays hidden, but notifyAccessibility ignores it
                    // then.
                    showIf(canBuy && this.product.hasTeaser(), textViewPromotion, false);
                    textViewPromotion.setText(this.product.getTeaser());

                    notifyAccessibility(textViewPromotion, ((TextView)textViewPromotion).getText().toString().replaceAll
                            ("Prix", "Prie"));
                }
            }
            else
            {
                if (textViewPromotion != null)
                {
                    textViewPromotion.setVisibility(GONE);
                }
            }
        }
        else
        {
            if (textViewPromotion != null)
            {
                textViewPromotion.setVisibility(GONE);
            }
            if(layoutWaaoh != null)
            {
                layoutWaaoh.setVisibility(GONE);
            }
        }

        // Run before the quantity and availability steps so that the price colors and texts match
        // the canBuy just computed.
        handlePriceView(promo, this.product, isInStore, product, forceDisplayProduct);

        if (!promo)
        {
            // In catalogue mode the quantity control is removed when the product cannot be bought;
            // in promo mode its visibility is left as it is.
            showIf(canBuy, quantityView, true);
        }

        // quantityview
        if (quantityView != null)
        {
            quantityView.setProductAvailability(canBuy);
            quantityView.setQuantity(product);
        }

        // suggest view && warning available
        if(!forceDisplayProduct) {
            // Forced products skip the availability warning and suggestion toggle, so those views
            // keep whatever state an earlier bind left.
            handleDisponibility(isInStore, isStockout, this.product);
        }

        // product picto container
        if (pictosContainer != null)
        {
            // Cleared first because recycled cells would otherwise keep the pictograms of the
            // previous product.
            pictosContainer.removeAllViews();

            String pictoSize = context.getString(R.string.product_picto_size);
            for (String picto : shelvesManager.getProductPictos(product.getProduct().getIdentifier()))
            {
                ImageView pictoIv = (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.widget_product_icon,
                        pictosContainer,
                        false);
                // The greedy regex drops everything from the last dot, so bio.gif loads the picto
                // URL ending in bio; the URL prefix is the configured pattern formatted with the
                // picto size string.
                Picasso.with(context).load(String.format(config.getPICTO_PRODUCT(), pictoSize) + picto.replaceAll(
                        "(.*)\\..*",
                        "$1")).fit().into(pictoIv);
                pictosContainer.addView(pictoIv);

                accessibility.append(", Produit ");
                // Underscores become spaces and ".gif" is a regex whose dot matches any character;
                // for example sans_gluten.gif is read as sans gluten.
                String replaceAll = picto.replaceAll("_", " ").replaceAll("pct", "% différé").replaceAll(".gif", "");
                accessibility.append(replaceAll);
            }
        }

        if (root != null)
        {
            root.setContentDescription(accessibility.toString());
        }

        if (ivProduct != null)
        {
            // The image and name are left out of accessibility so that screen readers read only
            // the combined description set on the root.
            setNonImportantForAccessibility(ivProduct);
        }

        if (textViewDescription != null)
        {
            setNonImportantForAccessibility(textViewDescription);
        }
        // When getNote() is null, the container is hidden as INVISIBLE, like a product without
        // reviews. note, nbReviews and ratingBar are used without null checks, so a layout that
        // has the container must have them too.
        if(this.product.getNote() != null && ratingcontainer != null)
        {
            // The note is stored in thousandths and rounded to one decimal: 4270 gives 4.27, times
            // 10 is 42.7, rounded to 43, and divided by 10 gives 4.3.
            double averageNote = Math.round((this.product.getNote()/1000.0f) * 10);
            averageNote /= 10;

            // Sur l'écran produit, les notes sont affiché en X,X*, où X,X* est un multiple de 0.5
            float score = Math.round(averageNote * 2) / 2.0f;

            if(this.product.getNbReviews() > 0)
            {
                // On n'affiche une note que si l'on a au moins un avis client
                note.setText(String.format(Locale.getDefault(), "%.1f", averageNote));
                nbReviews.setText(String.format(Locale.getDefault(), "(%d)",this.product.getNbReviews()));
                ratingBar.setRating(score);
                ratingcontainer.setVisibility(View.VISIBLE);
            } else
            {
                ratingcontainer.setVisibility(View.INVISIBLE);
            }

        }
        else if (ratingcontainer != null)
        {
            ratingcontainer.setVisibility(View.INVISIBLE);
        }
        // The remove button is shown only when list buttons are requested and the layout is not a
        // recommendation layout; its listener is set in both cases.
        if(imageButtonRemoveFromList != null) {
            if (showAddToList && !isRecommendedProduct) {
                imageButtonRemoveFromList.setVisibility(VISIBLE);
                imageButtonRemoveFromList.setImageResource(R.drawable.ic_delete_product);
                imageButtonRemoveFromList.setEnabled(true);
            } else {
                imageButtonRemoveFromList.setVisibility(GONE);
            }
            final List<Product> content = new ArrayList<>();
            content.add(this.product);

            imageButtonRemoveFromList.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                    {
                        // Posts an event carrying a one-element list with this product; what
                        // removes it from the list is up to the event's subscribers.
                        EventBus.getDefault().post(new OnDeleteProductFromListEvent(content));
                    }
            });
        }
        if(imageButtonAddToList != null) {
            // The add button is the inverse of the remove button: it is hidden exactly when the
            // remove button is shown.
            if (showAddToList && !isRecommendedProduct) {
                imageButtonAddToList.setVisibility(GONE);
            } else {
                imageButtonAddToList.setVisibility(VISIBLE);
                imageButtonAddToList.setImageResource(R.drawable.btn_add_list);
                imageButtonAddToList.setEnabled(true);
                imageButtonAddToList.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
                        // The is_rayon preference is set to false before the list dialog opens.
                        prefs.putBoolean("is_rayon", false);
                        final ArrayList<Product> arrayList = new ArrayList<>();
                        arrayList.add(cartProduct.getProduct());
                        // The product is handed to the list manager first, so the dialog opened by
                        // the broadcast can read which product to add.
                        arrayListManager.setListActionReceiverProductList(arrayList);
                        context.sendBroadcast(ListsActionReceiver.openListDialogIntent());

                    }
                });
            }
        }
        if (productRecommendationImage != null && productRecommendationImageContainer != null)
        {
            // The recommendation label is offered only for buyable products that have recommended
            // products; tapping it reaches the product_ideal_avec_img case of onClick.
            if (this.product.hasRecommendedProducts() && canBuy)
            {
                productRecommendationImageContainer.setVisibility(View.VISIBLE);
                productRecommendationImage.setOnClickListener(this);
            }
            else
            {
                productRecommendationImageContainer.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Cache le bouton de recommandation sur l'image du produit
     */
    public void hideProductRecommendationButton()
    {
        // No null check: call this only for layouts that contain product_ideal_avec_img.
        productRecommendationImage.setVisibility(GONE);
    }

    /**
     * Maps K, L and Pièce, ignoring case, to a format with that unit suffix, and returns any other
     * unit unchanged.
     */
    private String formatUnit(String s)
    {
        if ("K".equalsIgnoreCase(s))
        {
            return "%s/K";
        }
        else if ("L".equalsIgnoreCase(s))
        {
            return "%s/L";
        }
        else if ("Pièce".equalsIgnoreCase(s))
        {
            return "%s/Pièce";
        }
        return s;
    }

    /**
     * Searches the usable coupons of type ITEM for a target whose code equals the product
     * identifier. On a match for a buyable product without a jackpot it sets the coupon flag and
     * replaces the teaser with the discount to two decimals, the euro sign and the number of items
     * to buy. The break leaves only the target loop, so a later matching coupon can overwrite the
     * teaser. The flag is only ever set to true here.
     */
    private void handleCoupons(Product product, boolean canBuy)
    {
        Log.e("EcouponingManagerImpl", "handleCoupons \nproduct: " + product.toString() + "\ncanBuy: " + canBuy);
        List<UsableCoupon> usableCouponList = mEcouponingManager.getUsableCouponList();
        Log.e("EcouponingManagerImpl", "EcouponingManagerImpl.getUsableCouponList() size : " + usableCouponList
                .size() + "\nusableCouponList :" + usableCouponList);
        for (UsableCoupon usableCouponListItem : usableCouponList)
        {
            if (usableCouponListItem.getType() == UsableCoupon.Type.ITEM)
            {
                List<Target> targetList = usableCouponListItem.getTargetList();
                for (Target targetItem : targetList)
                {
                    String identifier = targetItem.getCode();
                    if (identifier.equals(product.getIdentifier()))
                    {
                        Log.e("EcouponingManagerImpl", "Identifier target vs product match : " + identifier);
                        if (canBuy && !product.hasJackpot())
                        {
                            Log.e("EcouponingManagerImpl", "match canBuy: " + canBuy + "product.hasJackpot() : " + product
                                    .hasJackpot());
                            product.setCouponAssociated(true);
                            product.setTeaser(String.format(context.getString(R.string.coupon_teaser),
                                    String.format(Locale.getDefault(), "%.02f", usableCouponListItem
                                            .getDiscountAmount()), "€",
                                    String.valueOf(usableCouponListItem.getNumberOfItemsToBuy()))
                            );
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * available and isStockOut come from setContent. The suggest toggle is offered only when the
     * product cannot be bought and the substitution manager says it can be replaced; otherwise the
     * toggle is hidden, its listener removed and the quantity control shown.
     */
    private void handleDisponibility(boolean available, boolean isStockOut, Product product)
    {
        if (textViewAvailable != null)
        {
            if (!available || isStockOut)
            {
                if (suggestView != null && substitutionManager.isSubstituable(product))
                {
                    suggestView.setVisibility(View.VISIBLE);
                    attachClick(true, suggestView);
                }
                else
                {
                    if (suggestView != null)
                    {
                        suggestView.setVisibility(View.GONE);
                        quantityView.setVisibility(View.VISIBLE);
                        attachClick(false, suggestView);

                    }
                }
            }
            else
            {
                if (suggestView != null)
                {
                    suggestView.setVisibility(View.GONE);
                    quantityView.setVisibility(View.VISIBLE);
                    attachClick(false, suggestView);

                }
            }

            // Not sold in store wins over out of stock when both hold; a buyable product gets
            // INVISIBLE so the row keeps its height.
            if (!available)
            {
                textViewAvailable.setVisibility(VISIBLE);
                textViewAvailable.setText(context.getString(R.string.product_not_in_store));
                textViewAvailable.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_indispo_gamme,0,0);
            }
            else if(isStockOut)
            {
                textViewAvailable.setVisibility(VISIBLE);
                textViewAvailable.setText(context.getString(R.string.product_stockout));
                textViewAvailable.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_indispo_gamme,0,0);
            }
            else
            {
                textViewAvailable.setVisibility(INVISIBLE);
            }
            // Appended to the description only when one of the two warnings is visible.
            notifyAccessibility(textViewAvailable, ((TextView)textViewAvailable).getText().toString());
        }
    }

    /**
     * textColor is a color resource id passed to PromoHeader unchanged, while backgroundColor is
     * resolved here and also tints the header's arrow so it matches the banner.
     */
    private void showProductHeader(int textColor, int backgroundColor, String title)
    {
        productPromoHeader.setVisibility(View.VISIBLE);
        productPromoHeader.getPromoHeaderRl().setBackgroundColor(context.getResources().getColor(backgroundColor));
        productPromoHeader.setTitleColor(textColor);
        productPromoHeader.setTitle(title);
        productPromoHeader.getPromoHeaderArrowIv().setColorFilter(ContextCompat.getColor(context,backgroundColor));
    }

    /**
     * Shows the jackpot badge for buyable products with a jackpot and returns whether it is shown.
     * When either view is missing it returns false, so setContent falls back to the teaser. A CT
     * jackpot is cut to an integer percent, so 15.7 reads "15 %"; any other type is shown as an
     * amount with the currency string.
     */
    private boolean handleWaaoh(boolean canBuy, Product product)
    {
        if(layoutWaaoh != null && textViewWaaoh != null)
        {
            showIf(canBuy && product.hasJackpot(), layoutWaaoh, true);
            boolean hasJackpot = canBuy && product.hasJackpot();

            if (product.getJackpotType() == Product.JackpotType.CT)
            {
                textViewWaaoh.setText(String.format(Locale.getDefault(), "%d %s", (int)product
                        .getJackpotValue(), "%"));
            }
            else
            {
                textViewWaaoh.setText(String.format(Locale.getDefault(),
                        "%s%s",
                        PriceView.roundForPrice(product.getJackpotValue()),
                        context.getString(R.string.devise)));
            }

            notifyAccessibility(layoutWaaoh, ", Waou promotion " + ((TextView)textViewWaaoh).getText().toString());

            return hasJackpot;
        }
        else
        {
            return false;
        }
    }

    /**
     * The header is hidden and reset first so a recycled cell never keeps an old banner. For
     * buyable products the first matching case wins: a running drive win, a CT jackpot, a CM
     * jackpot, a promo with a teaser, a coupon, a new product, then a promo without a teaser.
     * Products that cannot be bought never get a header.
     */
    private void handleHeader(Product product, boolean canBuy)
    {
        if (productPromoHeader != null)
        {
            productPromoHeader.setVisibility(View.GONE);
            productPromoHeader.resetDrawables();

            String teaser = product.getTeaser();
            Product.JackpotType jackpotType = product.getJackpotType();

            final DriveWin driveWinWithCUG = mDriveWinManager.getSpecificDriveWinWithCUG(product.getIdentifier());


            if (canBuy)
            {
                hasAvailableDriveWin(driveWinWithCUG);
                if (hasAvailableDriveWin(driveWinWithCUG))
                {
                    showProductHeader(R.color.white, R.color.gray_drivewin, getPromoText(teaser, R.string.drive_win_banner));
                }
                else if (jackpotType == Product.JackpotType.CT)
                {
                    // Unlike the badge, the header rounds the percent: a value of 15.7 gives
                    // "16%".
                    showProductHeader(R.color.white, R.color.blue, String.format(Locale.getDefault(), "%d%%", Math.round(product.getJackpotValue())));
                    productPromoHeader.setNextToTextDrawable(R.drawable.ic_tetiere_waaoh);
                }
                else if (jackpotType == Product.JackpotType.CM)
                {
                    showProductHeader(R.color.white, R.color.blue, String.format(Locale.getDefault(), "%s%s", PriceView.roundForPrice(product.getJackpotValue()), context.getString(R.string.devise)));
                    productPromoHeader.setNextToTextDrawable(R.drawable.ic_tetiere_waaoh);
                } else
                {
                    if(product.isPromo() && teaser != null && !teaser.equals(""))
                    {
                        showProductHeader(R.color.red, R.color.yellow, getPromoText(teaser, R.string.product_promo));
                    }
                    else if(product.isCouponAssociated())
                    {
                        showProductHeader(R.color.red, R.color.yellow, getPromoText(teaser, R.string.product_reduction_coupon));
                    }
                    else if (product.isNew())
                    {
                        showProductHeader(R.color.white, R.color.purple, getPromoText(teaser, R.string.product_new));
                    }
                    else if (product.isPromo())
                    {
                        showProductHeader(R.color.red,  R.color.yellow, getResources().getString(R.string.product_promo));
                    }


                }
            }
        }
    }

    /**
     * Returns the teaser when it has text, otherwise the given string resource; a null teaser
     * counts as empty.
     */
    @NonNull
    private String getPromoText(String teaser, int promoRes)
    {
        return teaser == null || teaser.isEmpty() ? getResources().getString(promoRes) : teaser;
    }

    /**
     * The end date is compared with the current time in seconds, so getDateFin is read as epoch
     * seconds; the drive win counts only while its end is strictly later than now, and a null
     * drive win never counts.
     */
    private boolean hasAvailableDriveWin(DriveWin driveWinWithCUG)
    {
        return driveWinWithCUG != null && driveWinWithCUG.getDateFin() > System.currentTimeMillis() / 1000;
    }

    /**
     * Permet de "montrer" une vue dans un layout si une condition est vérifiée<br/>
     * Si la condition n'est pas vérifiée, soit on simule un "gone", soit un "invisible" selon la valeur du dernier
     * paramètre de la méthode
     *
     * @param show    true si l'on veut afficher la vue
     * @param view    la vue à afficher si la condition est vérifiée
     * @param hideAsGone false si on veut faire un "Invisible", true si l'on veut faire un "GONE" de la vue
     */
    private void showIf(boolean show, View view, boolean hideAsGone)
    {
        // A null view is ignored, so callers can pass views that the current layout lacks.
        if (view != null)
        {
            view.setVisibility(show ? View.VISIBLE : (hideAsGone ? View.GONE : View.INVISIBLE));
        }
    }

    /**
     * Turning a view on registers this view as its listener; turning it off removes any listener.
     */
    private void attachClick(boolean on, View view)
    {
        if (view != null)
        {
            if (on)
            {
                view.setOnClickListener(this);
            }
            else
            {
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * The annotation only marks the method as needing API 16, where setImportantForAccessibility
     * exists; the view must not be null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setNonImportantForAccessibility(View view)
    {
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Appends only when the view exists, is VISIBLE and the message has text, so callers must set
     * a view's visibility before calling this. Nothing is inserted between messages, so callers
     * start theirs with ", ".
     */
    private void notifyAccessibility(View v, String message)
    {
        if (v!=null && v.getVisibility()==View.VISIBLE && message!=null && !message.isEmpty()){

            accessibility.append(message);

        }
    }

    /**
     * Replaces the literal placeholder for K, L or Pièce in the price text with a spoken unit. For
     * any other unit the result is empty, and unit must not be null.
     */
    private String formatAccessibilityForQtyPrice(String unit, String price){
        String res = "";

        if(unit.equalsIgnoreCase("K")){
            res = price.replace("%s/K"," euro le kilo");
        }else if(unit.equalsIgnoreCase("L")){
            res = price.replace("%s/L", " euro le litre");
        }else if(unit.equalsIgnoreCase("Pièce")){
            res = price.replace("%s/Pièce"," euro la pièce");
        }

        return res;
    }

    /**
     * Commas are removed, then each token made of optional x, digits, optional x and letters is
     * rewritten. For "Pâtes 500g" the token 500g has digit 500 and unit g and becomes " de 500
     * grammes". In "Lait 6x1l" the tokens are 6x, which becomes "6 portions ", and 1l, which
     * becomes " de 1 litres". Tokens with any other unit are kept, then "%mg" is spelled out and
     * all hyphens are removed.
     */
    private String formatAccessibilityForProductName(String productName){
        String res = productName.replaceAll(",","");

        Pattern pattern = Pattern.compile("[x]*\\d+[x]*\\p{Alpha}*");
        Matcher matcher = pattern.matcher(res);
        StringBuffer logStr = new StringBuffer();
        while(matcher.find()) {
            String currentMatch = matcher.group();
            String digit = currentMatch.replaceAll("\\D","");
            String unit = currentMatch.replaceAll("\\d+","");

            //replace des xxx inutiles
            if(currentMatch.matches("[x]\\d+")){
                currentMatch = digit + " portions ";

            } else if(currentMatch.matches("\\d+[x]")){
                currentMatch = currentMatch.replaceAll("x", " portions ");
            }

            //replace des unités

            if(unit.equalsIgnoreCase("g")) {
                currentMatch = " de " + digit + " grammes";
            } else if(unit.equalsIgnoreCase("k")) {
                currentMatch = " de " + digit + " kilos";
            } else if(unit.equalsIgnoreCase("l")){
                currentMatch = " de " + digit + " litres";
            } else if(unit.equalsIgnoreCase("kg")){
                currentMatch = " de " + digit + " kilo grammes";
            } else if(unit.equalsIgnoreCase("cl")){
                currentMatch = " de " + digit + " centilitres";
            } else if(unit.equalsIgnoreCase("ml")){
                currentMatch = " de " + digit + " millilitres";
            }

            // The replacement texts contain only digits, letters, x and spaces, so
            // appendReplacement meets no group reference or escape in them.
            matcher.appendReplacement(logStr, currentMatch);

        }

        matcher.appendTail(logStr);

        //replace des %mg

        res = logStr.toString();
        res = res.replaceAll("%mg","% de matière grasses");

        //remplacement des tirets

        res = res.replaceAll("-", "");

        return res;

    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the id of the tapped view; the ids not listed include the image, content
        // area, header and root, all set up in inflateViews.
        switch (v.getId()){

            case R.id.product_ideal_avec_img:
                if(suggestListener != null)
                {
                    // Records through Answers whether a listener was set when the recommendation
                    // label was tapped; the host is notified only if one is.
                    Answers.getInstance().logCustom(new CustomEvent("SuggestionListener")
                            .putCustomAttribute("SuggestionListenerSet", "true"));
                    suggestListener.onRecommendationOpen();
                } else
                {
                    Answers.getInstance().logCustom(new CustomEvent("SuggestionListener")
                            .putCustomAttribute("SuggestionListenerSet", "false"));
                }
                break;
            case R.id.product_list_reviews_number:
            case R.id.product_list_rl_rating_container:
                // Taps on the rating open the product detail with true as the second argument; the
                // default branch passes false.
                context.sendBroadcast(ProductDetailActionReceiver
                .openProductDetailIntent(cartProduct.getProduct(), true, ""));
                break;
            case R.id.product_suggest:
                if (suggestListener != null)
                {
                    // ToggleButton flips its checked state before calling the click listener, so
                    // this passes the new state.
                    suggestListener.onSuggestOpen(this.suggestView.isChecked());
                }
                break;

            default:
                // Without a bound cart element, or when the cell is not clickable, a tap does
                // nothing.
                if(cartProduct != null && clickable ) {
                    context.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(cartProduct.getProduct(), false, ""));
                }
        }
    }

    public void setSuggestListener(OnSuggestOpenListener suggestListener)
    {
        this.suggestListener = suggestListener;
    }

    /**
     * Creates a new listener on each call. onStartAddProduct sends a merchandising event labelled
     * "category|name|identifier" with the price in cents, so 2.49 becomes 249.
     */
    public QuantityView.QuantityViewListener getQuantityViewListener()
    {
        return new QuantityView.QuantityViewListener()
        {
            @Override
            public void onStartAddProduct()
            {
                mTrackerManager.sendTrackEvent("merchandising",
                        "ajout au panier|" + mTrackerManager.getLastScreenName(),
                        String.format("%s|%s|%s", cartProduct.getProduct().getCategoryIdentifier(), cartProduct.getProduct().getName(), cartProduct.getProduct().getIdentifier()),
                        Math.round(cartProduct.getProduct().getPrice() * 100),
                        new TrackerDimension[]{new TrackerDimension(1, "/fiche produit/Ajout")});
            }

            @Override
            public void onEndQuantityChange(boolean isUpAction)
            {

                // An increase asks the coupon service to add one unit, a decrease to remove one.
                if(isUpAction){
                    callEcouponAddItem();
                }else{
                    callEcouponDeleteItem();
                }
            }

            @Override
            public void onStartRemoveProduct()
            {

            }
        };
    }


    /***
     * Appelle EcouponingManager.deleteItem() lorsque la quantité du produit
     * diminue (bouton "-" du QuantityView).
     */
    private void callEcouponDeleteItem(){
        //Mapping du produit vers l'Item, objet qui contient la reference
        // du produit à supprimer, qui servira lors de l'appel du service ECoupon
        Item item = new Item();
        // The service works on a single unit identified by the product identifier as barcode;
        // products with a jackpot are sent as not eligible for coupons.
        item.setBarcode(product.getIdentifier());
        item.setQuantity(1);
        item.setEligibleForCoupons(!product.hasJackpot());    // éligible aux coupons si le produit n'a pas de cagnotte

        // Called on every decrease, whether or not the product has a coupon. On success the unused
        // coupon in the reply is removed from the manager's used coupons.
        mEcouponingManager.deleteItem(ScreenUtils.isTablet(getContext()), item, new Callback<Pair<UnusedCoupon, List<UsedCoupon>>>() {
            @Override
            public void onSuccess(Pair<UnusedCoupon, List<UsedCoupon>> unusedCouponListPair) {
                //Update du tableau des coupons utilises.
                UnusedCoupon unusedCoupon = unusedCouponListPair.first;

                mEcouponingManager.removeUsedCoupon(unusedCoupon);
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                Log.e("EcouponingManagerImpl", "deleteItem-Error");
            }
        });
    }

    /***
     * Appelle EcouponingManager.addItem() lorsque la quantité du produit
     * augmente (bouton "+" du QuantityView), si le produit a un coupon.
     */
    private void callEcouponAddItem()
    {
        // Only products the manager knows a coupon for are sent to the service.
        if(mEcouponingManager.hasCoupoun(product.getIdentifier()))
        {
            //Mapping du produit vers l'Item, objet qui contient la reference
            // du produit a addItem, qui servira lors de l'appel du service ECoupon addItem
            Item item = new Item();
            item.setBarcode(product.getIdentifier());
            item.setQuantity(1);
            item.setEligibleForCoupons(!product.hasJackpot());    // éligible aux coupons si le produit n'a pas de cagnotte

            mEcouponingManager.addItem(ScreenUtils.isTablet(getContext()), item, new Callback<Pair<UsableCoupon, List<UsedCoupon>>>() {
                @Override
                public void onSuccess(Pair<UsableCoupon, List<UsedCoupon>> usedCouponListPair) {

                    /* Mettre à jour l'UsableCouponList */
                    UsableCoupon usableCouponList = usedCouponListPair.first;
                    // The first element of the reply is stored as a usable coupon before either
                    // branch runs.
                    mEcouponingManager.addToUsableCouponList(usableCouponList);

                    /* Si le produit a une réduction associée à un coupon, on traite les coupons utilisés */
                    if(product.isCouponAssociated()){
                        handleEcouponsResponseUsedCoupon(usedCouponListPair.second);

                    } else{ /* sinon on diffuse le coupon utilisable */
                        handleEcouponsResponse(usableCouponList);
                    }
                }

                @Override
                public void onError(Exception exception) {
                    exception.printStackTrace();
                    Log.e("EcouponingManagerImpl", "addItem-Error");

                }
            });
        }
    }

    /***
     * Pour un coupon de type ITEM, ne garde que les cibles dont le produit
     * est vendu en magasin et n'est pas en rupture, puis diffuse le coupon
     * via broadcastEcouponIntent().
     * @param usableCoupon coupon renvoyé pour le produit acheté
     */
    private void handleEcouponsResponse(UsableCoupon usableCoupon)
    {
        // Only ITEM coupons are filtered and broadcast. Every target code must resolve to a
        // product through shelvesManager, because the result is used without a null check. Targets
        // not sold in store or out of stock are dropped, and the coupon's own target list is
        // replaced before the broadcast.
        if (usableCoupon.getType() == UsableCoupon.Type.ITEM) {
            List <Target> updateTargetList = new ArrayList<Target>();
            List <Target> loomTargetList = usableCoupon.getTargetList();
            for(Target target : loomTargetList)
            {
                Product product = shelvesManager.getProduct(target.getCode());
                boolean isInStore = product.isAvailableInStore();
                boolean isStockout = shelvesManager.isStockout(product);
                if (isInStore && !isStockout)
                    updateTargetList.add(target);
            }
            usableCoupon.setTargetList(updateTargetList);
            broadcastEcouponIntent(usableCoupon);
        }
    }

    /***
     * Traite la liste des coupons utilisés : si l'un d'eux cible le produit,
     * affiche le montant économisé et met à jour la liste des coupons utilisés.
     */
    private void handleEcouponsResponseUsedCoupon(List<UsedCoupon> usedCouponList)
    {
        // Stops at the first used coupon with a target matching the product identifier, ignoring
        // case. Its discount is in cents, so 150 shows a toast of 1.5, and then the whole list is
        // stored. If nothing matches, nothing is stored and no toast is shown.
        for (UsedCoupon usedCoupon : usedCouponList)
        {
            List <UsedTarget> usedTargets = usedCoupon.getUsedTargetList();
            for(UsedTarget usedTarget : usedTargets)
            {
                if(usedTarget.getCode().equalsIgnoreCase(product.getIdentifier()))
                {
                    getContext().sendBroadcast(NotificationActionReceiver.showEconomiseToast(usedCoupon
                            .getDiscountAmount() / 100.0f));

                    mEcouponingManager.addToUsedCouponList(usedCouponList);
                    return;
                }
            }
        }
    }

    public void broadcastEcouponIntent(UsableCoupon cpUsableCoupon)
    {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // it; false in the extra leaves the coupon not shown at once.
        Intent crouponingBroadcastIntent = new Intent();
        crouponingBroadcastIntent.setAction("DISPLAY_ECOUPON_BROADCAST");
        crouponingBroadcastIntent.putExtra("usable_coupon", cpUsableCoupon);
        crouponingBroadcastIntent.putExtra("SHOW_IMMEDIATELY_COUPON_EXTRA", false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(crouponingBroadcastIntent);
    }

    /***
     * Affiche dans le PriceView le prix du produit, le montant économisé
     * et le prix unitaire (mode promo), ou le prix au kilo / litre / pièce sinon.
     */
    private void handlePriceView(boolean promo, Product product, boolean isInStore, CartElement cartproduct, boolean forceDisplayProduct)
    {
        // The price stays visible for products in store even when out of stock, shown in gray
        // through canBuy; it is GONE only for products not sold in store unless forced.
        // textViewDescription is used unchecked here, so layouts with a price view need it.
        if (priceView != null)
        {

            showIf(forceDisplayProduct ? true : isInStore, priceView, true);

            if(!canBuy)
            {
                priceView.setTextColor(getResources().getColor(R.color.gray_unavailable_product));
                priceView.setKiloPriceColor(getResources().getColor(R.color.gray_unavailable_product));
                textViewDescription.setTextColor(getResources().getColor(R.color.gray_unavailable_product));
            } else
            {
                priceView.setTextColor(getResources().getColor(R.color.red));
                priceView.setKiloPriceColor(getResources().getColor(R.color.dark_gray));
                textViewDescription.setTextColor(getResources().getColor(R.color.dark_gray));
            }

            float price = 0f;
            // déterminer le prix à afficher
            if (promo && cartproduct.getQuantity() != 0)
            {
                if (product.hasRemiseImmediate())
                {
                    float remise = product.getReduction() / 100.0f;
                    price = (product.getPrice() - remise) * cartproduct.getQuantity();
                }
                else if(product.isCouponAssociated()){

                    price = product.getPrice() * cartproduct.getQuantity()  - mEcouponingManager.getProductDiscountFromUsedCoupons(product.getIdentifier());
                }
                else
                {
                    price = product.getPrice() * cartproduct.getQuantity();
                }
            }
            else
            {
                price = product.getPrice();
            }
            priceView.setPrice(price);
            // The spoken price is always the unit price formatted in the default locale, not the
            // total that was just displayed.
            notifyAccessibility(priceView, ", Prie de " + NumberFormat.getNumberInstance().format(product.getPrice()) + " euro");

            // Both extra lines are cleared on each bind and only set again below when their case
            // applies.
            priceView.setEconomisePrice(null);
            priceView.setUnitaryPrice(null);

            if (promo)
            {
                // The saving is the reduction in cents converted to euros and multiplied by the
                // quantity: 50 cents and 3 units give roundForPrice(1.5).
                if (product.getReduction() > 0)
                {
                    String s = "j'economise " + PriceView.roundForPrice(
                            product.getReduction() / 100.0f * cartproduct.getQuantity())
                            + "€";
                    priceView.setEconomisePrice(s);

                    notifyAccessibility(priceView, ", soit, " + s);
                }
                else if(product.isCouponAssociated()){

                    float mProductDiscount = mEcouponingManager.getProductDiscountFromUsedCoupons(product.getIdentifier());
                    if (mProductDiscount > 0)
                    {
                        String saved = "j'economise " + PriceView.roundForPrice(
                                mProductDiscount)
                                + "€";
                        priceView.setEconomisePrice(saved);

                        notifyAccessibility(priceView, ", soit, " + saved);
                    }
                }

                // The unit price line appears only when more than one unit is in the cart.
                if (cartproduct.getQuantity() > 1)
                {

                    String s = "Prix unitaire: " + PriceView.roundForPrice(product.getPrice())
                            + "€";
                    priceView.setUnitaryPrice(s);

                    notifyAccessibility(priceView, ", soit, " + s);
                }
            }
            else
            {
                // Catalogue mode shows the price per unit when the product has a quantity unit and
                // clears it otherwise, so recycled cells never keep an old value.
                if (product.hasPriceQuantityUnit())
                {
                    String s = product.getUnitPrice();
                    priceView.setKiloPrice(s);

                    String format = formatAccessibilityForQtyPrice(product.getUnit(), s);

                    notifyAccessibility(priceView, ", soit, " + format);
                }
                else
                {
                    priceView.setKiloPrice("");
                }
            }
        }
    }

}
