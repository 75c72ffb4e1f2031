package com.lanlevio.edrive.manager.cart.sql;

import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.Collection;
import java.util.Map;

/**
 * Local store of the current cart.
 */
public interface CartDao {

    /**
     * @return the quantity of each product identifier in the stored cart
     */
    Map<String, Integer> getContent();

    /**
     * Replaces the stored cart with these elements.
     */
    void save(Collection<CartElement> cartElements);

    void clear();
}
