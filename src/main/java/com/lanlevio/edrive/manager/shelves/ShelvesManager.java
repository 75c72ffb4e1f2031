/*
 * Declares the operations of the shelves layer. It looks up categories together with their
 * parents, subcategories and products. It fetches products by cug, singly or as lists, and groups
 * a product collection into a Multimap keyed by category. It builds monetization and breadcrumb
 * paths, loads and releases a ranking file, and tracks stock-out quantities per cug, with
 * getStockOutAction reporting through a Callback.
 */
package com.lanlevio.edrive.manager.shelves;

import com.google.common.collect.Multimap;
import com.lanlevio.edrive.utils.Callback;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ShelvesManager {

	//region Categories and products management

	Category getCategory(String identifier);

	Category getParent(Category category);

	Collection<Category> getSubCategories(Category category);

	Collection<Product> getProductsByCategory(Category category);

	Collection<Product> getAllProductOfSubCategories(Category category);

	Product getProduct(String cug);

	/**
	 * Both overloads map a list of cugs to products; the second adds a flag on the product status.
	 */
	List<Product> getProducts(List<String> cugs);

	List<Product> getProducts(List<String> cugs, boolean productStatusMustBeOff);

	boolean isStockout(Product p);

	<P extends Product> Multimap<Category, P> orderByCategory(Collection<P> collection);

	List<String> getProductPictos(String cug);

	List<Category> getCategoriesByProduct(String idCug);

	int getProductQuantityForCategoryId(Category categoryId);

	String setPathMonetization(Category catId);
	String getPathMonetization();
	String getBreadcrumbPath(Category categoryId);

	//endregion


	//region Ranking file

	void doLoadRankingFile();

	long getRankingFile();

	void doReleaseRankingFile();

	//endregion

	//region Stock-out
	void getStockOutAction(Callback<Void> callback);

	void addStockoutProducts(Map<String, Integer> stockoutProductCugs);

	int getQuantityStockOut(String cug);
	//endregion

}
