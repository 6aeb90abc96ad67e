/*
 * Holds optional settings for one IntegrationApp and writes them to a Parcel by hand, with a
 * Creator that reads them back in the same order.
 */
package com.talvario.drivewell.features.segment.model

import android.os.Parcel
import android.os.Parcelable

data class IntegrationOptions(
    val integrationKey: IntegrationApp,
    val options: Map<String, Any?>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the enum name, then 0 for null options, or 1 followed by the entry count and each key
     * and value; for example {a=1} writes name, 1, 1, a, 1.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(integrationKey.name)
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            options.entries.forEach {
                out.writeString(it.key)
                out.writeValue(it.value)
            }
        }
    }

    class Creator : Parcelable.Creator<IntegrationOptions> {
        override fun createFromParcel(parcel: Parcel): IntegrationOptions {
            // Throws if the stored name is null or matches no IntegrationApp constant.
            val integrationApp = IntegrationApp.valueOf(requireNotNull(parcel.readString()))
            val options: MutableMap<String, Any?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableMapOf<String, Any?>().also {
                    // Each value comes back through readValue with this class's loader, so only
                    // types that writeValue accepts make the round trip.
                    repeat(size) { _ ->
                        it[requireNotNull(parcel.readString())] = parcel.readValue(IntegrationOptions::class.java.classLoader)
                    }
                }
            }
            return IntegrationOptions(integrationApp, options)
        }

        override fun newArray(i: Int): Array<IntegrationOptions?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationOptions> = Creator()
    }
}
