/*
 * An empty abstract parent for broadcast receivers; subclasses still implement onReceive
 * themselves.
 */
package com.lanlevio.auchandrive.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
