package com.talvario.drivewell.features.ecoscore.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fuel efficiency of one vehicle class per fuel type; a null or zero value means the class does
 * not come with that fuel type.
 */
data class Efficiency(
    @SerializedName("ice")
    val ice: Int?,
    @SerializedName("hybrid")
    val hybrid: Int?,
    @SerializedName("diesel")
    val diesel: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ice)
        parcel.writeValue(hybrid)
        parcel.writeValue(diesel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Efficiency> {
        override fun createFromParcel(parcel: Parcel): Efficiency = Efficiency(parcel)

        override fun newArray(size: Int): Array<Efficiency?> = arrayOfNulls(size)
    }
}
