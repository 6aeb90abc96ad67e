/*
 * Auxiliary data for a phone impact, written under impact_auxiliary_data.
 */
package com.talvario.sdk.tuple

internal data class AuxiliaryPhoneImpactDataTuple(
    val tripStartTimeDelta: Long?,
    val phoneImpactId: Long
) : WritableTuple("impact_auxiliary_data", true, true)
