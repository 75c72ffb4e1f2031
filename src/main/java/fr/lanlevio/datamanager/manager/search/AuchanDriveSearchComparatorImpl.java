/*
 * Orders search results against a typed word. When both elements are products, one in the top cart
 * sorts ahead of one that is not. Otherwise each element gets a numeric rank from where the word
 * appears in its lowercased name or description, and lower ranks come first. Call setWord before
 * sorting: with a null word every product ranks 400 and every category ranks Integer.MAX_VALUE.
 * The constructor fills the top-cart manager through dependency injection.
 */
package fr.lanlevio.datamanager.manager.search;

import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Element;
import com.lanlevio.edrive.manager.shelves.Product;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import fr.lanlevio.datamanager.di.DIManagerDataManager;

import java.util.Locale;

import javax.inject.Inject;

public class AuchanDriveSearchComparatorImpl implements SearchComparator {

    @Inject
    TopCartManager topCartManager;

    protected String word;

    public AuchanDriveSearchComparatorImpl() {
        DIManagerDataManager.getComponent().inject(this);
    }

    @Override
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Ranks work like this, using the word "lait". Product "Lait entier" scores 0. A product
     * matching only in its description at index 5 scores 105. A product with no match scores 400.
     * Category "Lait" scores 200, and "Yaourt au lait" scores 1000 + 10 = 1010. A category with no
     * match scores Integer.MAX_VALUE.
     */
    public int getOrderOfElement(Element element) {
        boolean isProduct = element instanceof Product;

        // Any element that is not a Product is cast to Category, so another Element type throws
        // ClassCastException.
        String name = (isProduct) ? ((Product) element).getName() : ((Category) element).getName();
        name = name.toLowerCase(Locale.getDefault());

        int order = (word != null) ? name.indexOf(word) : -1;

        if (isProduct) {
            if (order == -1) {
                String description = ((Product) element).getDescription();
                description = description.toLowerCase(Locale.getDefault());
                int orderDescription = (word != null) ? description.indexOf(word) : -1;

                order = (orderDescription == -1) ? 400 : 100 + orderDescription;
            }
        } else {
            order = (order == -1) ? Integer.MAX_VALUE : (order == 0) ? 200 : 1000 + order;
        }

        return order;
    }

    @Override
    public int compare(Element left, Element right) {
        if (left instanceof Product && right instanceof Product) {
            boolean leftInTopCart = topCartManager.isInTopCart(((Product) left).getIdentifier());
            boolean rightInTopCart = topCartManager.isInTopCart(((Product) right).getIdentifier());

            if (leftInTopCart && !rightInTopCart) {
                return -1;
            } else if (!leftInTopCart && rightInTopCart) {
                return 1;
            }
        }

        int leftOrder = this.getOrderOfElement(left);
        int rightOrder = this.getOrderOfElement(right);

        // Ranks are compared, not subtracted, so Integer.MAX_VALUE ranks cannot overflow into a
        // wrong sign.
        if (leftOrder > rightOrder) return 1;
        else if (leftOrder == rightOrder) return 0;
        else return -1;
    }
}
