/*
 * Shows a sponsored product banner inside a product list. It has five fixed button slots, each
 * tied to a group of product IDs, and they switch a single product cell shown below them. bind
 * orders and filters the buttons and picks, for each one, the first product that is in store and
 * not out of stock. It then styles the banner from the MBF values and calls initializeView, which
 * lays out the buttons and replays a click on the saved selection so that showproduct fills the
 * cell. buttonList, texts and cartElements share one index, so button N always shows
 * cartElements.get(N). Taps are reported to the BannerMBFListener and turned into broadcasts or
 * EventBus posts that open product detail, legal and list dialogs.
 */
package com.lanlevio.auchandrive.productlist.viewholder.monetization;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.lists.ListsActionReceiver;
import com.lanlevio.auchandrive.lists.OnDeleteProductFromListEvent;
import com.lanlevio.auchandrive.main.MainActivity;
import com.lanlevio.auchandrive.productdetail.ProductDetailActionReceiver;
import com.lanlevio.auchandrive.productlist.adapter.monetization.BannerMBFListener;
import com.lanlevio.auchandrive.productlist.custom.ButtonButterflyCustom;
import com.lanlevio.auchandrive.productlist.event.PositionButterflyEvent;
import com.lanlevio.auchandrive.productlist.receiver.LegalActionReceiver;
import com.lanlevio.auchandrive.productlist.viewholder.ProductRecycler;
import com.lanlevio.auchandrive.ui.OriginView;
import com.lanlevio.auchandrive.ui.PriceView;
import com.lanlevio.auchandrive.ui.PromoHeader;
import com.lanlevio.auchandrive.ui.QuantityView;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.arraylist.ArrayListManager;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.monetisation.model.Button;
import com.lanlevio.edrive.manager.monetisation.model.MBF;
import com.lanlevio.edrive.manager.preferences.SharedPreferencesManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManager;
import fr.lanlevio.datamanager.manager.productImage.ProductImageManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The holder fills the inherited fields mContext, mProduct, mCartProduct, mCanBuy and
 * mAccessibility for whichever product is selected. The same instance is reused across binds, so
 * bind resets its own state before filling it again.
 */
public class ButterflyViewHolder extends ProductRecycler {

    /**
     * Supplies the URL prefix for plain product images and the format string for picto URLs in
     * showproduct.
     */
    @Inject
    AuchanDriveConfig config;

    /**
     * Used only in bind, to turn the chosen products into the cart elements that the cell
     * displays.
     */
    @Inject
    protected CartManager cartManager;

    /**
     * Receives the single product handed to the list dialog when the add-to-list button is tapped.
     */
    @Inject
    ArrayListManager arrayListManager;

    /**
     * Used to look up products by ID, to test stock-out both when filtering buttons and when
     * showing a product, and to fetch a product's pictos.
     */
    @Inject
    ShelvesManager shelvesManager;

    /**
     * Resolves image names that contain MEDIASTEP into a full URL at the product-details size.
     */
    @Inject
    ProductImageManager productImageManager;

    /**
     * Receives the merchandising tracking event sent when a quantity add starts.
     */
    @Inject
    TrackerManager trackerManager;

    //Objet butterfly
    private MBF mbf;
    /**
     * Target of every banner callback (availability, browse, click, cart, quantity, PDF). bind
     * sets it before anything calls it, and the add-to-list handler stores whether it was set.
     */
    private BannerMBFListener mbfListener;
    /**
     * The position given to bind. It is echoed back in every listener callback and stored with the
     * list-dialog data.
     */
    private int positionButterflyInsert;

    //Message à afficher dans les boutons
    private List<String> texts;

    //Couleur pour le texte des boutons
    private String textColor;

    //Couleur pour le texte des boutons HOVER
    private String textColorHover;

    //Couleur de fond des boutons
    private String backgroundColor;

    //Couleur de fond des boutons HOVER
    private String backgroundColorHover;

    /**
     * Border and banner fill colour as a #RRGGBB string. bind falls back to white when the MBF
     * gives none, so initializeView has a value to parse.
     */
    private String borderColor;

    //boutons
    private List<Button> buttonList;

    /**
     * Built from the filtered products in button order, so index N matches buttonList and texts at
     * index N. showproduct reads it by button index.
     */
    private List<CartElement> cartElements;

    // Content Container
    private RelativeLayout rlButterfly;
    private ImageView ivButterflyImg;
    private LinearLayout llButterflyContainer;
    private ImageView ivButterflyLogo;

    /**
     * Block holding the button rows. It is hidden when there are no buttons, and also for a single
     * button when rlProductCellContent exists.
     */
    private LinearLayout llButterflyAllButtons;
    /**
     * The up and down rows matter only when rlProductCellContent exists: setVisibilityButton then
     * shows or hides the down row as a whole instead of single buttons.
     */
    private LinearLayout llButterflyUpButtons;
    private LinearLayout llButterflyDownButtons;
    /**
     * Slot N selects product N through onClick. btnButterflyButton5 is null-checked in showproduct
     * but not elsewhere.
     */
    private ButtonButterflyCustom btnButterflyButton1;
    private ButtonButterflyCustom btnButterflyButton2;
    private ButtonButterflyCustom btnButterflyButton3;
    private ButtonButterflyCustom btnButterflyButton4;
    private ButtonButterflyCustom btnButterflyButton5;

