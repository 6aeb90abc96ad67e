/*
 * Collects four power and Bluetooth flags into a map under fixed keys, built fresh on each call
 * from the shared CoreEnv's context; one process-wide instance is kept.
 */
package com.talvario.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.talvario.sdk.util.BatteryOptimizationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's state relevant to recording (power save, background restriction, battery
 * optimisation, Bluetooth), as sent with the device settings.
 */
class DeviceStatusProvider {
    private static DeviceStatusProvider instance;
    private final CoreEnv env;

    DeviceStatusProvider(CoreEnv env) {
        this.env = env;
    }

    /**
     * The first env passed creates the instance; later calls return it and ignore their argument.
     */
    static synchronized DeviceStatusProvider get(CoreEnv env) {
        if (instance == null) {
            instance = new DeviceStatusProvider(env);
        }
        return instance;
    }

    Map<String, Object> getDeviceStatus() {
        Context context = env.getContext();
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("power_save", BatteryOptimizationUtils.isInPowerSave(context));
        status.put("background_restricted", BatteryOptimizationUtils.isBackgroundRestricted(context));
        status.put("ignoring_battery_optimizations", BatteryOptimizationUtils.getIsIgnoringBatteryOptimizations(context));
        // getDefaultAdapter returns null on a phone without Bluetooth, which is reported as
        // bluetooth_enabled false rather than failing.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        status.put("bluetooth_enabled", adapter != null && adapter.isEnabled());
        return status;
    }
}
