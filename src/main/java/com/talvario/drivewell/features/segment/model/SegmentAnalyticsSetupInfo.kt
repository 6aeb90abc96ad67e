/*
 * Carries a required key and optional tag, tracking, flush and host settings that default to null;
 * only apiHost can be reassigned after construction.
 */
package com.talvario.drivewell.features.segment.model

data class SegmentAnalyticsSetupInfo(
    val key: String,
    val tag: String? = null,
    val collectDeviceId: Boolean? = null,
    val trackApplicationLifecycleEvents: Boolean? = null,
    val trackDeepLinks: Boolean? = null,
    val recordScreenViews: Boolean? = null,
    val useNewLifecycleMethods: Boolean? = null,
    val flushQueueSize: Int? = null,
    val flushInterval: Long? = null,
    var apiHost: String? = null,
)
