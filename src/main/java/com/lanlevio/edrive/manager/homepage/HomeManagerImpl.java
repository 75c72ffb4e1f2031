/*
 * Fetches the home page cards through a HomepageAction, then filters and enriches them before
 * handing them to the caller's callback. getHomeCardsAction takes an action from the provider and
 * wraps the callback in HomepageCallback. HomepageCallback drops cards that are outside their time
 * window, not meant for the user's shop, or untyped. It then fills carousel cards with available
 * products taken from the top cart, an explicit product list or a category tree. Each kept card is
 * numbered by its position in the result, starting at 1. Dependencies are field-injected in the
 * constructor, so the DI component must be ready before an instance is built.
 */
package com.lanlevio.edrive.manager.homepage;

import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.homepage.actions.HomepageAction;
import com.lanlevio.edrive.manager.homepage.comparator.DefaultComparator;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class HomeManagerImpl implements HomeManager {

    /**
     * Caps only the products taken from a category. Explicit product lists and the top cart are
     * not trimmed.
     */
    private final static int MAX_PRODUCT_CAROUSEL = 40;

    @Inject
    Provider<HomepageAction> homepageActionProvider;
    @Inject
    TopCartManager topCartManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    CartManager cartManager;
    @Inject
    UserManager userManager;

    /**
     * Decorates the caller's callback. On success, the card list is filtered before being
     * forwarded. Errors are passed through unchanged. Any exception thrown while filtering is
     * reported through onError, wrapping the cause.
     */
    private class HomepageCallback implements Callback<List<Card>> {

        private final Callback<List<Card>> next;

        public HomepageCallback(Callback<List<Card>> next) {
            this.next = next;
        }

        @Override
        public void onSuccess(List<Card> list) {
            try {
                List<Card> filteredCards = new ArrayList<>();
                // Remembers the last accepted minor banner, so at most one minor banner reaches
                // the result.
                Card lastMinorBanner = null;
                for (int i = 0; i < list.size(); i++) {
                    Card carrossel = list.get(i);
                    // Besides the date and shop checks, this rejects cards with a null type, so
                    // the switch below never receives null.
                    if (isOperationAvailable(carrossel)) {
                        // Stays empty for banner cards, so the shared add after the switch only
                        // fires for carousels that gained products.
                        List<CartElement> cartElements = new ArrayList<>();
                        switch (carrossel.getType()) {
                            case CAROUSEL_FREQUENT_PURCHASE:
                                // Unavailable products are removed through the iterator from the
                                // collection that getProducts returned.
                                Collection<Product> topCart = topCartManager.getProducts();
                                if (topCart != null) {
                                    Iterator<Product> iterator = topCart.iterator();
                                    while (iterator.hasNext()) {
                                        Product next = iterator.next();
                                        if (!isProductAvailable(next)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                if (topCart != null && !topCart.isEmpty()) {
                                    ArrayList<Product> product = new ArrayList<>(topCart);
                                    //Ordernar a lista de produtos
                                    Collections.sort(product, new Comparator<Product>() {
                                        @Override
                                        public int compare(Product o1, Product o2) {
                                            return Integer.valueOf(o1.getOrder()).compareTo(o2.getOrder());
                                        }
                                    });
                                    if (!product.isEmpty()) {
                                        cartElements = cartManager.convertToCartElements(new ArrayList<>(product));
                                    }
                                }
                                break;
                            case BANNER:
                                // Banners are appended at once. Order is result size plus one, so
                                // the third kept card gets 3.
                                carrossel.setOrder(filteredCards.size() + 1);
                                filteredCards.add(carrossel);
                                break;
                            case CAROUSEL_DEFAULT:
                                List<Product> convertToProductList = new ArrayList<>();
                                // An explicit product list takes priority over a category id. Each
                                // entry is looked up again by identifier in the shelves, so only
                                // products still known and available remain.
                                if (carrossel.getCarouselProducts() != null && carrossel.getCarouselProducts().size() > 0) {
                                    for (CartElement cartElement : carrossel.getCarouselProducts()) {
                                        Product product = shelvesManager.getProduct(cartElement.getProduct().getIdentifier());
                                        if (product != null && isProductAvailable(product)) {
                                            convertToProductList.add(product);
                                        }
                                    }
                                    cartElements = cartManager.convertToCartElements(new ArrayList<Product>(convertToProductList));
                                } else {
                                    // With no explicit products, products come from the category
                                    // tree and the tail is cut, so 55 collected products become
                                    // the first 40.
                                    if (carrossel.getCarouselCategoryId() != null && !carrossel.getCarouselCategoryId().isEmpty()) {
                                        Category category = shelvesManager.getCategory(carrossel.getCarouselCategoryId());
                                        if (category != null) {
                                            cartElements = getProductsOfMainCategory(category);
                                            while (cartElements.size() > MAX_PRODUCT_CAROUSEL) {
                                                cartElements.remove(cartElements.size() - 1);
                                            }
                                        }
                                    }
                                }
                                break;
                            case BANNER_MINOR:
                                if (isOperationAvailable(carrossel)) {
                                    if (lastMinorBanner == null) {
                                        carrossel.setOrder(filteredCards.size() + 1);
                                        filteredCards.add(carrossel);
                                    } else {
                                        // A shop-specific minor banner replaces an earlier one
                                        // that had no shop list. Example: global A is kept,
                                        // shop-specific B then replaces A, and any later C is
                                        // skipped because B has a shop list.
                                        if ((lastMinorBanner.getShopIdList() == null || lastMinorBanner.getShopIdList().isEmpty()) &&
                                                (carrossel.getShopIdList() != null && !carrossel.getShopIdList().isEmpty())) {
                                            carrossel.setOrder(filteredCards.size() + 1);
                                            // All kept cards are renumbered in order after the
                                            // removal.
                                            Iterator<Card> iterator = filteredCards.iterator();
                                            while (iterator.hasNext()) {
                                                Card next = iterator.next();
                                                if (next.getType() == CardType.BANNER_MINOR) {
                                                    iterator.remove();
                                                }
                                            }
                                            filteredCards.add(carrossel);
                                            // Removing a minor banner leaves gaps in the
                                            // numbering, so every kept card is renumbered 1, 2, 3
                                            // in list order.
                                            for (int j = 0; j < filteredCards.size(); j++) {
                                                filteredCards.get(j).setOrder(j + 1);
                                            }
                                        } else {
                                            // Leaves the switch without updating lastMinorBanner.
                                            // cartElements is still empty, so the card is not
                                            // added below.
                                            break;
                                        }
                                    }
                                    lastMinorBanner = carrossel;
                                }
                                break;
                        }
                        // Carousels are added only when they ended up with at least one product,
                        // and they are numbered at the point they are added.
                        if (!cartElements.isEmpty()) {
                            carrossel.setCarouselProducts(cartElements);
                            carrossel.setOrder(filteredCards.size() + 1);
                            filteredCards.add(carrossel);
                        }
                    }
                }
                next.onSuccess(filteredCards);
            } catch (Exception e) {
                // Wraps the cause so the caller sees a filtering failure through onError instead
                // of an exception thrown from onSuccess.
                next.onError(new Exception("Exception processing parsed cards", e));
            }
        }

        @Override
        public void onError(Exception exception) {
            next.onError(exception);
        }

    }

    /**
     * The date check runs first, then the shop check, then the type check. The first false result
     * stops the chain.
     */
    private boolean isOperationAvailable(Card banner) {
        return isOperationCurrentlyAvailable(banner) && isOperationAvailableForStore(banner) && banner.getType() != null;
    }

    /**
     * A null shop list means every shop, while an empty list matches no shop and rejects the card.
     * Ids are compared as strings, so shop 12 matches "12" but not "012".
     */
    private boolean isOperationAvailableForStore(Card operacao) {
        int shopID = userManager.getUserSession().getShopID();
        if (operacao.getShopIdList() != null) {
            for (String lojaId : operacao.getShopIdList()) {
                if (String.valueOf(shopID).equals(lojaId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Card dates are compared with the current time in whole seconds since the epoch, and both
     * ends are inclusive. A card running from 100 to 200 shows at 100 and at 200.
     */
    private boolean isOperationCurrentlyAvailable(Card operacao) {
        long startTime = operacao.getStartDate();
        long endTime = operacao.getEndDate();
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime && now <= endTime;
    }

    /**
     * Populates the injected fields from the shared component. Nothing here works before this
     * call.
     */
    public HomeManagerImpl() {
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public void getHomeCardsAction(Callback<List<Card>> callback) {
        // A HomepageAction is taken from the provider on every call instead of being held in a
        // field.
        HomepageAction homepageAction = homepageActionProvider.get();
        homepageAction.perform(new HomepageCallback(callback));
    }

    /**
     * Mutually recursive with getProductCategory: a subcategory without products is descended in
     * turn, so products are collected depth-first from categories that have products. Each
     * category's list is sorted on its own and then concatenated, not sorted as a whole.
     */
    private ArrayList<CartElement> getProductsOfMainCategory(final Category category) {
        if (category.isHasProducts()) {
            return getProductCategory(category);
        } else {
            ArrayList<CartElement> response = new ArrayList<>();
            for (Category c : shelvesManager.getSubCategories(category)) {
                // Subcategories whose identifier contains the letter T are skipped, at every level
                // of the descent.
                if (!c.getIdentifier().contains("T")) {
                    response.addAll(getProductCategory(c));
                }
            }
            return response;
        }
    }

    /**
     * A product counts as available only if the store has it and the shelves do not report it out
     * of stock.
     */
    private boolean isProductAvailable(Product product) {
        return product.isAvailableInStore() && !shelvesManager.isStockout(product);
    }

    /**
     * Keeps available products, converts them to cart elements and sorts them with
     * DefaultComparator. The else branch hands a category without products back to
     * getProductsOfMainCategory.
     */
    private ArrayList<CartElement> getProductCategory(final Category category) {
        Collection<Product> products = new ArrayList<>();
        if (category.isHasProducts()) {
            Collection<Product> productsByCategory = shelvesManager.getProductsByCategory(category);
            for (Product product : productsByCategory) {
                if (isProductAvailable(product)) {
                    products.add(product);
                }
            }
            ArrayList<CartElement> cartElements = cartManager.convertToCartElements(new ArrayList<Product>(products));
            Collections.sort(cartElements, new DefaultComparator(shelvesManager));
            return cartElements;
        } else {
            return getProductsOfMainCategory(category);
        }
    }

}
