/*
 * Converts roadside API models into per-crash entities and converts entities back into the public
 * RoadsideServiceType. Only services whose status is exactly "available" are kept. Each service
 * type is looked up by its label among the StoredRoadsideServiceType values.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType
import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceForCrashEntity
import com.talvario.mobilesdk.crash.internal.network.roadside.model.RoadsideServiceApiModel

private const val AVAILABLE_STATUS = "available"

/**
 * The label map is built once from every StoredRoadsideServiceType value. A label matching none of them
 * yields null.
 */
private val requestTypeByName: (String) -> StoredRoadsideServiceType? = StoredRoadsideServiceType
    .values()
    .map { it.label to it }
    .toMap()
    .let { map -> { label: String -> map[label] } }

/**
 * checkNotNull throws IllegalStateException for a label that no value matches, so one unknown type
 * aborts the whole conversion.
 */
internal fun RoadsideServiceApiModel.toEntity(
    crashId: String,
): RoadsideServiceForCrashEntity =
    RoadsideServiceForCrashEntity(
        name = checkNotNull(requestTypeByName(serviceType)) {
            "Unexpected request type: $serviceType"
        },
        crashId = crashId
    )

/**
 * Filtering runs first, so unavailable entries with unknown types never reach the check in
 * toEntity.
 */
internal fun List<RoadsideServiceApiModel>.toEntities(
    crashId: String,
): List<RoadsideServiceForCrashEntity> =
    this
        .filter { it.status == AVAILABLE_STATUS }
        .map { it.toEntity(crashId) }

internal fun RoadsideServiceForCrashEntity.toServiceType(): RoadsideServiceType =
    name.toServiceType()
