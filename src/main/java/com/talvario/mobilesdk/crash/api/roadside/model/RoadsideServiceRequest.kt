/*
 * Value record of one request; only crashId may be null.
 */
package com.talvario.mobilesdk.crash.api.roadside.model

data class RoadsideServiceRequest(
    val id: String,
    val type: RoadsideServiceType,
    val crashId: String?,
    val extras: Map<String, Any>
)
