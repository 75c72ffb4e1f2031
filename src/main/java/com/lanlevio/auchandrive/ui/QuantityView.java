/*
 * A compound widget that shows the cart quantity of one product with add and remove buttons, and
 * applies each click to the cart held by CartManager. Clicks go through onClick into
 * onQuantityChange, and addPromo takes the same path from outside; both read the live cart, change
 * and save it, and report to the QuantityViewListener. Products with an immediate discount are
 * stored as an adjusted copy, and a delayed discount web-service call then replaces the cart with
 * the server's result and posts start and end events on EventBus. setQuantity must run before any
 * click or refresh, because most methods dereference cartProduct.
 */
package com.lanlevio.auchandrive.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanlevio.auchandrive.cart.events.OnEndDiscountCalculationEvent;
import com.lanlevio.auchandrive.cart.events.OnStartDiscountCalculationEvent;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.NotificationActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerHelper;
import com.lanlevio.auchandrive.utils.tracker.t2sell.T2SellTrackerManager;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QuantityView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "QuantityView";
    /**
     * Tolerance for deciding that a timer has fired at the moment it was aimed at, meaning that no
     * later click has moved that moment.
     */
    private static final long MARGIN_MILIS = 50l;
    /**
     * Used three ways: the shortest delay before a discount call, the window that groups jackpot
     * amounts into one toast, and the minimum gap between savings toasts.
     */
    private static final long BUFFER_MILIS = 1_000l;

    /**
     * Earliest time at which a discount call may run. Each scheduling recomputes it, and timer
     * callbacks compare it with the current time to check that they are the latest.
     */
    private long timestampNextCall = 0L;
    /**
     * Time of the previous scheduling. It is the base for the next timestampNextCall, and its
     * initial zero makes the first delay fall back to BUFFER_MILIS.
     */
    private long timestampLastAttempt = 0L;
    /**
     * Set on every successful add-discount response whose items match the cart, whether or not a
     * toast was shown.
     */
    private long timeLastPopup = 0L;

    private long timestampLastWaaoh = 0L;
    private double jackpotAccumulated = 0.0;
    /**
     * True while an add-discount request is in flight. disableButtons sets it and enableButtons
     * clears it. Only callDiscountAfterAdd checks it.
     */
    private boolean lockDiscount = false;

    /**
     * The constructor fills the injected managers through the app component, so they are usable
     * from then on.
     */
    @Inject
    CartManager cartManager;
    @Inject
    AuchanDriveConfig config;
    @Inject
    T2SellTrackerManager t2SellTrackerManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    EcouponingManager ecouponingManager;
    private final View removeBt;
    private final View addBt;

    private final TextView quantityCount;
    private QuantityViewListener mListener;
    /**
     * False until setProductAvailability is called. Only refreshButton reads it.
     */
    private boolean canBuy;
    /**
     * Guards against stacking remove-confirmation dialogs. Each of the dialog's three exits resets
     * it.
     */
    private boolean isShowingDialog = false;
    protected CartElement cartProduct;
    /**
     * Set when the user confirms removal in the dialog. A late delete-discount response then skips
     * saving the server cart, so the removed item does not come back.
     */
    private boolean productRemovedFromCart;

    /**
     * Only stores the flag. The buttons reflect it at the next refreshButton, which runs on
     * setQuantity or on a click.
     */
    public void setProductAvailability(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DIManagerAuchanDrive.getAppComponent().inject(this);
        setOrientation(HORIZONTAL);
        // Inflates with attachToRoot true, so the children become part of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_quantity, this, true);
        removeBt = findViewById(R.id.quantity_remove);
        addBt = findViewById(R.id.quantity_add);
        quantityCount = (TextView) findViewById(R.id.quantity_count);
        removeBt.setOnClickListener(this);
        addBt.setOnClickListener(this);
    }

    /**
     * Redraws the count, the button backgrounds and the accessibility descriptions from
     * cartProduct's quantity. With a quantity above zero and canBuy false, the add button's
     * enabled state is left as it was.
     */
    private void refreshButton() {
        int quantity = getQuantity();
        quantityCount.setText(String.valueOf(quantity));

        if (quantity == 0) {
            removeBt.setVisibility(GONE);
            quantityCount.setVisibility(GONE);
            if (canBuy) {
                addBt.setBackgroundResource(R.drawable.quantity_cart);
                addBt.setEnabled(true);
            } else {
                addBt.setBackgroundResource(R.drawable.quantity_cart_product_unavailable);
                addBt.setEnabled(false);
            }
            String description = formatAccessibilityAction(getContext().getString(R.string.cart_add_product_accessibility));
            addBt.setContentDescription(description);
        } else {
            removeBt.setVisibility(VISIBLE);
            quantityCount.setVisibility(VISIBLE);
            addBt.setBackgroundResource(R.drawable.quantity_more);

            String description = formatAccessibilityAction(getContext().getString(R.string.cart_add_product_accessibility));
            addBt.setContentDescription(description);
        }

        // Caps adding at the element's maximum. For example, with a maximum of 5 and a quantity of
        // 5, add is disabled and its description becomes the maximum-reached message.
        if (canBuy) {
            addBt.setEnabled(cartProduct.getMaxQuantity() > getQuantity());
        }

        if (cartProduct.getMaxQuantity() == getQuantity()) {
            addBt.setContentDescription(getContext().getString(R.string.cart_quantity_max));
        }

        String description = formatAccessibilityAction(getContext().getString(R.string.cart_remove_product_accessibility));
        removeBt.setContentDescription(description);
    }

    /**
     * Builds the spoken text: the quantity phrase, then formatPattern filled with a readable
     * product description. The description is the name without commas, with size tokens rewritten,
     * "%mg" expanded and hyphens removed, followed by the price in default-locale number format.
     */
    private String formatAccessibilityAction(String formatPattern) {
        Product p = cartProduct.getProduct();

        String qtPattern = getResources().getString(R.string.cart_nb_product_accessibility);
        String priceText = ", Prie de " + NumberFormat.getNumberInstance().format(p.getPrice()) + " euro";
        String productName = p.getName().replaceAll(",", "");

        // Matches tokens made of optional x, digits, optional x and then letters. For "Beurre
        // 250g", the token "250g" splits into the digits "250" and the unit "g", and is replaced
        // by " de 250 gramm".
        Pattern regExp = Pattern.compile("[x]*\\d+[x]*\\p{Alpha}*");
        Matcher m = regExp.matcher(productName);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String tmp = m.group();
            String gUnit = tmp.replaceAll("\\D", "");
            String unitSub = tmp.replaceAll("\\d+", "");
            // Multipack tokens. In "Lait 6x1l", the greedy x is taken before any letters, so the
            // matches are "6x", which becomes "6 portion ", and then "1l", which becomes " de 1
            // litre".
            if (tmp.matches("[x]\\d+")) {
                tmp = gUnit + " portion ";
            } else if (tmp.matches("\\d+[x]")) {
                tmp = tmp.replaceAll("x", " portion ");
            }
            // A recognised unit overrides the portion rewrite above. Letters that are not g, k, l
            // or kg leave the token as it is, apart from any portion rewrite.
            if (unitSub.equalsIgnoreCase("g")) {
                tmp = " de " + gUnit + " gramm";
            } else if (unitSub.equalsIgnoreCase("k")) {
                tmp = " de " + gUnit + " kilo";
            } else if (unitSub.equalsIgnoreCase("l")) {
                tmp = " de " + gUnit + " litre";
            } else if (unitSub.equalsIgnoreCase("kg")) {
                tmp = " de " + gUnit + " kilo gramm";
            }
            m.appendReplacement(sb, tmp);
        }
        m.appendTail(sb);
        //Remplace le pourcentage matière grasse par "% de matière grass" et supprime les tirets dans la description
        String productDescription = sb.toString().replaceAll("%mg", "% de matière grass")
                .replaceAll("-", "") + priceText;
        // The quantity comes from cartProduct, which is the same source the visible count uses.
        String qtFormatPattern = String.format(qtPattern, cartProduct.getQuantity());
        String addFormatPattern = String.format(formatPattern, productDescription);
        return (qtFormatPattern + addFormatPattern);
    }



    /**
     * Must be called before the view is shown or clicked, because refreshButton and the click
     * paths all read cartProduct.
     */
    public void setQuantity(CartElement cartProduct) {
        this.cartProduct = cartProduct;
        refreshButton();
    }

    public void setCallback(QuantityViewListener listener) {
        mListener = listener;
    }

    /**
     * Reads cartProduct, not the live cart. getQuantity(CartElement) prefers the cart's copy.
     */
    private int getQuantity() {
        return cartProduct.getQuantity();
    }


    /**
     * Adding a recommended product is tracked first. The page is PRODUCT_LIST for a suggestion,
     * SHOPPING_LIST for a shopping-list item and RECO otherwise. The view is refreshed after
     * either change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quantity_add:
                if (cartProduct.getProduct().isRecommendedProduct()) {
                    t2SellTrackerManager.trackAddToCart(cartProduct.getProduct());
                    if (cartProduct.getProduct().isSuggestProduct()) {
                        t2SellTrackerManager.trackClick(cartProduct.getProduct(), T2SellTrackerHelper.EnumT2SellPageView.PRODUCT_LIST);
                    } else if (cartProduct.getProduct().isShoppingList()) {
                        t2SellTrackerManager.trackClick(cartProduct.getProduct(), T2SellTrackerHelper.EnumT2SellPageView.SHOPPING_LIST);
                    } else {
                        t2SellTrackerManager.trackClick(cartProduct.getProduct(), T2SellTrackerHelper.EnumT2SellPageView.RECO);
                    }
                }
                YoYo.with(Techniques.Pulse).duration(500).playOn(addBt);
                onQuantityChange(true);
                break;
            case R.id.quantity_remove:
                YoYo.with(Techniques.Pulse).duration(500).playOn(removeBt);
                onQuantityChange(false);
                break;
        }
        refreshButton();
    }


    /**
     * The add path of onQuantityChange for an arbitrary quantity, without jackpot handling or
     * recommendation tracking. With oldQuantity 2 and quantity 3, the discounted copy is adjusted
     * from 2 to 5. The two plain branches call onEndQuantityChange directly and need setCallback
     * to have been called. The discount branch defers that call to the response.
     */
    public void addPromo(int quantity){
        Cart cart = cartManager.getCart();
        CartElement cartElement = cart.getElement(cartProduct.getProduct().getIdentifier());
        Product product = getProduct(cartProduct.getProduct(), cartElement);
        int oldQuantity = getQuantity(cartElement);
        productRemovedFromCart = false;
        if (mListener != null) mListener.onStartAddProduct();
        if (cartManager.isInAnimation()) cartManager.setIsInAnimation(false);
        if (product.hasRemiseImmediate()) {
            EventBus.getDefault().post(new OnStartDiscountCalculationEvent());
            addCopyProduct(product, cart, oldQuantity, oldQuantity + quantity);
            manageWSCallRequest(true);
        } else if (product.isCouponAssociated()) {
            cart.addProduct(product, quantity);
            cartManager.saveCart(cart);
            mListener.onEndQuantityChange(true);
        } else {
            cart.addProduct(product, quantity);
            cartManager.saveCart(cart);
            mListener.onEndQuantityChange(true);
        }
        trackerManager.trackAddToCartEvent(product, oldQuantity);

    }

    /**
     * Works from the cart's own element when there is one, so the product keeps its stored
     * reduction. The quantity falls back to cartProduct's when the product is not yet in the cart.
     */
    private void onQuantityChange(boolean add) {
        Cart cart = cartManager.getCart();
        CartElement cartElement = cart.getElement(cartProduct.getProduct().getIdentifier());
        Product product = getProduct(cartProduct.getProduct(), cartElement);
        int oldQuantity = getQuantity(cartElement);

        if (add) {
            productRemovedFromCart = false;

            if (mListener != null) mListener.onStartAddProduct();

            double jackpot;
            // CM uses the value as an amount. CT treats it as a percentage of the price: a value
            // of 10 on a price of 2.50 gives 0.25. Only a positive result reaches the grouped
            // jackpot toast.
            switch (product.getJackpotType()) {
                case CM:
                    jackpot = product.getJackpotValue();
                    break;
                case CT:
                    jackpot = (product.getJackpotValue() / 100.0) * product.getPrice();
                    break;
                default:
                    jackpot = 0.0;
            }

            if(jackpot>0){
                manageWaoohPopup(jackpot);
            }

            // The in-animation flag is set when a discount result is saved and is cleared at the
            // start of each add.
            if (cartManager.isInAnimation()) cartManager.setIsInAnimation(false);
            // For discounted products the listener is not told the change has ended until the
            // delayed discount call answers, in callDiscountAfterAdd.
            if (product.hasRemiseImmediate()) {
                EventBus.getDefault().post(new OnStartDiscountCalculationEvent());
                addCopyProduct(product, cart, oldQuantity, oldQuantity + 1);
                manageWSCallRequest(true);
            } else if(product.isCouponAssociated()){
                cart.addProduct(product);
                cartManager.saveCart(cart);
                mListener.onEndQuantityChange(add);
            } else{
                cart.addProduct(product);
                cartManager.saveCart(cart);
                mListener.onEndQuantityChange(add);
            }
            trackerManager.trackAddToCartEvent(product, oldQuantity);
        } else {
            // Removing the last unit asks for confirmation instead of removing. A product missing
            // from the cart goes to the else branch.
            CartElement productElement = cart.getElement(product.getIdentifier());
            if (productElement != null && productElement.getQuantity() == 1) {
                if (!isShowingDialog) {
                    isShowingDialog = true;
                    showRemoveDialog(cart, product);
                }
            } else {
                mListener.onStartRemoveProduct();

                productRemovedFromCart = false;
                if (product.hasRemiseImmediate()) {
                    EventBus.getDefault().post(new OnStartDiscountCalculationEvent());
                    addCopyProduct(product, cart, oldQuantity, oldQuantity - 1);
                    manageWSCallRequest(false);
                } else if(product.isCouponAssociated()){
                    addCopyProduct(product, cart, oldQuantity, oldQuantity - 1);
                    mListener.onEndQuantityChange(add);
                } else {
                    cart.removeProduct(product);
                    cartManager.saveCart(cart);
                    mListener.onEndQuantityChange(add);
                }
            }
        }
    }

    /**
     * Prefers the product stored in the cart element, which carries its reduction, over the
     * displayed one.
     */
    private Product getProduct(Product product, CartElement cartElement) {
        Product productToAdd = cartElement != null ? cartElement.getProduct() : null;
        if (productToAdd == null) productToAdd = product;

        return productToAdd;
    }

    private int getQuantity(CartElement cartElement) {
        return cartElement != null ? cartElement.getQuantity() : cartProduct.getQuantity();
    }

    /**
     * Clears the product's entry first so that the cart holds only the copy at newQuantity. The
     * copy takes the original reduction and then adjusts it from the old quantity to the new one
     * before saving.
     */
    private void addCopyProduct(Product product, Cart cart, int oldQuantity, int newQuantity) {
        cart.clearProduct(product);
        Product productCopy = new Product(product);
        productCopy.setReduction(product.getReduction());
        productCopy.adjustReduction(oldQuantity, newQuantity);
        cart.addProduct(productCopy, newQuantity);
        cartManager.saveCart(cart);
    }

    /**
     * Debounces discount calls. Example: timer 2000, last attempt at 10000 and now 10500 give a
     * next call at 13000 and a delay of 2500. A second click at 11000 moves the next call to
     * 13500, so the first timer finds 500 ms left, which is not below the margin, and skips; only
     * the second one calls.
     */
    private void manageWSCallRequest(final boolean add) {
        long currentTime = System.currentTimeMillis();
        timestampNextCall = timestampLastAttempt + cartManager.getTimerDiscount() + BUFFER_MILIS;
        timestampLastAttempt = currentTime;

        long timer = Math.max(timestampNextCall - currentTime, BUFFER_MILIS);
        // The cart is captured when scheduling, so the request sends the cart as it was at that
        // click.
        final Cart cart = cartManager.getCart();
        new CountDownTimer(timer, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (add) {
                    callDiscountAfterAdd(cart);
                } else {
                    // After a removal that empties the cart, no discount call is made.
                    if (cart.getTotalElement() > 0) {
                        callDiscountAfterDelete(cart);
                    }
                }
            }
        }.start();
    }

    /**
     * Runs only when this timer is the latest and no add request is in flight. The buttons stay
     * detached until the callback answers.
     */
    private void callDiscountAfterAdd(final Cart cart) {
        if (timestampNextCall - System.currentTimeMillis() < MARGIN_MILIS && !lockDiscount) {
            disableButtons();
            cartManager.discountsCart(new Callback<Cart>() {
                @Override
                public void onSuccess(Cart newCart) {
                    enableButtons();

                    // Saves the server cart only if every one of its items is still in the current
                    // cart, so a response for items changed since then does not overwrite the
                    // cart.
                    if (cartManager.getCart().getContent().containsAll(newCart.getContent())) {
                        cartManager.setIsInAnimation(true);
                        cartManager.saveCart(newCart);

                        long currentTime = System.currentTimeMillis();
                        // The savings toast is shown only when the discount grew by more than 0.01
                        // and the last popup was more than a second ago. For example, 1.20 rising
                        // to 1.70 shows 0.50. Every other case posts the end event instead.
                        if (currentTime - timeLastPopup > BUFFER_MILIS) {
                            double newRemise = cartManager.getTotalDiscount(newCart);
                            double oldRemise = cartManager.getTotalDiscount(cart);
                            double deltaRemise = newRemise - oldRemise;
                            if (deltaRemise > 0.01f) {
                                getContext().sendBroadcast(NotificationActionReceiver.showEconomiseToast(deltaRemise));
                            } else {
                                EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                            }
                        } else {
                            EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                        }
                        timeLastPopup = currentTime;
                    } else {
                        Log.d(TAG, "Items for previous cart are not the same, so don't calculate any discount. ");
                        EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                    }
                    mListener.onEndQuantityChange(true);
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: ");
                    enableButtons();
                    handleDiscountsException(e);
                    mListener.onEndQuantityChange(true);
                    EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                }
            }, cart);
        }
    }

    /**
     * Unlike the add path, this does not check lockDiscount. An error also clears
     * productRemovedFromCart.
     */
    private void callDiscountAfterDelete(Cart cart) {
        if (timestampNextCall - System.currentTimeMillis() < MARGIN_MILIS) {
            disableButtons();
            cartManager.discountsCart(new Callback<Cart>() {
                @Override
                public void onSuccess(Cart newCart) {
                    enableButtons();
                    if (!productRemovedFromCart) {
                        cartManager.saveCart(newCart);
                    }

                    mListener.onEndQuantityChange(false);
                    EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                }

                @Override
                public void onError(Exception e) {
                    enableButtons();
                    handleDiscountsException(e);
                    productRemovedFromCart = false;
                    mListener.onEndQuantityChange(false);
                    EventBus.getDefault().post(new OnEndDiscountCalculationEvent());
                }
            }, cart);
        }
    }

    /**
     * Also called from outside. Reattaching the click listeners makes the buttons respond again
     * without changing how they look.
     */
    public void enableButtons() {
        lockDiscount = false;
        addBt.setOnClickListener(this);
        removeBt.setOnClickListener(this);
    }

    /**
     * Detaching the listeners makes clicks do nothing while a discount request runs, and leaves
     * the enabled state from refreshButton as it is.
     */
    private void disableButtons() {
        lockDiscount = true;
        addBt.setOnClickListener(null);
        removeBt.setOnClickListener(null);
    }

    private void handleDiscountsException(Exception e) {
        Log.e(TAG, "Discount exception: " + e.getMessage());
        // The exception message is passed on for display by the broadcast receiver.
        getContext().sendBroadcast(NotificationActionReceiver.showDiscountException(e.getMessage()));
    }

    /**
     * A full-screen dialog for one product. OK adds one unit and saves; cancel saves the cart
     * unchanged. Both then dismiss it.
     */
    private void showKeepPromotionDialog(final Product product, final Cart cart) {
        final Dialog dialog = new Dialog(this.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_keep_promotion);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.product_list_item_picture);
        TextView productName = (TextView) dialog.findViewById(R.id.tv_product_name);
        PriceView priceView = (PriceView) dialog.findViewById(R.id.product_list_item_price);

        priceView.setPrice(product.getPrice());
        priceView.setKiloPrice(product.getUnitPrice());
        productName.setText(product.getName());
        if (product.getImage() != null) {
            String url = config.getIMAGE_PRODUCT() + product.getImage();
            // The image view's tag holds the last loaded URL, so the same image is not requested
            // twice.
            if (!url.equals(imageView.getTag())) {
                Picasso.with(getContext()).load(url)
                        .error(R.drawable.img_nophoto)
                        .into(imageView);
                imageView.setTag(url);
            }
        } else {
            imageView.setImageResource(R.drawable.img_nophoto);
        }

        Button okButton = (Button) dialog.findViewById(R.id.dialog_keep_promotion_ok_button);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cart.addProduct(product, 1);
                cartManager.saveCart(cart);
                dialog.dismiss();
            }
        });
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_keep_promotion_cancel_btn);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cartManager.saveCart(cart);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * onEndQuantityChange receives true after adds and false after removals, from both the direct
     * paths and the discount callbacks.
     */
    public interface QuantityViewListener {
        void onStartAddProduct();

        void onStartRemoveProduct();

        void onEndQuantityChange(boolean resetCountdown);
    }

    /**
     * Confirming tracks the removal, marks it for callDiscountAfterDelete, removes and saves, and
     * then calls both listener methods in order. Declining or cancelling only resets the guard
     * flag.
     */
    private void showRemoveDialog(final Cart cart, final Product product) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(MessageFormat.format(getContext().getString(R.string.product_remove_from_cart_title), product.getName()));
        alertDialogBuilder.setPositiveButton(getContext().getString(R.string.product_remove_from_cart_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Price is sent in cents, rounded: 2.999 becomes 300.
                trackerManager.sendTrackEvent("merchandising", "suppression panier",
                        cartProduct.getProduct().getCategoryIdentifier()
                                + "|" + cartProduct.getProduct().getName() + "|" + cartProduct.getProduct().getIdentifier(),
                        Math.round(cartProduct.getProduct().getPrice() * 100));

                productRemovedFromCart = true;
                cart.removeProduct(product);
                cartManager.saveCart(cart);
                mListener.onStartRemoveProduct();
                mListener.onEndQuantityChange(false);
                isShowingDialog = false;

            }

        });
        alertDialogBuilder.setNegativeButton(getContext().getString(R.string.product_remove_from_cart_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                isShowingDialog = false;
            }

        });
        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                isShowingDialog = false;
            }
        });
        alertDialogBuilder.show();
    }


    /**
     * Formats the time of day in the default time zone, down to milliseconds.
     */
    private String createDateFromTimestamp(long millisecond) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        String dateString = dateFormat.format(millisecond);
        return dateString;
    }

    /**
     * Each add with a jackpot adds to the running total, moves the last-add time and starts its
     * own one-second timer. For example, adds of 0.5 at 0 ms and at 400 ms: the first timer sees a
     * gap of 400 ms and skips, and the second shows 1.0 and resets the total. A timer that fires
     * 50 ms or more late shows nothing, and its amount stays in the total for the next add.
     */
    private void manageWaoohPopup(double jackpot) {
        jackpotAccumulated += jackpot;
        timestampLastWaaoh = System.currentTimeMillis();
        new CountDownTimer(BUFFER_MILIS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Only the last add within the buffer window shows the accumulated jackpot
                if (Math.abs(System.currentTimeMillis() - BUFFER_MILIS - timestampLastWaaoh) < MARGIN_MILIS) {
                    getContext().sendBroadcast(NotificationActionReceiver.showWaaohToast(jackpotAccumulated));
                    jackpotAccumulated = 0;
                }
            }
        }.start();
    }

}
