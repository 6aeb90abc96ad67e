/*
 * Interface reporting the app's compile, minimum and target SDK versions as ints.
 */
package com.talvario.sdk.internal.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build


interface ApplicationInfoProvider {
    fun getCompileSdkVersion(): Int
    fun getMinSdkVersion(): Int
    fun getTargetSdkVersion(): Int
}
