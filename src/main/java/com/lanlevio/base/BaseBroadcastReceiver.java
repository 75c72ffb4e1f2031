/*
 * Empty abstract base that broadcast receivers can extend.
 */
package com.lanlevio.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
}
