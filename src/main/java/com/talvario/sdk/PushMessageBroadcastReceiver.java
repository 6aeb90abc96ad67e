/*
 * Forwards each received intent to a service in the app's own package, named by the subclass, and
 * holds a wake lock through startWakefulService.
 */
package com.talvario.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public abstract class PushMessageBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), getServiceName());
        // setComponent changes the received intent itself and returns it, so the service receives
        // the original extras.
        startWakefulService(context, intent.setComponent(comp));
        setResultCode(Activity.RESULT_OK);
    }

    public abstract String getServiceName();
}
