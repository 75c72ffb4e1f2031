/*
 * Routes two broadcast actions to the screens of the coupon feature. The static factories build
 * the intents, getFilter subscribes this receiver to both actions, and onReceive either opens the
 * full coupon list in the home container or shows one coupon's dialog. The dialog intent carries
 * the UsableCoupon as a Serializable extra, which onReceive reads back under the same key. The
 * dialog is looked up by a fixed tag, so a second broadcast does not show another copy over a
 * visible one.
 */
package com.lanlevio.auchandrive.ecouponing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.di.DIManagerAuchanDrive;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;
import com.lanlevio.edrive.manager.ecouponing.model.UsableCoupon;

import fr.lanlevio.auchandrive.R;

public class EcouponActionReceiver extends AbstractFragmentActionReceiver {
    /**
     * Each action string is both the intent action set by the factories and an entry in getFilter,
     * so senders and the filter must use the same constant for a broadcast to arrive.
     */
    private static final String OPEN_ECOUPON_FRAGMENT_BROADCAST = "OPEN_ECOUPON_FRAGMENT_BROADCAST";
    private static final String OPEN_ECOUPON_DIALOG_FRAGMENT_BROADCAST = "OPEN_ECOUPON_DIALOG_FRAGMENT_BROADCAST";

    private static final String PARAMETER_USABLE_COUPON = "PARAMETER_USABLE_COUPON";

    /**
     * Public so other code can find the dialog; onReceive uses the same tag to look up an existing
     * dialog and to show a new one.
     */
    public static final String ECOUPON_DIALOG_FRAGMENT_TAG = "ecouponDialogFragment";
    public static  final Intent openEcouponIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver", "openEcouponIntent",
                null);
        return new Intent(OPEN_ECOUPON_FRAGMENT_BROADCAST);
    }

    public static  final Intent openEcouponDialogFragmentIntent(UsableCoupon usableCoupon) {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.ecouponing.EcouponActionReceiver",
                "openEcouponDialogFragmentIntent", new Object[]{usableCoupon});
        Intent intent = new Intent(OPEN_ECOUPON_DIALOG_FRAGMENT_BROADCAST);
        // Stored as a Serializable extra; onReceive reads it back with getSerializableExtra and a
        // cast, so the key must match on both sides.
        intent.putExtra(PARAMETER_USABLE_COUPON, usableCoupon);
        return intent;
    }

    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        IntentFilter intentFilter = new IntentFilter(OPEN_ECOUPON_FRAGMENT_BROADCAST);
        // With both actions in the filter, any other action never reaches onReceive, and an action
        // matching neither branch there does nothing.
        intentFilter.addAction(OPEN_ECOUPON_DIALOG_FRAGMENT_BROADCAST);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        if (OPEN_ECOUPON_FRAGMENT_BROADCAST.equals(intent.getAction())) {
            // Track the ecoupon page view
            DIManagerAuchanDrive.getAppComponent().getTrackManager().sendTrackPageView("/bons de r\u00e9duction");

            openFragment(EcouponFragment.newInstance(), R.id.home_container, ANIM_SLIDE, EcouponFragment.TAG);
        } else if (OPEN_ECOUPON_DIALOG_FRAGMENT_BROADCAST.equals(intent.getAction())) {
            Fragment dialog = fragmentManager.findFragmentByTag(ECOUPON_DIALOG_FRAGMENT_TAG);

            // An existing but hidden dialog does not block a new one; only a visible dialog with
            // this tag makes the broadcast a no-op.
            if (dialog == null || !dialog.isVisible()) {
                UsableCoupon usableCoupon = (UsableCoupon) intent.getSerializableExtra(PARAMETER_USABLE_COUPON);
                EcouponDialogFragment.newInstance(usableCoupon).show(fragmentManager, ECOUPON_DIALOG_FRAGMENT_TAG);
            }
        }
    }
}
