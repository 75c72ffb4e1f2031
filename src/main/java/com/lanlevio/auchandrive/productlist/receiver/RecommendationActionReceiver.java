/*
 * Shows a recommendation dialog for one cart element through a broadcast. openRecommendDialog puts
 * the CartElement under a key derived from the action name, and getFilter listens on that action.
 * onReceive reads the element back and shows the fragment returned by
 * RecommendationFragment.openSuggestView on the receiver's fragment manager.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.RecommendationFragment;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.manager.cart.CartElement;

public class RecommendationActionReceiver extends AbstractActionReceiver
{
  private static final String ACTION_RECOMMEND_DIALOG = "RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG";
  private static final String CART_ELEMENT = "RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG.CART_ELEMENT";

  public static final Intent openRecommendDialog(CartElement paramCartElement)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.RecommendationActionReceiver", "openRecommendDialog", new Object[] { paramCartElement });

    Intent localIntent = new Intent("RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG");
    localIntent.putExtra("RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG.CART_ELEMENT", paramCartElement);
    return localIntent;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

    // Needs an intent from openRecommendDialog, so that extras exist and hold a CartElement
    // parcelable under the key. The dialog is tagged ProductListFragment, unlike the tag
    // SuggestActionReceiver uses.
    RecommendationFragment.openSuggestView((CartElement)paramIntent.getExtras().getParcelable("RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG.CART_ELEMENT")).show(this.fragmentManager, "ProductListFragment");
  }

  public IntentFilter getFilter()
  {
	  Meldelio.evaluateEvent(this, "getFilter", null);

     return new IntentFilter("RecommendationActionReceiver.ACTION_RECOMMEND_DIALOG");
  }
}
