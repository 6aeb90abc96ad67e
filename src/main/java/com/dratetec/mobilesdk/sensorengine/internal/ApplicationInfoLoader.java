package com.dratetec.mobilesdk.sensorengine.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.sensor.AppSdkVersions;

import kotlin.jvm.functions.Function0;

/**
 * Loads this app's ApplicationInfo (target, min and compile SDK, flags) from the package manager.
 */
public final class ApplicationInfoLoader implements Function0<ApplicationInfo> {
    private final AppSdkVersions owner;

    public ApplicationInfoLoader(AppSdkVersions owner) {
        this.owner = owner;
    }

    @Override
    public ApplicationInfo invoke() {
        try {
            return owner.packageManager.getApplicationInfo(owner.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; fall back to the context's copy.
            return owner.context.getApplicationInfo();
        }
    }
}
