package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Re-arms background trip detection after something changed it (standby ended, boot, app update):
 * {@link #bootstrap} announces it in-process with {@link #ACTION_BG_TRIP_BOOTSTRAP} (extra
 * {@link #EXTRA_TRIGGER}) so the detection components re-register. As a manifest receiver it does
 * the same on BOOT_COMPLETED and MY_PACKAGE_REPLACED.
 */
public class BgTripReceiver extends BroadcastReceiver {
    private static final String TAG = "BgTripReceiver";
    public static final String ACTION_BG_TRIP_BOOTSTRAP = "com.talvario.action.ACTION_BG_TRIP_BOOTSTRAP";
    public static final String EXTRA_TRIGGER = "com.talvario.extra.EXTRA_TRIGGER";

    public static void bootstrap(String trigger, Context context) {
        CLog.i(TAG, "bootstrap trigger=" + trigger);
        Intent intent = new Intent(ACTION_BG_TRIP_BOOTSTRAP);
        intent.putExtra(EXTRA_TRIGGER, trigger);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            bootstrap(action, context);
        }
    }
}
