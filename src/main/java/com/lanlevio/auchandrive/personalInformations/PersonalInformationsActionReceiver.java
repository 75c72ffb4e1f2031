/*
 * Opens the personal information screen when a matching broadcast arrives.
 * openPersonalInformationsIntent builds an Intent with one action string, and getFilter matches
 * that same string. onReceive then adds a new PersonalInformationsFragment into
 * R.id.home_container with ANIM_FADE.
 */
package com.lanlevio.auchandrive.personalInformations;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.utils.AbstractFragmentActionReceiver;

import fr.lanlevio.auchandrive.R;

public class PersonalInformationsActionReceiver extends AbstractFragmentActionReceiver {
    private static final String TAG = "PersonalInformationsActionReceiver";
    /**
     * Built from TAG plus a suffix; the Intent and the filter match only because both read this
     * single constant.
     */
    private static final String ACTION_PERSONAL_INFORMATIONS = TAG+".ACTION_PERSONAL_INFORMATIONS";

    public static Intent openPersonalInformationsIntent() {
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.personalInformations.PersonalInformationsActionReceiver", "openPersonalInformationsIntent", null);
        return new Intent(ACTION_PERSONAL_INFORMATIONS);
    }


    @Override
    public IntentFilter getFilter() {
        Meldelio.evaluateEvent(this, "getFilter", null);
        return new IntentFilter(ACTION_PERSONAL_INFORMATIONS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Meldelio.evaluateEvent(this, "onReceive", new Object[]{context, intent});
        // A new fragment instance is created on every broadcast, so each receipt adds another
        // fragment.
        addFragment(PersonalInformationsFragment.newInstance(), R.id.home_container, ANIM_FADE, PersonalInformationsFragment.TAG, PersonalInformationsFragment.TAG);

    }
}
