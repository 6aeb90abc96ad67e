package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm target for the end of standby mode (action com.talvario.action.ACTION_STANDBY_MODE_ENDED):
 * records the exit and re-arms background trip detection.
 */
public class StandbyModeReceiver extends BroadcastReceiver {
    public static final String ACTION_STANDBY_MODE_ENDED = "com.talvario.action.ACTION_STANDBY_MODE_ENDED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_STANDBY_MODE_ENDED.equals(intent.getAction())) {
            return;
        }
        CLog.i("StandbyModeReceiver", "standby mode ended");
        StandbyModeManager.get(context).recordExit();
        BgTripReceiver.bootstrap("StandbyModeReceiver", context);
    }
}
