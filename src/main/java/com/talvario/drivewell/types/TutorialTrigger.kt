/*
 * Pairs a trigger type with an int value, mapped by Gson from the type and value keys, and carries
 * the pair through Android Parcels.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a tutorial trigger made of a type and a value
 */
data class TutorialTrigger(
    /**
     * The type of the TutorialTrigger
     */
    @SerializedName("type")
    val type: TutorialTriggerType?,

    /**
     * The value of the TutorialTrigger
     */
    @SerializedName("value")
    val value: Int = 0
): Parcelable {
    /**
     * The type goes through readValue so that a null type survives the round trip, while value is
     * a raw int that writeToParcel must write second to match this read order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(TutorialTriggerType::class.java.classLoader) as? TutorialTriggerType,
        parcel.readInt(),
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialTrigger> {
        override fun createFromParcel(parcel: Parcel): TutorialTrigger {
            return TutorialTrigger(parcel)
        }

        override fun newArray(size: Int): Array<TutorialTrigger?> {
            return arrayOfNulls(size)
        }
    }
}
