/*
 * Follows the same broadcast-to-dialog path as the recommendation receiver, but with its own
 * action and key and a dialog built by SuggestFragment.openSuggestView. A CartElement travels from
 * openSuggestDialog through the intent extras to onReceive, which shows the dialog on the
 * receiver's fragment manager.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.SuggestFragment;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.manager.cart.CartElement;

public class SuggestActionReceiver extends AbstractActionReceiver
{
  private static final String ACTION_SUGGEST_DIALOG = "SuggestActionReceiver.ACTION_SUGGEST_DIALOG";
  private static final String CART_ELEMENT = "SuggestActionReceiver.ACTION_SUGGEST_DIALOG.CART_ELEMENT";

  public static final Intent openSuggestDialog(CartElement paramCartElement)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.SuggestActionReceiver", "openSuggestDialog", new Object[] { paramCartElement });

    Intent localIntent = new Intent("SuggestActionReceiver.ACTION_SUGGEST_DIALOG");
    localIntent.putExtra("SuggestActionReceiver.ACTION_SUGGEST_DIALOG.CART_ELEMENT", paramCartElement);
    return localIntent;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

    // Needs an intent from openSuggestDialog so that the extras and the CartElement are present;
    // the dialog is shown under the tag ProductListDialog.
    SuggestFragment.openSuggestView((CartElement)paramIntent.getExtras().getParcelable("SuggestActionReceiver.ACTION_SUGGEST_DIALOG.CART_ELEMENT")).show(this.fragmentManager, "ProductListDialog");
  }

  public IntentFilter getFilter()
  {
	  Meldelio.evaluateEvent(this, "getFilter", null);

      return new IntentFilter("SuggestActionReceiver.ACTION_SUGGEST_DIALOG");
  }
}
