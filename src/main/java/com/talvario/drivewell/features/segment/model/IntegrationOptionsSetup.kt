/*
 * Holds a list of integration options and an on/off switch, and writes each IntegrationOptions
 * inline rather than as a tagged Parcelable.
 */
package com.talvario.drivewell.features.segment.model

import android.os.Parcel
import android.os.Parcelable

data class IntegrationOptionsSetup(
    var integrations: List<IntegrationOptions>? = null,
    val enableIntegrations: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes 0 for a null list, or 1, the count and each item's own fields, then
     * enableIntegrations as 1 or 0; for example, two items with integrations disabled write 1, 2,
     * item, item, 0.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        if (integrations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Because integrations is a var, it is still read through safe calls after the null
            // check.
            out.writeInt(integrations?.size ?: 0)
            integrations?.forEach { it.writeToParcel(out, i) }
        }
        out.writeInt(if (enableIntegrations) 1 else 0)
    }

    class Creator : Parcelable.Creator<IntegrationOptionsSetup> {
        override fun createFromParcel(parcel: Parcel): IntegrationOptionsSetup {
            var integrations: MutableList<IntegrationOptions>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    mutableListOf<IntegrationOptions>().also { list ->
                        repeat(size) {
                            // Reads each item with IntegrationOptions.CREATOR directly, which
                            // matches the untagged layout that writeToParcel produces.
                            list += IntegrationOptions.CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            // Any nonzero value reads as true.
            val enableIntegrations = parcel.readInt() != 0
            return IntegrationOptionsSetup(
                integrations = integrations,
                enableIntegrations = enableIntegrations
            )
        }

        override fun newArray(i: Int): Array<IntegrationOptionsSetup?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationOptionsSetup> = Creator()
    }
}
