/*
 * Cart manager that differs from its base only by turning on the inherited cartSync flag at
 * construction.
 */
package fr.lanlevio.datamanager.manager.cart;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;

public class AuchanDriveCartManagerImpl extends CartManagerImpl implements CartManager {
    public AuchanDriveCartManagerImpl() {
        this.cartSync = true;
    }
}
