/*
 * Declares the shelf data access: categories with their parents and children, products looked up
 * by identifier or by category, product pictos, and stock-out flags and quantities.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ShelvesDao {
	public Category getCategory(String categoryIdentifier);

	public Category getParent(String categoryIdentifier);

	public List<Category> getSubCategories(String categoryIdentifier);

	public boolean hasSubCategories(String categoryIdentifier);
	
	public boolean hasProductsInShop(String categoryIdentifier);

	public Map<String, Category> getCategories(Collection<String> categoryIdentifiers);

	public Product getProduct(String productIdentifier);

	public List<Product> getProducts(List<String> productIdentifiers, boolean available);

	public List<String> getCategoriesByProduct(String productIdentifier);

	public List<String> getProductsByCategory(String categoryIdentifier);

	public List<String> getProductPictos(String productIdentifier);

	public boolean isStockOut(String productIdentifier);

	public int getQuantityStockOut(String productIdentifier);

	/**
	 * The map has the same shape as StockOutParser's result, product identifier to quantity, so
	 * parsed stock outs can be passed in directly.
	 */
	public void addAllStockOut(Map<String, Integer> stockOuts);
}
