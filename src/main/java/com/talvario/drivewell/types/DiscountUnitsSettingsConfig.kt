/*
 * Carries primary and secondary discount unit strings from JSON and through a Parcel.
 * writeToParcel writes them in a fixed order, the parcel constructor reads them back in that
 * order, and CREATOR rebuilds instances through it.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class DiscountUnitsSettingsConfig (
        @SerializedName("discount_unit") val defaultDiscountUnit: String? = "%",
        @SerializedName("secondary_discount_unit") val defaultSecondaryDiscountUnit: String? = "%"
) : Parcelable {
    /**
     * The read order must match the write order. A null written out comes back as null, not the
     * "%" default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Returns an empty string when the chosen unit is null, so isSecondary true with a null
     * secondary unit gives "".
     */
    fun getDefaultDiscountUnit(isSecondary: Boolean): String =
            if (isSecondary) defaultSecondaryDiscountUnit ?: "" else defaultDiscountUnit ?: ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultDiscountUnit)
        parcel.writeString(defaultSecondaryDiscountUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountUnitsSettingsConfig> {
        override fun createFromParcel(parcel: Parcel): DiscountUnitsSettingsConfig {
            return DiscountUnitsSettingsConfig(parcel)
        }

        override fun newArray(size: Int): Array<DiscountUnitsSettingsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
