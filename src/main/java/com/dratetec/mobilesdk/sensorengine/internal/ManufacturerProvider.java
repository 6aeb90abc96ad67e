package com.dratetec.mobilesdk.sensorengine.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import app.sensor.DeviceIdentity;

import kotlin.jvm.functions.Function0;

/**
 * The value DeviceIdentity.getManufacturer returns: ConfigTupleProvider sends it as the config
 * tuple's app_version, so it is the app's version name ("" when the package manager has none).
 */
public final class ManufacturerProvider implements Function0<String> {
    private final DeviceIdentity holder;

    public ManufacturerProvider(DeviceIdentity holder) {
        this.holder = holder;
    }

    @Override
    public String invoke() {
        Context context = holder.context;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
