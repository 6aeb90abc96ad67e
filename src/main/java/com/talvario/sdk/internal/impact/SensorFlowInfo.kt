/*
 * Holds a sensor engine version string alongside its configuration text.
 */
package com.talvario.sdk.internal.impact

data class SensorFlowInfo(
    val version: String,
    val config: String,
)