    /**
     * A tap here opens the legal dialog, but only when the MBF has both a path and a file.
     */
    private TextView tvButterflyLegal;
    /**
     * Whether this container is non-null decides, in setVisibilityButton, between the row-based
     * button layout and per-button toggling.
     */
    private RelativeLayout rlProductCellContent;
    /**
     * When this container is non-null, initializeButtons sets up button 1 even when there is only
     * one button.
     */
    private LinearLayout llProductCellContentTab;

    //Content Visual
    private View opacityMask;
    private ImageView ivProduct;
    private OriginView origin;

    private View priceLayout;

    /**
     * Waaoh
     **/
    private View layoutWaaoh;
    /**
     * Hidden on every showproduct call; nothing in this holder shows it.
     */
    private TextView textViewWaaoh;

    /**
     * Also hidden on every showproduct call.
     */
    private TextView textViewPromotion;

    /**
     * Picto
     **/
    private LinearLayout pictosContainer;

    //TextViewRating
    private RatingBar ratingBar;
    /**
     * Filled from the product note and review count in showproduct; the whole container goes
     * INVISIBLE when there are no reviews.
     */
    private TextView note;
    private TextView nbReviews;
    private RelativeLayout ratingcontainer;

    //Button
    private ImageButton imageButtonAddToList;
    /**
     * Visible only in list mode (MainActivity.isCellList). A tap posts a delete event for the
     * product that was shown when the listener was set.
     */
    private ImageButton imageButtonRemoveFromList;

    /**
     * Looks up every view once and routes clicks to this holder's onClick. Views absent from the
     * inflated layout come back null from findViewById, which is why later code null-checks many
     * of them.
     */
    public ButterflyViewHolder(View itemView) {
        super(itemView);

        // Set first because bind, showproduct and the click handlers use it for colours, Picasso,
        // preferences and broadcasts.
        mContext = itemView.getContext();
        // The @Inject fields stay null until this call, so it must run before bind or any listener
        // uses a manager.
        DIManagerAuchanDrive.getAppComponent().inject(this);

        //BUTTERFLY
        rlButterfly = (RelativeLayout) itemView.findViewById(R.id.rl_butterfly);
        ivButterflyImg = (ImageView) itemView.findViewById(R.id.iv_butterfly_img);
        llButterflyContainer = (LinearLayout) itemView.findViewById(R.id.ll_butterfly_container);
        ivButterflyLogo = (ImageView) itemView.findViewById(R.id.iv_butterfly_logo);

        //BUTTONS
        llButterflyAllButtons = (LinearLayout) itemView.findViewById(R.id.ll_butterfly_all_buttons);
        llButterflyUpButtons = (LinearLayout) itemView.findViewById(R.id.ll_butterfly_up_buttons);
        llButterflyDownButtons = (LinearLayout) itemView.findViewById(R.id.ll_butterfly_down_buttons);

        this.btnButterflyButton1 = (ButtonButterflyCustom) itemView.findViewById(R.id.btn_butterfly_button_1);
        this.btnButterflyButton2 = (ButtonButterflyCustom) itemView.findViewById(R.id.btn_butterfly_button_2);
        this.btnButterflyButton3 = (ButtonButterflyCustom) itemView.findViewById(R.id.btn_butterfly_button_3);
        this.btnButterflyButton4 = (ButtonButterflyCustom) itemView.findViewById(R.id.btn_butterfly_button_4);
        this.btnButterflyButton5 = (ButtonButterflyCustom) itemView.findViewById(R.id.btn_butterfly_button_5);

        this.tvButterflyLegal = (TextView) itemView.findViewById(R.id.tv_butterfly_legal);

        // Each button click reaches onClick, which maps the view id to a product index 0 to 4.
        attachClick(true, btnButterflyButton1);
        attachClick(true, btnButterflyButton2);
        attachClick(true, btnButterflyButton3);
        attachClick(true, btnButterflyButton4);
        attachClick(true, btnButterflyButton5);
        attachClick(true, tvButterflyLegal);

        //Product visual
        this.rlProductCellContent = (RelativeLayout) itemView.findViewById(R.id.product_cell_content_mbf);
        this.llProductCellContentTab = (LinearLayout) itemView.findViewById(R.id.product_cell_content_mbf_tab);
        this.opacityMask = itemView.findViewById(R.id.product_img_mask);
        this.ivProduct = (ImageView) itemView.findViewById(R.id.product_list_item_picture);
        this.origin = (OriginView) itemView.findViewById(R.id.product_list_item_origin);

        this.mTextViewDescription = (TextView) itemView.findViewById(R.id.product_list_item_text);
        this.priceLayout = itemView.findViewById(R.id.priceLayout);
        this.mPriceView = (PriceView) itemView.findViewById(R.id.product_list_item_price);
        this.mProductPromoHeader = (PromoHeader) itemView.findViewById(R.id.product_promo_ban);

        this.layoutWaaoh = itemView.findViewById(R.id.product_waaoh_container);
        this.textViewWaaoh = (TextView) itemView.findViewById(R.id.product_waaoh);

        this.textViewPromotion = (TextView) itemView.findViewById(R.id.product_teaser);

        //Rupture
        this.mTextViewAvailable = ((TextView) itemView.findViewById(R.id.product_not_available));

        //Quantity
        this.mQuantityView = (QuantityView) itemView.findViewById(R.id.product_list_item_quantity);
        this.mSuggestView = (ToggleButton) itemView.findViewById(R.id.product_suggest);

        //Picto
        this.pictosContainer = (LinearLayout) itemView.findViewById(R.id.product_picto_container);

        //STAR RATE
        ratingBar = (RatingBar) itemView.findViewById(R.id.product_list_rating_bar);
        note = (TextView) itemView.findViewById(R.id.product_list_rating_tv);
        nbReviews = (TextView) itemView.findViewById(R.id.product_list_reviews_number);
        ratingcontainer = (RelativeLayout) itemView.findViewById(R.id.product_list_rl_rating_container);

        //BTN
        imageButtonAddToList = (ImageButton) itemView.findViewById(R.id.add_to_list);
        imageButtonRemoveFromList = (ImageButton) itemView.findViewById(R.id.remove_from_list);

        // Set once per holder. The listener reads mCartProduct when each event fires, so it
        // follows whichever product is shown at that moment.
        mQuantityView.setCallback(getQuantityViewListener());

        attachClick(true, itemView.findViewById(R.id.product_img_container));
        attachClick(true, rlProductCellContent);
        attachClick(true, llProductCellContentTab);
        attachClick(true, mProductPromoHeader);
        attachClick(true, ratingcontainer);
        attachClick(true, ivProduct);

        if (mTextViewDescription != null) {
            attachClick(true, mTextViewDescription);
        }

        // Gives texts an empty list, so bind can append to it from the very first bind.
        cleanComposant();
    }

