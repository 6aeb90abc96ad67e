/*
 * Holds one snapshot of device and app state: mobile-services versions and status, foreground and
 * importance, receipt timestamps, power and battery-optimization flags, location and
 * activity-recognition permissions, and sensorflow config hash and version. Being a data class, it
 * derives equality, hashing, copy and toString from all these fields, including ts.
 */
package com.talvario.sdk.tuple

import com.talvario.sdk.Clock
import com.talvario.sdk.types.AppImportance
import com.talvario.sdk.types.Device

data class SdkConfigTuple @JvmOverloads constructor(
        val googlePlayServicesVersion: Int?,
        val googlePlayStatus: String?,
        val huaweiMobileServicesVersion: Int?,
        val huaweiMobileServicesStatus: String?,
        val fgPref: Boolean,
        val appImportance: AppImportance,
        val inFg: Boolean,
        val uaReceivedTs: Long,
        val locReceivedTs: Long,
        val svcRunning: Boolean,
        val deviceStill: Boolean,
        val phoneLowBattery: Boolean,
        val ignBatteryOpt: Boolean?,
        val doze: Boolean?,
        val appStandbyBucket: String?,
        val appInactive: Boolean?,
        val bgRestricted: Boolean?,
        val powerSave: Boolean,
        val netloc: Device.LocationPermissionState,
        val gps: Device.LocationPermissionState,
        val activityRecognitionPermission: Boolean,
        val autoRevokeWhitelisted: Boolean?,
        val persistentTagScanning: Boolean,
        val sensorflowConfigSha256: String?,
        val sensorflowVersion: String?,
        val ts: Long = Clock.now()
) : Tuple
