/*
 * Bluetooth auto connect or disconnect event with the device MAC, converted to and from Intent
 * extras under two fixed keys.
 */
package com.talvario.sdk.types;

import android.content.Intent;

import com.talvario.sdk.CLog;

public class BtAutoEvent {

    private static final String TAG = "BtAutoEvent";

    private static final String EXTRA_BT_AUTO_CONNECTED = "EXTRA_BT_AUTO_CONNECTED";
    private static final String EXTRA_BT_AUTO_DEVICE = "EXTRA_BT_AUTO_DEVICE";

    public final boolean isConnected; // or disconnected
    public final String mac;

    public BtAutoEvent(boolean isConnected, String mac) {
        this.isConnected = isConnected;
        this.mac = mac;
    }

    public static BtAutoEvent fromIntent(Intent intent) {
        try {
            // A missing connected extra defaults to true, that is connected; a missing device
            // extra gives a null mac.
            boolean isConnected = intent.getBooleanExtra(EXTRA_BT_AUTO_CONNECTED, true);
            String device = intent.getStringExtra(EXTRA_BT_AUTO_DEVICE);
            return new BtAutoEvent(isConnected, device);
        } catch (Exception e) {
            // Any exception, including a null intent, is logged and gives null instead of an
            // event.
            CLog.e(TAG, "Failed to parse BtAutoEvent", e);
            return null;
        }
    }

    public Intent toIntent(String action) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_BT_AUTO_CONNECTED, isConnected);
        intent.putExtra(EXTRA_BT_AUTO_DEVICE, mac);
        return intent;
    }

    @Override
    public String toString() {
        return "BtAutoEvent{" + "isConnected=" + isConnected + ", mac='" + mac + '\'' + '}';
    }
}
