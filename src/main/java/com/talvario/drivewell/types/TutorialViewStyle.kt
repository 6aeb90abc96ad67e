/*
 * Holds optional styling for a tutorial view, mapped from snake_case JSON keys by Gson, and passes
 * it through a Parcel. Each field defaults to null, so a missing key leaves that setting unset.
 * writeValue tags each value with its type, which lets readValue return null for unset fields.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialViewStyle(
    @SerializedName("alignment")
    val alignment: TutorialTextAlignment? = null,
    @SerializedName("font_size")
    val fontSize: Double? = null,
    @SerializedName("font_weight")
    val fontWeight: Int? = null,
    @SerializedName("font_color")
    val fontColor: String? = null,
    @SerializedName("aspect_ratio")
    val aspectRatio: Double? = null,
    @SerializedName("width_percent")
    val widthPercent: Double? = null
) : Parcelable {
    /**
     * Fields are read by position. fontSize, aspectRatio and widthPercent are all Double, so
     * reordering them here or in writeToParcel alone would silently swap their values instead of
     * failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(TutorialTextAlignment::class.java.classLoader) as? TutorialTextAlignment,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(alignment)
        parcel.writeValue(fontSize)
        parcel.writeValue(fontWeight)
        parcel.writeValue(fontColor)
        parcel.writeValue(aspectRatio)
        parcel.writeValue(widthPercent)
    }

    /**
     * Android uses this to rebuild styles from a Parcel; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<TutorialViewStyle> {
        override fun createFromParcel(parcel: Parcel): TutorialViewStyle {
            return TutorialViewStyle(parcel)
        }

        override fun newArray(size: Int): Array<TutorialViewStyle?> {
            return arrayOfNulls(size)
        }
    }
}
