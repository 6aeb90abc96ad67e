@file:JvmName("InternalConfigExtensionFunctions")

package com.talvario.sdk

import app.network.UploadConfiguration

/** Kotlin face of [InternalConfigExtensionsKt.toSensorEngineUploadConfiguration]. */
fun InternalConfigExtensions.toSensorEngineUploadConfiguration(): UploadConfiguration =
    InternalConfigExtensionsKt.toSensorEngineUploadConfiguration(this)
