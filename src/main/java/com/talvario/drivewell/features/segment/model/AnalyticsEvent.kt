/*
 * Names an analytics event and carries its category, action, label and value.
 */
package com.talvario.drivewell.features.segment.model

data class AnalyticsEvent(
    val event: String,
    val properties: AnalyticsEventProperties
)
