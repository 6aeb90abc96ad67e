/*
 * Receives the SVR location timeout alarm and passes the intent to SvrTagHandler.handleTimeout,
 * dropping it with a warning when the SDK is not initialized.
 */
package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SvrReceiver extends BroadcastReceiver {
    private SvrTagHandler handler;

    public SvrReceiver(SvrTagHandler svrTagHandler) {
        handler = svrTagHandler;
    }

    public SvrReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Sdk.isInitialized()) {
            Log.w("SvrReceiver", "SDK is not initialized");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // The no-argument constructor leaves handler null, so the shared instance is fetched here
        // on first use and then kept.
        if (handler == null)
            handler = SvrTagHandler.getInstance(applicationContext);
        handler.handleTimeout(intent);
    }
}
