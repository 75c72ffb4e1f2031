/*
 * Routes the "open.product.list" broadcast to a screen chosen by the product_list_index extra.
 * openProductListIntent always sets that extra to ProductListFragment and adds a category and a
 * coupon. onReceive then adds a ProductListFragment built from them to the home container with the
 * slide animation. Failures, including a missing or unknown index, are logged through Logger.wtf
 * and never passed on to the caller.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.ProductListFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

public class ProductListActionReceiver extends AbstractFragmentActionReceiver
{
  protected static final String CAT = "category";
  protected static final String COUPON = "COUPON";
  public static final String PRODUCT_LIST_BROADCAST = "open.product.list";
  protected static final String PRODUCT_LIST_INDEX = "product_list_index";
  public static final String TAG = "ProductListActionReceiver";

  public static final Intent openProductListIntent(Category category, String coupon)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.ProductListActionReceiver", "openProductListIntent", new Object[] { category, coupon });

    // The index extra picks the branch in onReceive; category and coupon are read back there under
    // the same "category" and "COUPON" keys.
    Intent localIntent = new Intent("open.product.list");
    localIntent.putExtra("product_list_index", "ProductListFragment");
    localIntent.putExtra("category", category);
    localIntent.putExtra("COUPON", coupon);
    return localIntent;
  }

  public IntentFilter getFilter()
  {
	  Meldelio.evaluateEvent(this, "getFilter", null);

    return new IntentFilter("open.product.list");
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

    try
    {
      // Without the index no branch applies, so the receipt is logged and dropped.
      if (!paramIntent.hasExtra("product_list_index"))
      {
        Logger.wtf("ProductListActionReceiver", "Missing tag index.");
        return;
      }
      String str = paramIntent.getStringExtra("product_list_index");
      
      if ("ProductListFragment".equals(str)) {
        addFragment(ProductListFragment.newInstance((Category) paramIntent.getParcelableExtra("category") ,paramIntent.getStringExtra("COUPON")), R.id.home_container, AbstractFragmentActionReceiver.ANIM_SLIDE, "ProductListFragment");
      }else  if (!"OwnSelectionsFragment".equals(str)) {
      	throw new IllegalStateException("Unknown tag " + str);
      }
    }
    catch (Exception localException)
    {
    	// Catching Exception turns every failure in reading the extras or adding the fragment into
    	// a log entry.
    	Logger.wtf("ProductListActionReceiver", localException.getMessage(), localException);
    }
  }
}
