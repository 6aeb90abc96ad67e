/*
 * Converts roadside service data between network models, Room entities and public models. Service
 * types travel as label strings checked against StoredRoadsideServiceType. Extras are stored as
 * JSON text and rebuilt as a map on read.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceRequest
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceEntity
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceRequestEntity
import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServiceApiModel
import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServiceRequestsApiModel
import com.talvario.mobilesdk.util.internal.toMap
import org.json.JSONObject

/**
 * Throws IllegalStateException when the name matches no StoredRoadsideServiceType label, so one unknown
 * service fails the whole mapping.
 */
internal fun RoadsideServiceApiModel.toEntity(): RoadsideServiceEntity {
    return RoadsideServiceEntity(
        name =
            requestTypeLookup(serviceType)
                ?: error("Unexpected request type: $serviceType"),
    )
}

/**
 * Throws IllegalStateException on an unknown type, like toEntity. The extras go through JSONObject
 * and are stored as its string form.
 */
internal fun RoadsideServiceRequestsApiModel.toRequestEntity(): RoadsideServiceRequestEntity {
    return RoadsideServiceRequestEntity(
        id = id,
        type =
            requestTypeLookup(type)
                ?: error("Unexpected request type: $type"),
        crashId = crashId,
        extras = JSONObject(extras).toString(),
    )
}

internal fun List<RoadsideServiceApiModel>.toEntityList(): List<RoadsideServiceEntity> {
    // Only an exact, case-sensitive "available" status is kept. Services are filtered before
    // mapping, so an unavailable service with an unknown type never reaches toEntity and cannot
    // throw.
    return filter { it.status == AVAILABLE_STATUS }.map { it.toEntity() }
}

/**
 * Rebuilds extras by parsing the stored JSON text, so malformed text throws a JSONException here.
 */
internal fun RoadsideServiceRequestEntity.toRequest(): RoadsideServiceRequest {
    return RoadsideServiceRequest(
        id = id,
        type = type.toServiceType(),
        crashId = crashId,
        extras = JSONObject(extras).toMap(),
    )
}

/**
 * Exhaustive when: adding an entry to StoredRoadsideServiceType will not compile until it gets a public
 * type here.
 */
internal fun StoredRoadsideServiceType.toServiceType(): RoadsideServiceType =
    when(this) {
        StoredRoadsideServiceType.EMS -> RoadsideServiceType.EMS
        StoredRoadsideServiceType.TOW -> RoadsideServiceType.TOW
    }

internal fun RoadsideServiceEntity.toServiceType(): RoadsideServiceType = name.toServiceType()

/**
 * Returns null for an unknown label and leaves the error to the caller.
 */
private val requestTypeLookup = StoredRoadsideServiceType.entries.associateBy {
    it.label
}::get

private const val AVAILABLE_STATUS = "available"
