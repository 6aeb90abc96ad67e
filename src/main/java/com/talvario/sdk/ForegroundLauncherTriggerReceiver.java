package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system broadcasts (Bluetooth connections and discovery) during which Android 12+
 * lets an app start a foreground service from the background, and lets the service launcher
 * retry then.
 */
public class ForegroundLauncherTriggerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Sdk.isInitialized()) {
            return;
        }
        SdkComponentImpl.getInstance().getServiceLauncher().unblockStartForegroundService(String.valueOf(intent.getAction()));
    }
}
