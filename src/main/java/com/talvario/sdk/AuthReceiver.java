package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthStateChange;

/**
 * Receives the SDK's login-change broadcast (com.talvario.action.ACTION_USER_AUTH_CHANGE with the
 * short user id, 0 after logout) and posts the {@link AuthStateChange} on the SDK bus.
 */
public class AuthReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.talvario.action.ACTION_USER_AUTH_CHANGE".equals(intent.getAction())) {
            return;
        }
        long userId = intent.getLongExtra("com.talvario.extra.EXTRA_SHORT_USER_ID", 0L);
        AuthStateChange change = userId != 0L ? AuthStateChange.AUTHORIZED : AuthStateChange.DEREGISTERED;
        CLog.i("AuthReceiver", "auth change " + change);
        BusProvider.getInstance().post(change);
        if (change == AuthStateChange.AUTHORIZED) {
            // SDK managers (DeviceSettingsManager) wait for AUTHENTICATED after the login.
            BusProvider.getInstance().post(AuthStateChange.AUTHENTICATED);
        }
    }
}
