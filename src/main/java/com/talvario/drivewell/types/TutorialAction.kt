/*
 * Holds one tutorial action (a type, a value and an analytics identifier) that Gson reads from
 * JSON by the serialized names and that can be written to and read from a Parcel. writeToParcel
 * and the Parcel constructor must keep the same order: type as a generic value, then the two
 * strings.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialAction(
    @SerializedName("type") val type: TutorialActionType? = TutorialActionType.NEXT,
    @SerializedName("value") val value: String? = "",
    @SerializedName("analytics_identifier") val analyticsId: String? = "",
) : Parcelable {

    /**
     * A type that reads back as anything other than a TutorialActionType becomes null, not NEXT,
     * because the default applies only when the argument is omitted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(TutorialActionType::class.java.classLoader) as? TutorialActionType,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeString(value)
        parcel.writeString(analyticsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialAction> {
        override fun createFromParcel(parcel: Parcel): TutorialAction {
            return TutorialAction(parcel)
        }

        override fun newArray(size: Int): Array<TutorialAction?> {
            return arrayOfNulls(size)
        }
    }
}
