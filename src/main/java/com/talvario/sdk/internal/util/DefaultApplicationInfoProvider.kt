/*
 * Looks up the app's own ApplicationInfo once, on first use, and reports its compile, minimum and
 * target SDK levels.
 */
package com.talvario.sdk.internal.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

internal class DefaultApplicationInfoProvider(
    private val context: Context,
    private val packageManager: PackageManager
) : ApplicationInfoProvider {

    private val applicationInfo: ApplicationInfo by lazy {
        // The lazy lookup runs on the first call that reads applicationInfo, using the context's
        // own package name.
        packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    }

    override fun getCompileSdkVersion(): Int {

        // ApplicationInfo.compileSdkVersion exists only from API 31 (S), so older devices get -1
        // without a lookup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            applicationInfo.compileSdkVersion
            else -1
    }

    override fun getMinSdkVersion(): Int {
        return applicationInfo.minSdkVersion
    }

    override fun getTargetSdkVersion(): Int {
        return applicationInfo.targetSdkVersion
    }
}
