/*
 * Carries a request for the legal-information dialog through a broadcast. openLegalDialog packs a
 * URL, an MBF parcelable, a position and two strings under keys prefixed with the action name.
 * getFilter listens on that action, and onReceive reads the same keys back and shows
 * DialogLegalFragment on the receiver's fragment manager.
 */
package com.lanlevio.auchandrive.productlist.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.productlist.DialogLegalFragment;
import com.lanlevio.auchandrive.utils.AbstractActionReceiver;
import com.lanlevio.edrive.manager.monetisation.model.MBF;

public class LegalActionReceiver extends AbstractActionReceiver
{
  /**
   * These constants hold the exact strings that the methods below spell out inline, so changing a
   * key here also means changing every literal that repeats it.
   */
  private static final String ACTION_LEGAL_DIALOG = "LegalActionReceiver.ACTION_LEGAL_DIALOG";
  private static final String MBF = "LegalActionReceiver.ACTION_LEGAL_DIALOG.MBF";
  private static final String PID = "LegalActionReceiver.ACTION_LEGAL_DIALOG.PID";
  private static final String PL = "LegalActionReceiver.ACTION_LEGAL_DIALOG.PL";
  private static final String POSITION = "LegalActionReceiver.ACTION_LEGAL_DIALOG.POSITION";
  private static final String URL = "LegalActionReceiver.ACTION_LEGAL_DIALOG.URL";

  public static final Intent openLegalDialog(String url, MBF mbf, int position, String pid, String pl)
  {
	  Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.productlist.receiver.LegalActionReceiver", "openLegalDialog", new Object[] { url, mbf, new Integer(position), pid, pl });

    Intent localIntent = new Intent("LegalActionReceiver.ACTION_LEGAL_DIALOG");
    localIntent.putExtra("LegalActionReceiver.ACTION_LEGAL_DIALOG.URL", url);
    localIntent.putExtra("LegalActionReceiver.ACTION_LEGAL_DIALOG.MBF", mbf);
    // position is stored as an int extra; onReceive reads it with getInt, which yields 0 if the
    // key were absent.
    localIntent.putExtra("LegalActionReceiver.ACTION_LEGAL_DIALOG.POSITION", position);
    localIntent.putExtra("LegalActionReceiver.ACTION_LEGAL_DIALOG.PID", pid);
    localIntent.putExtra("LegalActionReceiver.ACTION_LEGAL_DIALOG.PL", pl);
    return localIntent;
  }

  public IntentFilter getFilter()
  {
	  Meldelio.evaluateEvent(this, "getFilter", null);

     return new IntentFilter("LegalActionReceiver.ACTION_LEGAL_DIALOG");
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
	  Meldelio.evaluateEvent(this, "onReceive", new Object[] { paramContext, paramIntent });

    // Expects an intent built by openLegalDialog: getExtras must be non-null, and the MBF extra
    // must be an MBF parcelable for the cast to hold. The dialog is shown under the tag
    // DialogLegalFragment.
    DialogLegalFragment.openLegalDialog(paramIntent.getExtras().getString("LegalActionReceiver.ACTION_LEGAL_DIALOG.URL"), (MBF)paramIntent.getExtras().getParcelable("LegalActionReceiver.ACTION_LEGAL_DIALOG.MBF"), paramIntent.getExtras().getInt("LegalActionReceiver.ACTION_LEGAL_DIALOG.POSITION"), paramIntent.getExtras().getString("LegalActionReceiver.ACTION_LEGAL_DIALOG.PID"), paramIntent.getExtras().getString("LegalActionReceiver.ACTION_LEGAL_DIALOG.PL")).show(this.fragmentManager, "DialogLegalFragment");
  }
}
