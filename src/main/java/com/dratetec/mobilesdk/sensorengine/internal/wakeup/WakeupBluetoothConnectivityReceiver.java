/*
 * Watches Bluetooth headset and A2DP connection-state broadcasts and logs each one with its action
 * and state. When the reported state is connected, it hands the Bluetooth-connect wakeup reason to
 * the wakeup manager of the global engine component. Other states of these two actions are logged
 * but wake nothing. Any other action, or a null intent or action, falls through to a single info
 * log about an unexpected intent.
 */
package com.dratetec.mobilesdk.sensorengine.internal.wakeup;

import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import app.sensor.SdkLogger;
import app.sensor.StateStream;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Receives Bluetooth headset and A2DP connection state changes and wakes the
 * sensor engine when a device connects.
 */
public final class WakeupBluetoothConnectivityReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            boolean connectionStateChanged;
            // This is the compiled form of a switch on strings: the hash selects a candidate case
            // and equals confirms the exact action. A different string with a colliding hash
            // therefore still yields false.
            switch (action.hashCode()) {
                case 545516589:
                    connectionStateChanged = action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                    break;
                case 1244161670:
                    connectionStateChanged = action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                    break;
                default:
                    connectionStateChanged = false;
                    break;
            }
            if (connectionStateChanged) {
                Pair[] pArray = new Pair[2];
                // A missing state extra defaults to -1, which never equals STATE_CONNECTED, so
                // such an intent is logged but wakes nothing.
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                // String.valueOf keeps the map value non-null even if getAction returned null.
                pArray[0] = new Pair<>("action", String.valueOf(intent.getAction()));
                pArray[1] = new Pair<>("state", String.valueOf(state));
                Map map = MapsKt.mapOf(pArray);
                SdkLogger.instance.logWarn("WakeupBluetoothConnectivityReceiver", "WakeupBluetoothConnectivityReceiver receive intent", map, null);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    SdkLogger.instance.logWarn("WakeupBluetoothConnectivityReceiver", "WakeupBluetoothConnectivityReceiver bluetooth connected", MapsKt.emptyMap(), null);

                    AppComponent appComponent = GlobalScopeHolder.sensorEngineComponent;
                    if (appComponent == null) {
                        SdkLogger.instance.logInfo(GlobalScopeHolder.class.getSimpleName(), "Sensor engine has not been initialized", MapsKt.emptyMap(), null);
                    }
                    if (appComponent != null) {
                        StateStream stateStream = appComponent.getWakeupManager();
                        if (stateStream != null) {
                            stateStream.setCallback(WakeupReason.BLUETOOTH_CONNECT);
                        }
                    }
                }
                // Returning here keeps a recognised action, whether connected or not, from
                // reaching the unexpected-intent log below.
                return;
            }
        }
        SdkLogger.instance.logInfo("WakeupBluetoothConnectivityReceiver", "WakeupBluetoothConnectivityReceiver receives unexpected intent", MapsKt.emptyMap(), null);
    }
}
