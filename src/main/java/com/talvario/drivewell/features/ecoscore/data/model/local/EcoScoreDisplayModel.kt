/*
 * Carries eco-score display values (carbon, fuel and price figures plus month, vehicle and fuel
 * type labels) and makes them Parcelable, so Android can write them out and rebuild them field by
 * field.
 */
package com.talvario.drivewell.features.ecoscore.data.model.local

import android.os.Parcel
import android.os.Parcelable

data class EcoScoreDisplayModel(val carbonEmission: Double = 0.0,
    val carbonEfficiency: Int = 0,
    val fuelSavings: Double = 0.0,
    val fuelConsumed: Double = 0.0,
    val fuelEfficiency: Double = 0.0,
    val fuelPrice: Double = 0.0,
    val fuelPriceUnit: String? = "",
    val monthName: String = "",
    val vehicleType: String = "",
    val fuelType: String = ""): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes ""
     * for the last three fields, while fuelPriceUnit stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Any added, removed or reordered write here needs the same change in the Parcel constructor,
     * or later fields read wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(carbonEmission)
        parcel.writeInt(carbonEfficiency)
        parcel.writeDouble(fuelSavings)
        parcel.writeDouble(fuelConsumed)
        parcel.writeDouble(fuelEfficiency)
        parcel.writeDouble(fuelPrice)
        parcel.writeString(fuelPriceUnit)
        parcel.writeString(monthName)
        parcel.writeString(vehicleType)
        parcel.writeString(fuelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<EcoScoreDisplayModel> {
        override fun createFromParcel(parcel: Parcel): EcoScoreDisplayModel {
            return EcoScoreDisplayModel(parcel)
        }

        override fun newArray(size: Int): Array<EcoScoreDisplayModel?> {
            return arrayOfNulls(size)
        }
    }
}
