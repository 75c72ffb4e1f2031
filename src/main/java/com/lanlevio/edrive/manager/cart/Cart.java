/*
 * Declares the cart contract: replacing all contents from another cart, quantity, price and
 * jackpot totals, lookup by Product or by identifier string, and adding, decrementing or removing
 * products.
 */
package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Collection;

public interface Cart {
	public void setCart(Cart cart);

	public int getTotalElement();

	public double getTotalPrice();
	
	public double getTotalJackpot();

	public Collection<CartElement> getContent();
	
	public boolean contains(Product product);
	
	/**
	 * Takes a product identifier string, whereas contains takes a whole Product.
	 */
	public CartElement getElement(String productIdentifier);

	public void addProduct(CartElement cartElement);

	public void addProduct(Product product);

	public void addProduct(Product product, int quantity);

	public void addProducts(Collection<Product> products);

	public void removeProduct(Product product);

	public void clearProduct(Product product);

	public void clear();
}
