/*
 * Opens the frequently bought products screen when its broadcast arrives, but only for a logged-in
 * user. openFrequentProductListIntent builds the broadcast and getFilter matches it with the same
 * action string, so the two literals must stay identical. On receipt, the dependencies are
 * injected and the user session is checked. A guest gets a dialog offering to log in instead of
 * the screen.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.main.ActionReceiver.LogoutActionReceiver;
import com.lanlevio.auchandrive.productlist.FrequentProductListFragment;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.auchandrive.utils.tracker.TrackerDimension;
import com.lanlevio.auchandrive.utils.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import fr.lanlevio.auchandrive.R;

import javax.inject.Inject;

public class FrequentProductListActionReceiver extends AbstractFragmentActionReceiver
{
  private static final String FREQUENT_PRODUCT_LIST_BROADCAST = "FrequentProductListActionReceiver";
  @Inject
  TrackerManager trackerManager;
  @Inject
  UserManager userManager;

  public static final Intent openFrequentProductListIntent()
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.FrequentProductListActionReceiver", "openFrequentProductListIntent", null);

    return new Intent("FrequentProductListActionReceiver");
  }

  public IntentFilter getFilter()
  {
	  Meldelio.evaluateEvent(this, "getFilter", null);

     return new IntentFilter("FrequentProductListActionReceiver");
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

	// Injection runs on every receipt and must come before userManager is read, because the two
	// @Inject fields are filled only here.
	DIManagerAuchanDrive.getAppComponent().inject(this);
    // A guest never reaches the list: the dialog is the only result, and the early return skips
    // both tracking and navigation.
    if (!this.userManager.getUserSession().isLogged())
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
      localBuilder.setMessage(this.activity.getString(R.string.redirect_login));
      localBuilder.setPositiveButton(this.activity.getString(R.string.positive_redirect_login), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface paramDialogInterface, int paramInt)
        {
          Meldelio.evaluateEvent(this, "onClick", new Object[] { paramDialogInterface, new Integer(paramInt) });

        	// Accepting hands off to LogoutActionReceiver by broadcasting its intent from the
        	// receiver's activity.
        	activity.sendBroadcast(LogoutActionReceiver.logoutIntent());
        }
      });
      localBuilder.setNegativeButton(this.activity.getString(R.string.negative_rediect_login), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface paramDialogInterface, int paramInt)
        {
          Meldelio.evaluateEvent(this, "onClick", new Object[] { paramDialogInterface, new Integer(paramInt) });

        	paramDialogInterface.dismiss();
        }
      });
      localBuilder.show();
      return;
    }
    // Logged-in path: the page view is sent with a TrackerDimension of index 1 before the fragment
    // opens in the home container with the slide animation, so each successful open is tracked
    // once.
    trackerManager.sendTrackPageView("/compte/mes achats fréquents", new TrackerDimension(1, "Mes produits frequement achetes"));
    openFragment(FrequentProductListFragment.newInstance(), R.id.home_container, AbstractFragmentActionReceiver.ANIM_SLIDE, FrequentProductListFragment.TAG);
  }
}
