/*
 * Extracts the guid from an impact, usable as a selector function.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData

internal object ImpactGuidSelector {
    operator fun invoke(impact: ImpactData) = impact.guid
}
