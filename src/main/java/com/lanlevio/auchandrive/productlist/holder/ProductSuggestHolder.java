/*
 * Specialises the product list holder so that its rows are drawn with ProductSuggestView, built
 * from the holder's own context and layout id.
 */
package com.lanlevio.auchandrive.productlist.holder;

import android.content.Context;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.ui.ProductSuggestView;
import com.lanlevio.auchandrive.ui.ProductView;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

public class ProductSuggestHolder extends ProductHolder {
	public ProductSuggestHolder(Context context, CartManager cartManager, TopCartManager topCartManager, int layoutId)
  {
    // Passes the managers and layout id through unchanged and fixes the two trailing boolean
    // arguments to false and true for every suggestion holder.
    super(context, cartManager, topCartManager, layoutId, false, true);
  }

  protected ProductView getProductView()
  {
	  Meldelio.evaluateEvent(this, "getProductView", null);

     return new ProductSuggestView(this.mContext, this.layoutId);
  }
}
