/*
 * Finds replacement products for a product or a scanned EAN. An EAN search first tries the local
 * catalogue and answers at once if the first match is in store and not out of stock. Otherwise it
 * asks a substitution action, and fetches a token first when the cached one is missing or expired.
 * The token and its expiry are instance state: SubstitutionTokenCallback writes them and
 * getValidateToken reads them. Every remote answer passes through SubstitutionCallback, which
 * turns references into products, reverses them and keeps the available ones.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.Callback;

import fr.lanlevio.datamanager.di.DIManagerDataManager;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionTokenAction;
import fr.lanlevio.datamanager.manager.search.actions.SubstitutionWithCugAction;
import fr.lanlevio.datamanager.manager.search.sql.SubstitutionDao;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class SubstitutionManagerImpl implements SubstitutionManager {
    @Inject
    Provider<SubstitutionAction> getSubstitutionAction;
    @Inject
    Provider<SubstitutionWithCugAction> getSubstitutionWithCugAction;
    @Inject
    Provider<SubstitutionTokenAction> getSubstitutionTokenAction;

    @Inject
    SearchManager searchManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    SubstitutionDao substitutionDao;

    /**
     * Cached token and its expiry in epoch milliseconds. Both start unset, so the first EAN search
     * that needs substitutes fetches a token.
     */
    private String token;
    private long tokenValidity;

    public SubstitutionManagerImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void getSubstitution(Callback<EANSearchResult> callback, final Product product) {
        // No EAN is known on this path, so the result carries a null EAN, a null product and only
        // the filtered suggestions.
        getSubstitutionWithCugAction.get().perform(new SubstitutionCallback(callback, null), product);
    }

    @Override
    public void searchEanWithSubstitution(Callback<EANSearchResult> callback, String ean) {
        List<Product> foundProducts = searchManager.searchByEAN(ean);

        // Only the first EAN match is checked; an empty list or an unavailable product falls
        // through to the substitution path.
        if (! foundProducts.isEmpty()) {
            Product foundProduct = foundProducts.get(0);
            boolean isProductAvailable = foundProduct.isAvailableInStore();
            boolean isProductStockout = shelvesManager.isStockout(foundProduct);

            if (isProductAvailable && ! isProductStockout) {
                callback.onSuccess(new EANSearchResult(ean, foundProduct, null));
                return;
            }
        }

        if (this.getValidateToken() == null) {
            this.getSubstitutionTokenAction.get().perform(new SubstitutionTokenCallback(ean, callback));
        } else {
            this.getSubstitutionAction.get().perform(new SubstitutionCallback(callback, ean), ean, this.getValidateToken());
        }
    }

    @Override
    public boolean isSubstituable(Product p) {
        return p != null && substitutionDao.isSubstituable(p.getIdentifier());
    }

    /**
     * Returns the token only while the current time is before its expiry. For example, a token
     * saved at time T is valid until T + 3,600,000 ms.
     */
    private String getValidateToken() {
        if (this.token != null && this.tokenValidity > System.currentTimeMillis()) {
            return this.token;
        } else {
            return null;
        }
    }

    public class SubstitutionCallback implements Callback<List<String>> {
        private final Callback<EANSearchResult> next;
        private final String eanSearched;

        public SubstitutionCallback(Callback<EANSearchResult> next, String eanSearched) {
            this.next = next;
            this.eanSearched = eanSearched;
        }

        @Override
        public void onSuccess(List<String> value) {
            List<Product> suggestions = shelvesManager.getProducts(value);
            // The list is reversed before filtering, so suggestions come out in the opposite order
            // to what getProducts returned. That list must be mutable for the reverse and the
            // removals.
            Collections.reverse(suggestions);

            Iterator<Product> iterator = suggestions.iterator();

            // Removal goes through the iterator, so the list can shrink while it is being walked
            // without a ConcurrentModificationException.
            while (iterator.hasNext()) {
                Product product = iterator.next();
                boolean isProductAvailable = product.isAvailableInStore();
                boolean isProductStockout = shelvesManager.isStockout(product);

                if (! isProductAvailable || isProductStockout) {
                    iterator.remove();
                }
            }

            this.next.onSuccess(new EANSearchResult(eanSearched, null, suggestions));
        }

        @Override
        public void onError(Exception e) {
            this.next.onError(e);
        }
    }

    public class SubstitutionTokenCallback implements Callback<String> {
        private final Callback<EANSearchResult> next;
        private String ean;

        public SubstitutionTokenCallback(String ean, Callback<EANSearchResult> next) {
            this.next = next;
            this.ean = ean;
        }

        @Override
        public void onSuccess(String value) {
            // le token est valable 1 heure
            SubstitutionManagerImpl.this.tokenValidity = System.currentTimeMillis() + 3600 * 1000;
            SubstitutionManagerImpl.this.token = value;

            // The token is stored before getValidateToken is called, so this request uses the
            // token just received.
            SubstitutionManagerImpl.this.getSubstitutionAction.get().perform(new SubstitutionCallback(this.next, this.ean), this.ean, SubstitutionManagerImpl.this.getValidateToken());
        }

        @Override
        public void onError(Exception e) {
            this.next.onError(e);
        }
    }
}
