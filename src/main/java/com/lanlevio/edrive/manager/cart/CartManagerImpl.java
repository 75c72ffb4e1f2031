/*
 * Keeps the shopping cart in three places: an in-memory Cart cached in currentCart, rows in
 * CartDao, and the server, reached through injected action objects. Reads go through getCart,
 * which rebuilds the cache from the DAO and the shelves when it is null. Writes go through
 * saveCart, which updates cache and DAO, broadcasts ACTION_PANIER, then pushes the per-product
 * differences found by compare to the server. Checkout and discount requests run as chains of
 * Callback delegates whose results land back in the element-based saveCart. quantityMax,
 * discountedCartElements and the discount error and timer fields are written by these callbacks
 * and read when carts and elements are built.
 */
package com.lanlevio.edrive.manager.cart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.edrive.broadcast.BroadcastAction;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.actions.AddProductsAction;
import com.lanlevio.edrive.manager.cart.actions.EmptyCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetCartAction;
import com.lanlevio.edrive.manager.cart.actions.GetDiscountAction;
import com.lanlevio.edrive.manager.cart.delegate.AddProductsDelegate;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.ecouponing.EcouponingManager;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.NullDelegate;
import com.lanlevio.edrive.utils.ParcelableDeltaPair;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartManagerImpl implements CartManager{

	@Inject
	protected Context context;

	@Inject
	protected CartDao cartDao;

	@Inject
	protected ShelvesManager shelvesManager;

	/**
	 * Lazy, so the coupon manager is only obtained the first time getTotalDiscount needs a coupon
	 * discount.
	 */
	@Inject
	protected Lazy<EcouponingManager> ecouponingManager;

	@Inject
	protected Provider<Cart> newCartProvider;

	@Inject
	protected Provider<EmptyCartAction> emptyCartProvider;

	@Inject
	protected Provider<AddProductsAction> addProductProvider;

	@Inject
	protected Provider<GetCartAction> getCartProvider;

    @Inject
    protected Provider<AddProductsDelegate> addProductsDelegateProvider;

	@Inject
	protected Provider<GetDiscountAction> discountActionProvider;

	private final String TAG = "CartManager";
    private final static String ERROR_PREFIX = "DISCOUNT_ERROR_";

	/**
	 * Cart last loaded or saved; null means the next getCart rebuilds it from the DAO.
	 */
	protected Cart currentCart;

	/**
	 * Set true when checkout starts fetching the server cart, false when emptying the server cart
	 * fails; setCartSync also writes it.
	 */
	protected boolean cartSync = false;

	private CheckoutSendCartDelegate checkoutSendCartDelegate;

	private Cart backupUserCart;

	protected boolean isInAnimation = false;
    /**
     * Maximum quantity per product identifier, filled on every element-based saveCart, reapplied
     * to elements built for products, and cleared when the cart is saved empty.
     */
    protected Map<String,Integer> quantityMax = new HashMap<String,Integer>();

	/**
	 * Result of the last discount request; GetCartDelegate reads reductions from it and
	 * setDiscountedElements copies its products into carts.
	 */
	protected List<CartElement> discountedCartElements = new ArrayList<CartElement>();

	private static final String ONBOARDING_EASYDRIVE = "ONBOARDING_EASYDRIVE";
	private int timerDiscount = 0;
	/**
	 * ERROR_CODE of the last discount reply; nonzero makes hasDiscountError true and makes both
	 * discount delegates skip applying results.
	 */
	private int errorDiscount = 0;

	private boolean miniBasketAvailable = false;

	@Override
	public int getTimerDiscount() {
		return timerDiscount;
	}

	public CartManagerImpl(){
		DIManagerEdrive.getComponent().inject(this);
	}

	// Builds an instance without dependency injection
	public CartManagerImpl(boolean skipInjection){
	}

	@Override
	public Cart getCart() {
		// Callers receive a new provider Cart filled via setCart from the cache, not the cached
		// instance.
		if(currentCart != null){
			Cart cart = newCartProvider.get();
			cart.setCart(currentCart);
			return cart;
		} else {
			Cart cart = newCartProvider.get();
			// Cache miss: rebuild from the stored identifier-to-quantity rows, resolving
			// identifiers to Products through the shelves.
			Map<String,Integer> content = cartDao.getContent();
			List<Product> products = shelvesManager.getProducts(new ArrayList<String>(content.keySet()));
			for(Product product : products){
				boolean isAvailableInStore = product.isAvailableInStore();
				// Out-of-stock or store-unavailable products are dropped, so the rebuilt cart can
				// hold fewer lines than the DAO.
				if (!shelvesManager.isStockout(product) && isAvailableInStore)
				{
					cart.addProduct(product, content.get(product.getIdentifier()));
					if (quantityMax.containsKey(product.getIdentifier())) {
						cart.getElement(product.getIdentifier()).setMaxQuantity(quantityMax.get(product.getIdentifier()));
					}
				}
			}
			this.currentCart = cart;
			Cart cartCopy = newCartProvider.get();
			cartCopy.setCart(currentCart);
			return cartCopy;
		}
	}

	@Override
	public boolean hasDiscountError() {
		return errorDiscount != 0;
	}

	@Override
	public void saveCart(Cart cart){
		// Must be read before the element-based saveCart replaces the cache, since it is the
		// baseline for both the discount difference and the server deltas.
		Cart oldCart = getCart();
		Collection<CartElement> elements = cart.getContent();
		saveCart(elements);

		Intent broadcast = new Intent(BroadcastAction.ACTION_PANIER);
		if (isInAnimation()) {
			// The extra is the change in total discount, e.g. old total 1.50 and new total 2.25
			// give 0.75.
			broadcast.putExtra("QTT_EXTRA", getTotalDiscount(cart) - getTotalDiscount(oldCart));
		}
		context.sendBroadcast(broadcast);

		if (elements.isEmpty()) {
			// An empty cart is emptied on the server instead of sent as deltas; clean also clears
			// cache and DAO again and sends a second ACTION_PANIER.
			clean(new NullDelegate<Void>());
			quantityMax.clear();
		} else {
			// Only changed lines are sent; each delta is also wrapped as a ParcelableDeltaPair for
			// the delegate's configuration.
			Collection<CartDelta> deltas = compare(oldCart, cart);
			ArrayList<ParcelableDeltaPair> cartDeltas = new ArrayList<>();
			for (CartDelta delta : deltas) {
				cartDeltas.add(new ParcelableDeltaPair(delta.getProduct(), delta.getDifference()));
			}
			if (!deltas.isEmpty()) {
				AddProductsDelegate delegate = addProductsDelegateProvider.get();
				delegate.setConfiguration(cartDeltas, new NullDelegate<Void>());
				addProductProvider.get().perform(delegate, deltas);
			}
		}
	}

	@Override
	public void clean(Callback<Void> delegate){
		// Local state is cleared before the server request starts, so it stays cleared whatever
		// the server replies.
		cleanLocal();
		cleanRemote(delegate);
	}

	@Override
	public void cleanLocal(){
		currentCart = null;
		cartDao.clear();
		context.sendBroadcast(new Intent(BroadcastAction.ACTION_PANIER));
	}

	@Override
	public void cleanRemote(Callback<Void> delegate){
		EmptyCartAction emptyCartAction = emptyCartProvider.get();
		emptyCartAction.perform(new EmptyCartDelegate(delegate));
	}

	class EmptyCartDelegate implements Callback<Void>{

		private Callback<Void> delegate;

		public EmptyCartDelegate(Callback<Void> delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onSuccess(Void result) {
			delegate.onSuccess(null);
		}

		@Override
		public void onError(Exception e) {
			// A failed remote empty marks the cart as not synchronised before the caller is told.
			cartSync = false;
			delegate.onError(e);
		}

	}
	/**
	 * Fetches the server cart, stores it as the local cart, and reports to delegate the deltas
	 * from the cart held before checkout to the server cart.
	 */
	@Override
	public void checkout(Callback<Collection<CartDelta>> delegate) {
		Cart localCart = getCart();
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The status preference is read only for the debug log.
		String status = sp.getString("merging_cart_status", "unknown");
		Log.d("CartMerge", "CartManagerImpl --> checkout. Status = " + status);
		checkoutSendCartDelegate = new CheckoutSendCartDelegate(localCart, delegate);
		CheckoutGetCartDelegate checkoutGetCartDelegate = new CheckoutGetCartDelegate(checkoutSendCartDelegate);
		// Calling onSuccess directly starts the chain at once: GetCartAction runs, GetCartDelegate
		// builds the server cart, CheckoutSendCartDelegate saves it.
		checkoutGetCartDelegate.onSuccess(null);

	}

	protected class CheckoutSendCartDelegate implements Callback<Cart>{

		protected final Cart localCart;
		protected final Callback<Collection<CartDelta>> next;


		protected CheckoutSendCartDelegate(Cart localCart, Callback<Collection<CartDelta>> next) {
			this.localCart = localCart;
			this.next = next;
		}

		@Override
		public void onSuccess(Cart serverCart) {
			// The element overload sends nothing back to the server and adds no discount extra, so
			// this step broadcasts ACTION_PANIER itself.
			saveCart(serverCart.getContent());
			Intent broadcast = new Intent(BroadcastAction.ACTION_PANIER);
			context.sendBroadcast(broadcast);
			if(next != null){
				// Deltas run from localCart to serverCart, e.g. local A:2 and server A:1 give one
				// delta for A from 2 to 1.
				next.onSuccess(compare(localCart, serverCart));
			}
		}

		@Override
		public void onError(Exception e) {
			if(next != null){
				next.onError(e);
			}
		}

		public Cart getLocalCart() {
			return localCart;
		}

	}

	protected class CheckoutGetCartDelegate implements Callback<Void>{

		protected final Callback<Cart> next;

		public CheckoutGetCartDelegate(Callback<Cart> next) {
			this.next = next;
		}

		@Override
		public void onSuccess(Void ignore) {
			// Marked synchronised as soon as the server fetch is requested, before any reply.
			cartSync = true;
			getCartProvider.get().perform(new GetCartDelegate(next));
		}

		@Override
		public void onError(Exception e) {
			next.onError(e);
		}

	}

	protected class GetCartDelegate implements Callback<Map<String,Integer>>{

		protected final Callback<Cart> next;

		protected GetCartDelegate(Callback<Cart> next) {
			this.next = next;
		}

		@Override
		public void onSuccess(Map<String,Integer> elements) {
			Cart serverCart = newCartProvider.get();
			List<Product> products = shelvesManager.getProducts(new ArrayList<String>(elements.keySet()));
			for(Product product : products){
				// Products with an immediate discount take the reduction stored by the last
				// discount request, so the server cart keeps discounted figures.
				if(product.hasRemiseImmediate()){
					product.setReduction(getProductReduction(product));
				}
				// Zero or negative quantities leave the product out of the server cart.
				int quantity = elements.get(product.getIdentifier());
				if(quantity > 0){
					serverCart.addProduct(product, quantity);
				}
			}
			next.onSuccess(serverCart);
		}

		/**
		 * The first identifier match in discountedCartElements wins; with no match the product
		 * keeps its own reduction.
		 */
		private float getProductReduction(Product product) {
			for (int j = 0; j < discountedCartElements.size(); j++) {
				if (discountedCartElements.get(j).getProduct().getIdentifier().equals(product.getIdentifier())) {
					return discountedCartElements.get(j).getProduct().getReduction();
				}
			}
			return product.getReduction();
		}

		@Override
		public void onError(Exception e) {
			next.onError(e);
		}

	}

	@Override
	public ArrayList<CartElement> convertToCartElements(List<Product> products) {
		if(products != null && !products.isEmpty()){
			final Cart cart = getCart();
			Collection<CartElement> cartElements = Collections2.transform(products, new Function<Product, CartElement>() {

				@Override
				public CartElement apply(Product product) {
					CartElement cartElement;
					if(product instanceof OrderProduct){
						OrderProduct orderProduct = (OrderProduct)product;
						cartElement = new CartElement(orderProduct, orderProduct.getQuantity());
					} else {
						cartElement = cart.getElement(product.getIdentifier());
						if (cartElement == null) {
							cartElement = new CartElement(product, 0);
                            if (quantityMax.containsKey(product.getIdentifier())) {
                                cartElement.setMaxQuantity(quantityMax.get(product.getIdentifier()));
                            }
						}
					}
					return cartElement;
				}
			});
		// Copying the lazy Guava view into a list applies the function once per product; null or
		// empty input gives an empty list.
		return new ArrayList<CartElement>(cartElements);
		} else {
			return new ArrayList<CartElement>();
		}
	}

    @Override
    public CartElement convertToCartElement(Product product) {
        if (product == null) {
            return null;
        }
        return convertToCartElement(getCart(), product);
    }

    /**
     * Returns the cart's own element when the product is in it, otherwise a zero-quantity element
     * carrying any recorded maximum.
     */
    protected CartElement convertToCartElement(Cart cart, Product product) {
        CartElement cartElement;
        cartElement = cart.getElement(product.getIdentifier());
        if (cartElement == null) {
            cartElement = new CartElement(product, 0);
            if (quantityMax.containsKey(product.getIdentifier())) {
                cartElement.setMaxQuantity(quantityMax.get(product.getIdentifier()));
            }
        }
        return cartElement;
    }
	@Deprecated
	@Override
	public ArrayList<CartElement> convertOrderProductsToCartElements(List<OrderProduct> orderedProducts) {
		if(orderedProducts.isEmpty()){
            return new ArrayList<CartElement>();
        } else {
			Collection<CartElement> cartElements = Collections2.transform(orderedProducts, new Function<OrderProduct,CartElement>(){
                @Override
                public CartElement apply(OrderProduct product) {
                    CartElement element = new CartElement(product, product.getQuantity());
                    if (quantityMax.containsKey(product.getIdentifier())) {
                        element.setMaxQuantity(quantityMax.get(product.getIdentifier()));
                    }
                    return element;
                }
            });
			return new ArrayList<CartElement>(cartElements);
		}
	}

	@Override
	public void setCartSync(boolean status){
		cartSync = status;
	}

	/**
	 * Rebuilds currentCart and writes the DAO without broadcasting or contacting the server;
	 * callers do those steps.
	 */
	protected void saveCart(Collection<CartElement> elements){
		Cart cart = newCartProvider.get();
		for(CartElement element : elements){
			cart.addProduct(element);
		}
		this.currentCart = cart;
		cartDao.save(elements);
        for (CartElement element : elements) {
            // Entries for products no longer in the cart stay until the cart is saved empty.
            quantityMax.put(element.getProduct().getIdentifier(), element.getMaxQuantity());
        }
	}

	@Override
	public Collection<CartDelta> compare(Cart oldCart, Cart newCart) {
		Collection<CartDelta> deltas = new ArrayList<CartDelta>();
		Map<Product,CartElement> newCartMap = new HashMap<Product,CartElement>();
		for(CartElement element : newCart.getContent()){
			newCartMap.put(element.getProduct(), element);
		}
		for(CartElement element : oldCart.getContent()){
			// Removing each match leaves only products new to newCart in the map afterwards.
			CartElement newElement = newCartMap.remove(element.getProduct());
			if(newElement == null){
				// A product missing from newCart is compared as quantity 0.
				newElement = new CartElement(element.getProduct(), 0);
			}
			if(!element.equals(newElement)){
				deltas.add(new CartDelta(element, newElement));
			}
		}
		// Example: old A:2 B:1 and new A:3 C:1 give deltas A 2 to 3, B 1 to 0 and C 0 to 1.
		for(CartElement element : newCartMap.values()){
			deltas.add(new CartDelta(new CartElement(element.getProduct(), 0),element));
		}
		return deltas;
	}

	@Override
	public boolean isInAnimation() {
		return isInAnimation;
	}

	@Override
	public void setIsInAnimation(boolean isInAnimation) {
		this.isInAnimation = isInAnimation;
	}

	@Override
	public void discounts(Callback<Void> callback) {
		Cart userCart = getCart();
		if (userCart.getTotalElement() > 0 && isMiniBasketDiscountAvailable()) {
			GetDiscountAction discountAction = discountActionProvider.get();
			discountAction.perform(new DiscountDelegate(callback));
		} else {
			callback.onSuccess(null);
		}
	}

	@Override
	public void discountsCart(Callback<Cart> callback, Cart cart) {
		if (cart.getTotalElement() > 0) {
			GetDiscountAction discountAction = discountActionProvider.get();
			discountAction.perform(new CartDiscountDelegate(callback, cart));
		} else {
			callback.onSuccess(cart);
		}
	}

	/**
	 * Swaps each discounted product into userCart with its discounted quantity, except where the
	 * cart's product is coupon-associated, so coupon pricing is kept.
	 */
	public void setDiscountedElements(Cart userCart) {
		for (int i = 0; i < discountedCartElements.size(); i++) {
			Product product = discountedCartElements.get(i).getProduct();
			if (!userCart.getElement(product.getIdentifier()).getProduct().isCouponAssociated()) {
				userCart.clearProduct(product);
				userCart.addProduct(product, discountedCartElements.get(i).getQuantity());
			}
		}
	}

	/**
	 * Parses a discount reply into elements holding shelf products whose price and reduction are
	 * rewritten per unit; also updates errorDiscount and timerDiscount.
	 */
	public List<CartElement> getDiscountResults(JSONObject jsonObject)
	{
        List<CartElement> discountCartList = new ArrayList<CartElement>();
		try {
			// A missing ERROR_CODE throws before assignment, leaving the previous error code in
			// place.
			errorDiscount = jsonObject.getInt("ERROR_CODE");
			if (errorDiscount != 0) {
				Log.e(TAG, "getDiscountResults: Webservice error number " + errorDiscount);
				// A nonzero error yields an empty list and leaves timerDiscount unchanged.
				return discountCartList;
			}

			timerDiscount = jsonObject.getInt("TIMER");

			// Récupération du tableau JSON des produits
			JSONArray products = jsonObject.getJSONArray("products");
			if (products != null) {
				for (int i = 0; i < products.length(); i++)
				{
					JSONObject productJSON = products.getJSONObject(i);
					String cug = productJSON.getString("cug");
					int quantity = productJSON.getInt("itemQuantity");
					int total = productJSON.getInt("itemPrice");
					int reduction = productJSON.getInt("itemReduction");

					// Identifiers unknown to the shelves are skipped.
					Product currentProduct = shelvesManager.getProduct(cug);
					if (currentProduct != null) {

						if (quantity > 0) {
							// Line totals are divided by quantity: itemPrice 599 with quantity 2
							// gives price 299 by integer division, itemReduction 150 gives 75.0;
							// with quantity 0 the product keeps its values.
							int price = total / quantity;
							currentProduct.setPrice(price);
							float reductionProd = (float) reduction / quantity;
							currentProduct.setReduction(reductionProd);
						}

						CartElement currentCartElement = new CartElement(currentProduct, quantity);
						discountCartList.add(currentCartElement);
					}
				}
			}
		} catch (JSONException e) {
			// On a parse failure, elements read before the bad entry are still returned.
			e.printStackTrace();
			Log.e(TAG, "getDiscountResults: Error ", e);
		}

		return discountCartList;
	}

	@Override
    public double getTotalDiscount(Cart cart) {
        double totalDiscount = 0;
        for (CartElement cartElement : cart.getContent()) {
            Product product = cartElement.getProduct();
			boolean isSearchable = !shelvesManager.isStockout(product) && product.isAvailableInStore();
            if (isSearchable) {
                if (product.hasRemiseImmediate()) {
                    totalDiscount += (double) (((cartElement.getQuantity() * product.getReduction()) / 100));
				} else if (product.isCouponAssociated()) {
                    totalDiscount += ecouponingManager.get().getProductDiscountFromUsedCoupons(product.getIdentifier());
                }
            }
        }
        return totalDiscount;
    }

	@Override
	public boolean isMiniBasketDiscountAvailable() {
		return miniBasketAvailable;
	}

	@Override
	public void setMiniBasketDiscountAvailability(boolean miniBasketAvailable) {
		this.miniBasketAvailable = miniBasketAvailable;
	}

	@Override
	public Cart getEmptyCart() {
		return newCartProvider.get();
	}

	/**
	 * Applies a discount reply to a caller-supplied cart without saving anything.
	 */
	private class CartDiscountDelegate implements Callback<JSONObject> {
		Callback<Cart> delegate;
		Cart cart;

		public CartDiscountDelegate(Callback<Cart> delegate, Cart cart) {
			this.delegate = delegate;
			this.cart = cart;
		}

		@Override
		public void onSuccess(JSONObject data) {
			Cart returnedCart = newCartProvider.get();
			// The shared discount list is replaced even when the reply reports an error, in which
			// case it becomes empty.
			discountedCartElements = getDiscountResults(data);
			if (errorDiscount != 0) {
				Log.e(TAG, "getDiscountResults: Webservice error number " + errorDiscount);
				delegate.onSuccess(cart);
				return;
			}
			for (CartElement cartElement : cart.getContent()) {
				// Elements are added to a new cart, so the caller's Cart object is not modified by
				// setDiscountedElements.
				returnedCart.addProduct(cartElement);
			}
			setDiscountedElements(returnedCart);
			delegate.onSuccess(returnedCart);
		}

		@Override
		public void onError(Exception e) {
			delegate.onError(e);
		}
	}

	/**
	 * Applies a discount reply to the stored cart and saves it, which broadcasts and sends changed
	 * lines to the server.
	 */
	private class DiscountDelegate implements Callback<JSONObject> {
		Callback<Void> delegate;

		public DiscountDelegate(Callback<Void> delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onSuccess(JSONObject data) {
			discountedCartElements = getDiscountResults(data);
			if (errorDiscount != 0) {
				Log.e(TAG, "getDiscountResults: Webservice error number " + errorDiscount);
				delegate.onSuccess(null);
				return;
			}
			// The cart is only rewritten when some returned product has a positive reduction.
			if (haveProductsWithDiscount()) {
				Cart userCart = getCart();
				setDiscountedElements(userCart);
				saveCart(userCart);
			}
			delegate.onSuccess(null);
		}

		private boolean haveProductsWithDiscount() {
			for (CartElement cartElement : discountedCartElements) {
				if (cartElement.getProduct().getReduction() > 0) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void onError(Exception e) {
			delegate.onError(e);
		}
	}
}
