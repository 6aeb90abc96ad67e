/*
 * Fetches the host app's ApplicationInfo, meta-data bundle included, anew on every invoke, using
 * contextHolder's package name and PackageManager.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.sensor.AppSdkVersions

/** Reads [ApplicationInfo] for the host package via [PackageManager]. */
private class ApplicationInfoProvider(
    private val contextHolder: AppSdkVersions,
) : Function0<ApplicationInfo> {
    /**
     * The int-flags overload of getApplicationInfo is deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): ApplicationInfo {
        val packageName = contextHolder.context.packageName
        val packageManager = contextHolder.packageManager
        return packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
    }
}
