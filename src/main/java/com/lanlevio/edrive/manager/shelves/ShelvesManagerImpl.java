/*
 * Serves the shelf catalogue (categories, products and stock-outs), mostly by delegating to
 * ShelvesDao; the component fills its fields in the constructor. A category's products are fetched
 * as a list of identifiers, which may be reordered by a loaded ranking handle and are then loaded
 * in batches of at most 999. Ranking only applies between doLoadRankingFile and
 * doReleaseRankingFile, because both set rankFileName, which is the value checked before sorting.
 * Stock-outs arrive through a StockoutAction, and their parsed map is stored in the DAO before the
 * caller's callback runs. Breadcrumb and monetization paths are built by recursing up getParent,
 * and setPathMonetization also keeps its last result for getPathMonetization.
 */
package com.lanlevio.edrive.manager.shelves;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Multimap;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.actions.StockoutAction;
import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;
import com.lanlevio.edrive.manager.shelves.comparators.ProductComparator;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.utils.Callback;
import com.lanlevio.edrive.utils.Logger;
import com.lanlevio.tools.LanlevioToolBox;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

public class ShelvesManagerImpl implements ShelvesManager {

    protected static final String TAG = "ShelvesManager";

    @Inject
    protected ShelvesDao shelvesDao;
    @Inject AuchanDriveConfig config;
    @Inject protected Provider<StockoutAction> stockOutProvider;
    @Inject DatabaseManager mDatabaseManager;

    /**
     * Non-empty only after doLoadRankingFile found a file name; getProductsByCategory checks this,
     * not rankingFile, to decide whether to sort.
     */
    private String rankFileName;
    /**
     * Handle returned by load_ranking_file and passed back to sort_cug_list and delete_ranking; it
     * is set to 0 on release.
     */
    private long rankingFile;
    /**
     * Each recursive call of setPathMonetization overwrites this, and the outermost call writes
     * last, so it ends holding the full path.
     */
    private String pathMonetization;

    public ShelvesManagerImpl() {
        // Fields are filled through the component here, before any other member can run.
        DIManagerEdrive.getComponent().inject(this);
    }

    @Override
    public Category getParent(Category c) {
        return shelvesDao.getParent(c.getIdentifier());
    }

    @Override
    public void doLoadRankingFile () {
        rankFileName = mDatabaseManager.getFile(config.getPERSISTENCE_RANKING_FILENAME());
        // A null or empty name loads nothing, so getProductsByCategory keeps the DAO order.
        if (rankFileName != null && !rankFileName.equals("")) {
            rankingFile = LanlevioToolBox.load_ranking_file(rankFileName);
        }
    }
    @Override
    public long getRankingFile () {
        return  rankingFile;
    }

    @Override
    public void doReleaseRankingFile () {
        // Both rankingFile and rankFileName are cleared here, so getProductsByCategory keeps the
        // DAO order until doLoadRankingFile is called again.
        LanlevioToolBox.delete_ranking(rankingFile);
        rankingFile = 0;
        rankFileName = null;
    }

    @Override
    public Category getCategory(String identifier) {
        return shelvesDao.getCategory(identifier);
    }

    @Override
    public <P extends Product> Multimap<Category, P> orderByCategory(Collection<P> products) {


        // Keys are sorted by CategoryComparator and values by ProductComparator, so two products
        // that compare as equal in one category keep only one entry.
        final Multimap<Category, P>orderdProducts = TreeMultimap.create(new CategoryComparator(), new ProductComparator());

        // All category identifiers are resolved in one DAO call; Collections2.transform is a lazy
        // view, so it is evaluated inside getCategories.
        Map<String, Category>categoryMap =
            shelvesDao.getCategories(Collections2.transform(products, new Function<Product, String>() {
                @Override
                public String apply(Product input) {
                    return input.getCategoryIdentifier();
                }
            }));

        for (P p : products) {
            Category category = categoryMap.get(p.getCategoryIdentifier());
            // A product whose category is not found is logged and left out, not treated as a
            // failure.
            if (category != null) {
                orderdProducts.put(category, p);
            }
            else {
                Logger.e(TAG, "unable to get category for product " + p);
            }
        }
        return orderdProducts;
    }

