@file:JvmName("ConfigurationProperties")

package com.talvario.sdk.internal.config

import com.talvario.sdk.types.DriveDetectorType

/** Kotlin face of [ConfigurationPropertiesKt.getActiveDriveDetector]. */
fun getActiveDriveDetector(config: Map<String, Any?>): DriveDetectorType =
    ConfigurationPropertiesKt.getActiveDriveDetector(config)
