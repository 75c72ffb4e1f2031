package com.lanlevio.auchandrive.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Robolectric shadow of BroadcastReceiver's delivery: a receiver that an activity registered
 * (see ShadowReceiverContext) gets that activity in onReceive, as on a device, where Robolectric
 * gives the sender's context.
 */
@Implements(BroadcastReceiver.class)
public class ShadowReceiverDelivery extends ShadowBroadcastReceiver {

    @RealObject
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        ShadowApplication application = Shadow.extract(RuntimeEnvironment.getApplication());
        for (ShadowApplication.Wrapper wrapper : application.getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == broadcastReceiver && wrapper.context instanceof Activity) {
                super.onReceive(wrapper.context, intent, abort);
                return;
            }
        }
        super.onReceive(context, intent, abort);
    }
}