    /**
     * Fills the banner for one MBF. It resets state, sorts and filters the buttons, reports how
     * many remain, applies the legal text, colours, background and logo, builds cartElements, and
     * then lays out the view. The view layout in turn shows the saved selection.
     */
    public void bind(MBF mbf, int position, BannerMBFListener mbfListener) {
        this.positionButterflyInsert = position;
        this.mbfListener = mbfListener;

        // Clears texts and the colours from a previous bind of this recycled holder; texts gets a
        // fresh list that the loop below appends to.
        cleanComposant();

        this.mbf = mbf;

        // A new list, so the sorting and removals below don't reorder or shrink the MBF's own
        // button list.
        this.buttonList = new ArrayList<>(this.mbf.getValues().getButtons());

        //On tris les buttons en fonction de leur position
        Collections.sort(this.buttonList, new Comparator<Button>() {
            @Override
            public int compare(Button s1, Button s2) {
                return s1.getPosition().compareToIgnoreCase(s2.getPosition());
            }
        });

        //on supprime dans la liste buttonList les boutons qui ne sont pas éligibles
        for (int i = this.buttonList.size() - 1; i >= 0; i--) {
            Product p = searchProductAvailableAndNotStockout(this.buttonList.get(i));

            if (p == null) {
                this.buttonList.remove(this.buttonList.get(i));
            }
        }

        // Runs the same lookup that kept each button, so texts and listProduct line up with
        // buttonList entry for entry.
        List<Product> listProduct = new ArrayList<>();
        for (Button button : this.buttonList) {
            Product product = searchProductAvailableAndNotStockout(button);
            this.texts.add(button.getLabel());
            listProduct.add(product);

        }

        // Reports the number of buttons left after filtering; at zero, initializeButtons hides the
        // cell and the button block.
        mbfListener.onBannerAvailability(this.mbf, this.buttonList.size(), this.positionButterflyInsert);

        this.textColor = this.mbf.getValues().getBtntxtColor();
        this.textColorHover = this.mbf.getValues().getBtntxtHoverColor();
        this.backgroundColor = this.mbf.getValues().getButtonColor();
        this.backgroundColorHover = this.mbf.getValues().getButtonHoverColor();
        this.borderColor = this.mbf.getValues().getBorderColor();

        if (this.tvButterflyLegal != null) {
            if (mbf.getValues().getTextLegal() != null && !mbf.getValues().getTextLegal().isEmpty()) {
                this.tvButterflyLegal.setVisibility(View.VISIBLE);

                String mColorText = mbf.getValues().getTextLegalColor();

                // Falls back to white written as #RRGGBB. The mask drops the alpha byte, so opaque
                // white 0xFFFFFFFF becomes #FFFFFF, which Color.parseColor accepts.
                if (mColorText == null || mColorText.isEmpty()) {
                    mColorText = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, android.R.color.white)));
                }

