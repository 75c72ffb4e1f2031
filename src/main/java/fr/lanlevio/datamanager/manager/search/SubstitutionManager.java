package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.utils.Callback;

/**
 * The two lookups answer only through the callback. isSubstituable answers directly and, in
 * SubstitutionManagerImpl, returns false for a null product.
 */
public interface SubstitutionManager {
    /**
     * Obtient la substitution d'un produit.
     * <p>
     * Appel asynchrone, le résultat est transmis au callback.
     */
    void getSubstitution(Callback<EANSearchResult> callback, final Product product);

    /**
     * Recherche un EAN et, si le produit n'est pas disponible, propose des produits de substitution.
     * <p>
     * Appel asynchrone, le résultat est transmis au callback.
     */
    void searchEanWithSubstitution(Callback<EANSearchResult> callback, String ean);

    /**
     * Indique si un produit a une suggestion de remplacement
     */
    boolean isSubstituable(Product p);
}
