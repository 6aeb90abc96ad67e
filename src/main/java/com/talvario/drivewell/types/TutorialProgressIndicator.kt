/*
 * Carries a progress position of two ints, mapped by Gson from the total and current keys, and
 * moves it through Android Parcels; the Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a progress indicator that can appear as part of a screen
 */
data class TutorialProgressIndicator(
    /**
     * The total number of items
     */
    @SerializedName("total")
    val total: Int,

    /**
     * The current item
     */
    @SerializedName("current")
    val current: Int
): Parcelable {
    /**
     * Both fields are plain ints, so swapping these two reads would exchange total and current
     * without raising any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(current)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialProgressIndicator> {
        override fun createFromParcel(parcel: Parcel): TutorialProgressIndicator {
            return TutorialProgressIndicator(parcel)
        }

        override fun newArray(size: Int): Array<TutorialProgressIndicator?> {
            return arrayOfNulls(size)
        }
    }
}