    @Override
    public Collection<Category> getSubCategories(Category c) {
        return shelvesDao.getSubCategories(c.getIdentifier());
    }

    @Override
    public List<Category> getCategoriesByProduct(String productId) {
        List<Category> categories = new ArrayList<>();
        // One getCategory lookup per identifier, keeping the DAO's order.
        for (String categoryId : shelvesDao.getCategoriesByProduct(productId)) {
            Category cat = getCategory(categoryId);
            categories.add(cat);
        }
        return categories;

    }

    @Override
    public List<String> getProductPictos(String productId) {
        return shelvesDao.getProductPictos(productId);
    }

    @Override
    public Product getProduct(String productId) {
        return shelvesDao.getProduct(productId);
    }

    @Override
    public Collection<Product> getProductsByCategory(Category category) {
        List<String> cugs = shelvesDao.getProductsByCategory(category.getIdentifier());
        if (cugs.isEmpty()) {
            Log.e(TAG, "No cugs for category: " + category.getName());
            return new ArrayList<>();
        } else {
            // sort_cug_list takes and returns a comma-separated string, so ["12","7"] is sent as
            // "12,7", comes back in ranking order and is split again.
            String cugsAsString = TextUtils.join(",", cugs);
            if (cugsAsString != null && !cugsAsString.isEmpty()) {

                if (rankFileName != null && !rankFileName.equals("")){
                    String cugsAsStringSorted = LanlevioToolBox.sort_cug_list(getRankingFile(), cugsAsString);
                    return getProducts(Arrays.asList(cugsAsStringSorted.split(",")));

                } else {
                    return getProducts(Arrays.asList(cugsAsString.split(",")));
                }

            } else {
                Log.e(TAG, "CugsAsString became invalid!");
                return new ArrayList<>();
            }
        }
    }

    @Override
    public List<Product> getProducts(List<String> identifiers) {
        return getProducts(identifiers, false);
    }

    @Override
    public List<Product> getProducts(List<String> identifiers, boolean searchMode) {

        List<Product> productList = new ArrayList<>();

        // Avoid sqlite limitation of 999 variables
        int offset = 0;
        // Batches of 999, for example 2100 identifiers give sublists [0,999), [999,1998) and
        // [1998,2100); an empty list makes no DAO call.
        while (offset < identifiers.size()) {
            List<String> subList = identifiers.subList(offset, Math.min(offset + 999, identifiers.size()));
            try {
                productList.addAll(shelvesDao.getProducts(subList, searchMode));
            } catch (SQLiteException ex) {
                String msg = "Error getting products: " + TextUtils.join(", ", subList)+" :: skipping those products and returning those that could be fetched from the db";
                Logger.w(TAG, msg);
                Crashlytics.log(msg);
            }
            offset += 999;
        }
        return productList;
    }

    @Override
    public void addStockoutProducts(Map<String, Integer> stockoutProducts) {
        shelvesDao.addAllStockOut(stockoutProducts);
    }

    @Override
    public boolean isStockout(Product p) {
        return shelvesDao.isStockOut(p.getIdentifier());
    }

    @Override
    public int getQuantityStockOut(String productIdentifier ){
        return  shelvesDao.getQuantityStockOut(productIdentifier);
    }

    @Override
    public void getStockOutAction(Callback<Void> callback) {
        // A new action comes from the provider on each call, since perform stores its delegate on
        // the instance.
        stockOutProvider.get().perform(new StockOutCallback(callback));
    }

    /**
     * Adapts the action's parsed map to the caller's Callback<Void>: it stores the stock-outs,
     * then signals completion with null.
     */
    private class StockOutCallback implements Callback<Map<String, Integer>> {
        private final Callback<Void> next;

        public StockOutCallback(Callback<Void> next) {
            this.next = next;
        }