                this.tvButterflyLegal.setTextColor(Color.parseColor(mColorText));
                this.tvButterflyLegal.setText(mbf.getValues().getTextLegal());
                // Clears the paint flags first, so an underline left by an earlier bind of this
                // holder is removed when the new banner has no document.
                this.tvButterflyLegal.setPaintFlags(0);

                // Underlined only when both path and file are non-empty. onClick uses the same
                // test to decide whether a tap opens the legal dialog.
                if (this.mbf.getValues().getPath() != null && !this.mbf.getValues().getPath().isEmpty() && this
                        .mbf.getValues().getFile() != null && !this.mbf.getValues().getFile().isEmpty()) {
                    this.tvButterflyLegal.setPaintFlags(this.tvButterflyLegal.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } else {
                this.tvButterflyLegal.setVisibility(View.GONE);
            }
        }

        // Border colour gets the same white #FFFFFF fallback, because initializeView and the
        // no-background branch below parse it.
        if (this.borderColor == null || this.borderColor.isEmpty()) {
            this.borderColor = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(mContext, android.R.color
                    .white)));
        }

        // With a background image, the container is made transparent so the image shows through.
        // Without one, the container takes the border colour and the image view is removed.
        if (!mbf.getValues().getPathBackground().isEmpty()) {
            this.llButterflyContainer.setBackgroundColor(mContext.getResources().getColor(com.ad4screen.sdk.R.color
                    .transparent));
            this.ivButterflyImg.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mbf.getValues().getPathBackground()).into(ivButterflyImg);
        } else {
            this.llButterflyContainer.setBackgroundColor(Color.parseColor(this.borderColor));
            this.ivButterflyImg.setVisibility(View.GONE);
        }

        // Without a logo the view goes INVISIBLE rather than GONE, so it keeps its space and the
        // banner layout doesn't shift.
        if (!mbf.getValues().getPathLogo().isEmpty()) {
            this.ivButterflyLogo.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mbf.getValues().getPathLogo()).into(ivButterflyLogo);
        } else {
            this.ivButterflyLogo.setVisibility(View.INVISIBLE);
        }

        // Empties the accessibility text before initializeView leads to showproduct, which appends
        // picto names to it.
        mAccessibility.setLength(0);

        // Converted in button order, so cartElements.get(N) belongs to button N.
        this.cartElements = cartManager.convertToCartElements(new ArrayList<>(listProduct));

        // Must run last, because it parses borderColor, reads buttonList and texts, and replays
        // the selection click, which needs cartElements.
        initializeView();
    }

    /**
     * Returns the first product among the button's IDs, in list order, that the shelves know, that
     * is available in store and that is not out of stock. It returns null if none qualifies,
     * including when the ID list is empty. Example: IDs [A, B, C], with A unknown and B out of
     * stock, returns C.
     */
    private Product searchProductAvailableAndNotStockout(Button button) {

        for (int i = 0; i < button.getProductsIDs().size(); i++) {
            Product product = shelvesManager.getProduct(button.getProductsIDs().get(i));

            if (product != null && product.isAvailableInStore() && !shelvesManager.isStockout(product)) {
                return product;
            }
        }

        return null;
    }

    /**
     * Shows product number index in the cell and disables only that button, so the current choice
     * can't be picked again while the others stay enabled. When cartElements is empty, only the
     * button states change. index must be below cartElements.size().
     */
    private void showproduct(int index) {

        this.btnButterflyButton1.setEnabled(index != 0);
        this.btnButterflyButton2.setEnabled(index != 1);
        this.btnButterflyButton3.setEnabled(index != 2);
        this.btnButterflyButton4.setEnabled(index != 3);

        // Looked up like the others but null-checked here before use.
        if (this.btnButterflyButton5 != null) {
            this.btnButterflyButton5.setEnabled(index != 4);
        }

        if (this.cartElements.size() > 0) {

            this.mCartProduct = this.cartElements.get(index);
            this.mProduct = this.mCartProduct.getProduct();

            boolean available = this.mProduct.isAvailableInStore();

            final boolean stockout = shelvesManager.isStockout(this.mProduct);

            // A product can be bought only if it is in store and not out of stock; mCanBuy drives
            // the mask, the quantity control and its availability.
            this.mCanBuy = available && !stockout;

            boolean isCellList = MainActivity.isCellList;

            // The browse callback fires only when index differs from the MBF's saved selection.
            // The click replayed by initializeButtonClicked uses that saved index, so the first
            // display after bind isn't reported as browsing.
            if (mbf.getSelectPosition() != index) {
                mbfListener.onBannerBrowse(mbf, positionButterflyInsert, this.mProduct.getIdentifier(), this.mProduct
                        .getName());
            }

            // Posted on every call, including the replayed click at bind time, carrying the MBF
            // and the new index.
            EventBus.getDefault().post(new PositionButterflyEvent(mbf, index));

            handleHeader(this.mProduct, this.mCanBuy);

            if (this.ivProduct != null) {
                if (this.mProduct.getImage() != null) {

                    String imageUrl = "";

                    // Names containing MEDIASTEP are resolved by productImageManager. Any other
                    // name is appended to the configured image prefix.
                    if (this.mProduct.getImage().contains("MEDIASTEP")) {
                        imageUrl = this.productImageManager.getImageUrl(this.mProduct.getImage(),
                                ProductImageManagerImpl.EnumImageSize.PRODUCT_DETAILS);
                    } else {
                        imageUrl = this.config.getIMAGE_PRODUCT() + this.mProduct.getImage();
                    }

                    // The URL is kept in the view's tag, so showing the same product again doesn't
                    // start a second load. The tag is cleared when there is no image, so the next
                    // real URL loads.
                    if (!imageUrl.equals(this.ivProduct.getTag())) {
                        Picasso.with(mContext).load(imageUrl).error(R.drawable.img_nophoto).into(this.ivProduct);
                        this.ivProduct.setTag(imageUrl);
                    }

                } else {
                    this.ivProduct.setImageResource(R.drawable.img_nophoto);
                    this.ivProduct.setTag(null);
                }
            }

            if (this.origin != null) {
                this.origin.setProduct(this.mProduct);
            }

            if (this.opacityMask != null) {
                // The mask covers the image only when the product can't be bought.
                this.opacityMask.setVisibility(this.mCanBuy ? View.GONE : View.VISIBLE);
            }

            if (this.mTextViewDescription != null) {
                this.mTextViewDescription.setText(this.mProduct.getName());

                String labelConstructForAccessibility = formatAccessibilityForProductName(this.mProduct.getName());
                notifyAccessibility(this.mTextViewDescription, labelConstructForAccessibility);
            }

            if (this.textViewPromotion != null) {
                this.textViewPromotion.setVisibility(View.GONE);
            }

            if (this.layoutWaaoh != null) {
                this.layoutWaaoh.setVisibility(View.GONE);
            }

            handlePriceView(false, this.mProduct, available, this.mCartProduct);

            // Quantity visibility follows mCanBuy only outside list mode; in list mode this call
            // leaves it unchanged.
            if (!isCellList) {
                showIf(this.mCanBuy, this.mQuantityView, true);
            }

            if (this.mQuantityView != null) {
                this.mQuantityView.setProductAvailability(this.mCanBuy);
                this.mQuantityView.setQuantity(this.mCartProduct);
            }

            handleDisponibility(available, stockout, this.mProduct);

            if (this.pictosContainer != null) {
                // Cleared first, because the holder is reused and pictos from the previously shown
                // product would otherwise stay.
                this.pictosContainer.removeAllViews();

                String sizePicto = this.mContext.getString(R.string.product_picto_size);

                List<String> listPictos = this.shelvesManager.getProductPictos(this.mCartProduct.getProduct()
                        .getIdentifier());

                for (String picto : listPictos) {

                    ImageView productPictoView = (ImageView) LayoutInflater.from(this.mContext).inflate(R.layout
                            .widget_product_icon, this.pictosContainer, false);
                    // The greedy group keeps everything before the last dot, so "a.b.gif" becomes
                    // "a.b" in the URL. The size string fills the placeholder in the configured
                    // format.
                    Picasso.with(this.mContext).load(String.format(this.config.getPICTO_PRODUCT(), sizePicto) + picto
                            .replaceAll("(.*)\\..*", "$1")).fit().into(productPictoView);

                    this.pictosContainer.addView(productPictoView);

                    // The spoken name replaces underscores with spaces and "pct" with "% différé",
                    // then drops ".gif". Example: "bio_30pct.gif" becomes "bio 30% différé".
                    this.mAccessibility.append(", Produit ");
                    String pictoName = picto.replaceAll("_", " ");
                    pictoName = pictoName.replaceAll("pct", "% différé");
                    pictoName = pictoName.replaceAll(".gif", "");
                    this.mAccessibility.append(pictoName);
                }
            }

            // Both cell containers get the whole built text, product name plus pictos, as their
            // content description.
            if (this.rlProductCellContent != null) {
                this.rlProductCellContent.setContentDescription(this.mAccessibility.toString());
            }

            if (this.llProductCellContentTab != null) {
                this.llProductCellContentTab.setContentDescription(this.mAccessibility.toString());
            }

            if (this.ivProduct != null) {
                setNonImportantForAccessibility(this.ivProduct);
            }

            if (this.mTextViewDescription != null) {
                setNonImportantForAccessibility(this.mTextViewDescription);
            }

            if (this.mProduct.getNote() != null && this.ratingcontainer != null) {
                // The note is read in thousandths and rounded to one decimal, then to the nearest
                // half star for the bar. Example: 3720 gives 3.72, then 37.2, rounded to 37, so
                // 3.7 is shown; 3.7 times 2 is 7.4, rounded to 7, so 3.5 stars.
                double doubleNote = Math.round((((float) this.mProduct.getNote() / 1000) * 10)) / 10.0;
                float floatNoteRepartiton = ((float) Math.round(doubleNote * 2)) / 2;

                // With no reviews the container goes INVISIBLE even when a note exists.
                if (this.mProduct.getNbReviews() > 0) {
                    this.note.setText(String.format(Locale.getDefault(), "%.1f", doubleNote));
                    this.nbReviews.setText(String.format(Locale.getDefault(), "(%d)", this.mProduct.getNbReviews()));
                    this.ratingBar.setRating(floatNoteRepartiton);
                    this.ratingcontainer.setVisibility(View.VISIBLE);
                } else {
                    this.ratingcontainer.setVisibility(View.INVISIBLE);
                }
            } else if (this.ratingcontainer != null) {
                this.ratingcontainer.setVisibility(View.INVISIBLE);
            }

            if (this.imageButtonRemoveFromList != null) {
                if (isCellList) {
                    this.imageButtonRemoveFromList.setVisibility(View.VISIBLE);
                    this.imageButtonRemoveFromList.setImageResource(R.drawable.ic_delete_product);
                    this.imageButtonRemoveFromList.setEnabled(true);
                } else {
                    this.imageButtonRemoveFromList.setVisibility(View.GONE);
                }
                // The product is captured now, so a later tap deletes the product shown when this
                // listener was set, even after the holder's fields change.
                final List<Product> content = new ArrayList<>();
                content.add(this.mProduct);

                this.imageButtonRemoveFromList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new OnDeleteProductFromListEvent(content));
                    }
                });
            }

            if (this.imageButtonAddToList != null) {

                if (isCellList) {
                    this.imageButtonAddToList.setVisibility(View.GONE);
                } else {
                    this.imageButtonAddToList.setVisibility(View.VISIBLE);
                    this.imageButtonAddToList.setImageResource(R.drawable.btn_add_list);
                    this.imageButtonAddToList.setEnabled(true);

                    // Unlike the remove handler, this reads mCartProduct when tapped. It stores
                    // the banner, its position and the current product's id and name, plus whether
                    // a listener was bound, under fixed keys before the dialog opens.
                    this.imageButtonAddToList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferencesManager preferencesManager = new SharedPreferencesManager(mContext);
                            preferencesManager.putObject("mbt_data", mbf);
                            preferencesManager.putInt("mbt_position", positionButterflyInsert);
                            preferencesManager.putString("mbt_pid", mCartProduct.getProduct().getIdentifier());
                            preferencesManager.putString("mbt_pl", mCartProduct.getProduct().getName());
                            preferencesManager.putBoolean("is_rayon", mbfListener != null);

                            ArrayList<Product> listProduct = new ArrayList<>();
                            listProduct.add(mCartProduct.getProduct());
                            arrayListManager.setListActionReceiverProductList(listProduct);

                            // Sent only after arrayListManager has the product, so the dialog
                            // opened by the broadcast can find it.
                            mContext.sendBroadcast(ListsActionReceiver.openListDialogIntent());
                        }
                    });
                }
            }
        }
    }

    /**
     * Resets the banner and its style strings and gives texts a new empty list. buttonList,
     * cartElements and mbfListener are not touched here; bind replaces them itself.
     */
    private void cleanComposant() {
        this.mbf = null;
        this.texts = new ArrayList<>();
        this.textColor = null;
        this.textColorHover = null;
        this.backgroundColor = null;
        this.backgroundColorHover = null;
        this.borderColor = null;
    }

    /**
     * Each callback reads mCartProduct, mbf and positionButterflyInsert when it fires, so
     * callbacks report the product currently shown, and they need a product to have been shown
     * first.
     */
    public QuantityView.QuantityViewListener getQuantityViewListener() {
        return (new QuantityView.QuantityViewListener() {
            @Override
            public void onStartAddProduct() {
                // The tracking label is "category|name|id" of the current product, and the action
                // includes the last screen name.
                String cartQuantityContentDesc =
                        String.format("%s|%s|%s",
                                mCartProduct.getProduct().getCategoryIdentifier(),
                                mCartProduct.getProduct().getName(), mCartProduct.getProduct().getIdentifier());
                // The value sent is price times 100, rounded to the nearest cent: a price of 1.5
                // sends 150.
                trackerManager.sendTrackEvent("merchandising",
                        "ajout au panier|" + trackerManager.getLastScreenName(),
                        cartQuantityContentDesc,
                        Math.round(mCartProduct.getProduct().getPrice() * 100), new TrackerDimension(1, trackerManager
                                .getLastScreenName() + "/Ajout"));

                // At the start of an add, a quantity of 0 means the product is not yet in the
                // cart, so it is reported as an add-to-cart; otherwise it is reported as a
                // quantity increase.
                if (mCartProduct.getQuantity() == 0) {
                    mbfListener.onBannerAddToCart(mbf, positionButterflyInsert, mCartProduct.getProduct()
                                    .getIdentifier(),
                            mCartProduct.getProduct().getName());
                } else {
                    mbfListener.onBannerQuantity(mbf, positionButterflyInsert, mCartProduct.getProduct()
                            .getIdentifier(), mCartProduct.getProduct().getName(), true);
                }
            }

            @Override
            public void onEndQuantityChange(boolean added) {

                // The direction of the finished change picks which e-coupon call runs.
                if (added) {
                    callEcouponAddItem();
                } else {
                    callEcouponDeleteItem();
                }
            }

            @Override
            public void onStartRemoveProduct() {
                // Reported as a quantity change with false, the decrease counterpart of the true
                // sent for adds.
                mbfListener.onBannerQuantity(mbf, positionButterflyInsert, mCartProduct.getProduct().getIdentifier(),
                        mCartProduct.getProduct().getName(), false);
            }
        });
    }

    /**
     * Draws a white item background with a 2 dp border in borderColor, converted to pixels for the
     * screen density (for example 4 px at density 2.0). borderColor must be parseable; bind
     * supplies white when none is set.
     */
    private void initializeView() {
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext
                .getResources().getDisplayMetrics()), Color.parseColor(this.borderColor));
        gd.setColor(mContext.getResources().getColor(R.color.white));
        itemView.setBackgroundDrawable(gd);

        this.rlButterfly.setBackgroundColor(Color.parseColor(this.borderColor));

        // Buttons come after the background so that the selection click they replay shows the
        // product on the finished frame.
        initializeButtons();
    }

    /**
     * With at least one button, it shows the cell, sets which buttons are visible, gives each
     * visible slot its label and colours from texts, and replays the saved selection. With none,
     * it hides the cell and the button block.
     */
    private void initializeButtons() {

        int tailleButton = buttonList.size();

        if (tailleButton > 0) {

            if (this.rlProductCellContent != null) {
                this.rlProductCellContent.setVisibility(View.VISIBLE);
            }

            if (this.llProductCellContentTab != null) {
                this.llProductCellContentTab.setVisibility(View.VISIBLE);
            }

            this.setVisibilityButton(tailleButton);

            //On initialise les boutons qui sont visible.
            switch (tailleButton) {
                case 1:
                    if (this.llProductCellContentTab != null) {
                        this.btnButterflyButton1.initilizeButton(texts.get(0), this.textColor, this.textColorHover,
                                this.backgroundColor, this.backgroundColorHover);
                    }
                    break;

                case 2:
                    this.btnButterflyButton1.initilizeButton(texts.get(0), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton2.initilizeButton(texts.get(1), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    break;

                case 3:
                    this.btnButterflyButton1.initilizeButton(texts.get(0), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton2.initilizeButton(texts.get(1), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton3.initilizeButton(texts.get(2), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    break;

                case 4:
                    this.btnButterflyButton1.initilizeButton(texts.get(0), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton2.initilizeButton(texts.get(1), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton3.initilizeButton(texts.get(2), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton4.initilizeButton(texts.get(3), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    break;

                case 5:
                    this.btnButterflyButton1.initilizeButton(texts.get(0), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton2.initilizeButton(texts.get(1), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton3.initilizeButton(texts.get(2), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton4.initilizeButton(texts.get(3), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    this.btnButterflyButton5.initilizeButton(texts.get(4), this.textColor, this.textColorHover,
                            this.backgroundColor, this.backgroundColorHover);
                    break;
            }

            // Replays a click on the saved selection so that the cell shows a product right after
            // binding.
            initializeButtonClicked();
        } else {
            // With no eligible buttons, every cell container found is hidden along with the button
            // block.
            if (this.rlProductCellContent != null) {
                this.rlProductCellContent.setVisibility(View.GONE);
                this.llButterflyAllButtons.setVisibility(View.GONE);
            }

            if (this.llProductCellContentTab != null) {
                this.llProductCellContentTab.setVisibility(View.GONE);
                this.llButterflyAllButtons.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When rlProductCellContent exists, buttons are arranged by showing or hiding the down row,
     * plus button 4 for three and four buttons. Otherwise each slot beyond the count is hidden one
     * by one. Visibility set here persists in the recycled holder until a later bind changes it.
     */
    private void setVisibilityButton(int tailleButton) {
        //On cache les boutons qui ne peuvent pas etre visible.
        switch (tailleButton) {
            // When rlProductCellContent exists, a single product needs no chooser, so the whole
            // block is hidden.
            case 1:
                if (this.rlProductCellContent != null) {
                    this.llButterflyAllButtons.setVisibility(View.GONE);
                } else {
                    this.llButterflyAllButtons.setVisibility(View.VISIBLE);
                    this.btnButterflyButton2.setVisibility(View.GONE);
                    this.btnButterflyButton3.setVisibility(View.GONE);
                    this.btnButterflyButton4.setVisibility(View.GONE);
                    this.btnButterflyButton5.setVisibility(View.GONE);
                }
                break;

            case 2:
                this.llButterflyAllButtons.setVisibility(View.VISIBLE);
                if (this.rlProductCellContent != null) {
                    this.llButterflyDownButtons.setVisibility(View.GONE);
                } else {
                    this.btnButterflyButton2.setVisibility(View.VISIBLE);
                    this.btnButterflyButton3.setVisibility(View.GONE);
                    this.btnButterflyButton4.setVisibility(View.GONE);
                    this.btnButterflyButton5.setVisibility(View.GONE);
                }
                break;

            case 3:
                this.llButterflyAllButtons.setVisibility(View.VISIBLE);
                this.btnButterflyButton4.setVisibility(View.GONE);
                if (this.rlProductCellContent != null) {
                    this.llButterflyDownButtons.setVisibility(View.VISIBLE);
                } else {
                    this.btnButterflyButton2.setVisibility(View.VISIBLE);
                    this.btnButterflyButton3.setVisibility(View.VISIBLE);
                    this.btnButterflyButton5.setVisibility(View.GONE);
                }
                break;

            case 4:
                this.llButterflyAllButtons.setVisibility(View.VISIBLE);
                this.btnButterflyButton4.setVisibility(View.VISIBLE);
                if (this.rlProductCellContent != null) {
                    this.llButterflyDownButtons.setVisibility(View.VISIBLE);
                } else {
                    this.btnButterflyButton2.setVisibility(View.VISIBLE);
                    this.btnButterflyButton3.setVisibility(View.VISIBLE);
                    this.btnButterflyButton5.setVisibility(View.GONE);
                }
                break;

            // Five buttons show every slot and leave the rows as earlier binds left them.
            case 5:
                this.llButterflyAllButtons.setVisibility(View.VISIBLE);
                this.btnButterflyButton2.setVisibility(View.VISIBLE);
                this.btnButterflyButton3.setVisibility(View.VISIBLE);
                this.btnButterflyButton4.setVisibility(View.VISIBLE);
                this.btnButterflyButton5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Routes through onClick, so the saved selection takes the same path as a user tap. A
     * selection outside 0 to 4 matches no case and shows no product.
     */
    private void initializeButtonClicked() {
        //On clique sur le bouton de la position sélectionnée
        switch (mbf.getSelectPosition()) {
            case 0:
                this.onClick(this.btnButterflyButton1);
                break;
            case 1:
                this.onClick(this.btnButterflyButton2);
                break;
            case 2:
                this.onClick(this.btnButterflyButton3);
                break;
            case 3:
                this.onClick(this.btnButterflyButton4);
                break;
            case 4:
                this.onClick(this.btnButterflyButton5);
                break;
        }
    }

    /**
     * Maps each clicked view to an action: the legal text opens the legal dialog, buttons pick
     * product 0 to 4, and rating taps and any other attached view open product detail for the
     * current product.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_butterfly_legal:

                // Same path-and-file test that decides the underline in bind. Without both, a tap
                // on the legal text does nothing.
                if (this.mbf.getValues().getPath() != null && !this.mbf.getValues().getPath().isEmpty() && this
                        .mbf.getValues().getFile() != null && !this.mbf.getValues().getFile().isEmpty()) {
                    mbfListener.onBannerDwnldPdf(this.mbf, positionButterflyInsert, this.mCartProduct.getProduct()
                            .getIdentifier(), this.mCartProduct.getProduct().getName());
                    // The dialog gets getPathPdf, a different value from the path and file tested
                    // above.
                    mContext.sendBroadcast(LegalActionReceiver.openLegalDialog(this.mbf.getValues().getPathPdf(),
                            this.mbf, positionButterflyInsert, this.mCartProduct.getProduct().getIdentifier(),
                            this.mCartProduct.getProduct().getName()));
                }

                break;

            case R.id.btn_butterfly_button_1:
                showproduct(0);
                break;

            case R.id.btn_butterfly_button_2:
                showproduct(1);
                break;

            case R.id.btn_butterfly_button_3:
                showproduct(2);
                break;

            case R.id.btn_butterfly_button_4:
                showproduct(3);
                break;

            case R.id.btn_butterfly_button_5:
                showproduct(4);
                break;

            // Rating taps report a banner click and open detail with the flag set to true; other
            // cell taps pass false.
            case R.id.product_list_rl_rating_container:
            case R.id.product_list_reviews_number:
                mbfListener.onBannerClicked(mbf, positionButterflyInsert, mCartProduct.getProduct().getIdentifier(),
                        mCartProduct.getProduct().getName());
                mContext.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(mCartProduct.getProduct()
                        , true, ""));
                break;

            default:
                // Guarded because an attached view can be tapped before any product has been
                // shown.
                if (mCartProduct != null) {
                    mbfListener.onBannerClicked(mbf, positionButterflyInsert, mCartProduct.getProduct().getIdentifier(),
                            mCartProduct.getProduct().getName());
                    mContext.sendBroadcast(ProductDetailActionReceiver.openProductDetailIntent(mCartProduct.getProduct()
                            , false, ""));
                }
                break;
        }
    }
}
