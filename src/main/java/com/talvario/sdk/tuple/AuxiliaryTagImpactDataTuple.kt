/*
 * Auxiliary data for a tag impact, sharing the impact_auxiliary_data tuple name.
 */
package com.talvario.sdk.tuple

internal data class AuxiliaryTagImpactDataTuple(
    val tagMacAddress: String?,
    val tripStartTimeDelta: Long?,
    val logOffset: Int,
    val tagImpactId: Int
) : WritableTuple("impact_auxiliary_data", true, true)