        @Override
        public void onSuccess(Map<String, Integer> result) {
            // Stored before next.onSuccess, so the callback already sees the new isStockout and
            // getQuantityStockOut values.
            addStockoutProducts(result);
            next.onSuccess(null);
        }

        @Override
        public void onError(Exception exception) {
            next.onError(exception);
        }
    }


    @Override
    public  Collection<Product>getAllProductOfSubCategories(Category category){
        // A LinkedHashSet drops a product already collected from another branch and keeps
        // first-seen order, using Product's own equality.
        LinkedHashSet<Product> products = new LinkedHashSet<>();
        recursiveProductForCategoryId(products,category);
        return products;
    }
    private void recursiveProductForCategoryId(LinkedHashSet<Product> products,Category category){

        // A category with products ends this walk; its subcategories are not visited.
        if (category.isHasProducts()){

            products.addAll(getProductsByCategory(category));
        }else{

            Collection<Category> childs = getSubCategories(category);
            for (Category childCat : childs) {
                // Children whose identifier contains "T" are skipped here, while
                // recursiveProductQuantityForCategoryId visits every child.
                if (!childCat.getIdentifier().contains("T")){
                    recursiveProductForCategoryId(products,childCat);
                }

            }
        }


    }

    @Override
    public String getBreadcrumbPath(Category category) {
        if (category == null) {
            return "";
        }
        // A category without a parent becomes "Rayons" and its own name is dropped, so root >
        // Drinks > Juice gives "Rayons|Drinks|Juice"; getParent runs twice per level.
        if (getParent(category) == null ) {
            return "Rayons";
        }
        return  getBreadcrumbPath(getParent(category)) + '|' + category.getName();
    }

    @Override
    public String setPathMonetization(Category category) {
        if (category == null) {
            pathMonetization = "";
            return  "";
        }
        if (getParent(category) == null ) {
            pathMonetization = "rayon";
            return  "rayon";
        }
        // For example, a child of the root named "Fruits & Légumes" gives "rayon/fruits_legumes".
        pathMonetization = setPathMonetization(getParent(category)) +  '/' + refactoCategoryName(category.getName());
        return pathMonetization;
    }

    private String refactoCategoryName(String categoryName) {
        // Replacements run in order, with separators turned into underscores and runs of
        // underscores then collapsed, longest first: "Pâtes (Sèches)" becomes "pâtes__sèches_",
        // then "pâtes_sèches_".
        String name = categoryName.toLowerCase()
                .replace(" & ", "_")
                .replace("' ", "_")
                .replace(" '", "_")
                .replace("'", "_")
                .replace(" ", "_")
                .replace("...", "")
                .replace(",", "_")
                .replace("œ", "oe")
                .replace("-", "_")
                .replace(")", "_")
                .replace("(", "_")
                .replace("______", "_")
                .replace("_____", "_")
                .replace("____", "_")
                .replace("___", "_")
                .replace("__", "_");
        // NFD splits an accented letter into its base letter and a combining mark, which the
        // pattern then deletes, so "pâtes_sèches_" becomes "pates_seches_".
        String n2 = Normalizer.normalize(name, Normalizer.Form.NFD);
        Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return p.matcher(n2).replaceAll("");
    }
    @Override
    public String getPathMonetization(){
        return pathMonetization;
    }


    @Override
    public int getProductQuantityForCategoryId(Category category) {
        // Counts distinct identifiers across the subtree, so a product listed under two leaves
        // counts once; no products are loaded and no ranking is applied.
        LinkedHashSet<String> cugs = new LinkedHashSet<>();
        recursiveProductQuantityForCategoryId(cugs, category);
        return cugs.size();
    }

    private void recursiveProductQuantityForCategoryId(LinkedHashSet<String> cugs, Category category){
        if (category.isHasProducts()) {
            cugs.addAll(shelvesDao.getProductsByCategory(category.getIdentifier()));
        } else {
            Collection<Category> childs = getSubCategories(category);
            for (Category child : childs) {
                recursiveProductQuantityForCategoryId(cugs, child);
            }
        }
    }
}
