/*
 * Tablet variant of the product list receiver. It keeps the parent's action and filter but places
 * both screens in the product list frame with no animation. It also adds openOwnSelections, whose
 * intent carries only the OwnSelectionsFragment index; the parent's factory still builds the
 * product list intent.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.content.Context;
import android.content.Intent;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.ProductListFragment;
import com.lanlevio.auchandrive.shelves.OwnSelectionsFragment;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.utils.Logger;

import fr.lanlevio.auchandrive.R;

public class ProductListTabletActionReceiver extends ProductListActionReceiver
{
  /**
   * Four identical no_anim entries, passed where the parent passes ANIM_SLIDE.
   */
  private static final int[] NO_ANIM = { R.anim.no_anim, R.anim.no_anim, R.anim.no_anim, R.anim.no_anim };

  public static Intent openOwnSelections()
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.ProductListTabletActionReceiver", "openOwnSelections", null);

    Intent localIntent = new Intent("open.product.list");
    localIntent.putExtra("product_list_index", "OwnSelectionsFragment");
    return localIntent;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

    try
    {
      if (!paramIntent.hasExtra("product_list_index"))
      {
        Logger.wtf("ProductListActionReceiver", "Missing tag index.");
        return;
      }
      String str = paramIntent.getStringExtra("product_list_index");
      if ("ProductListFragment".equals(str))
      {
        // Uses openFragment and the tag ProductListActionReceiver, while the parent adds the
        // fragment under ProductListFragment, so a lookup by tag must use the tag of whichever
        // receiver opened it.
        openFragment(ProductListFragment.newInstance((Category) paramIntent.getParcelableExtra("category") ,paramIntent.getStringExtra("COUPON") ), R.id.frameLayoutProductList, NO_ANIM, "ProductListActionReceiver");
        return;
      }
      if ("OwnSelectionsFragment".equals(str))
      {
        // The true argument is fixed for every tablet open, and the fragment is tagged with the
        // index value itself.
        openFragment(OwnSelectionsFragment.newInstance(true), R.id.frameLayoutProductList, NO_ANIM, str);
        return;
      }
      // Reached only for an index that matches neither name; the catch logs it, as in the parent.
      throw new IllegalStateException("Unknown tag " + str);
    }
    catch (Exception localException)
    {
      Logger.wtf("ProductListActionReceiver", localException.getMessage(), localException);
    }
  }
}
