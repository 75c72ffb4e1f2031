/*
 * Storage contract for the locally kept top cart: ordered product ids, bulk save, membership test,
 * count and removal.
 */
package com.lanlevio.edrive.manager.topcart.sql;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.shelves.Product;

import java.util.Collection;
import java.util.List;

public interface TopCartDao {

	List<String>	getAll();
	void 			saveAll(Collection<CartElement> products);
	boolean 		contains(String productID);
	void 			removeAll();
	int 			count();
	void 			remove(Collection<Product> toRemove);
}
