/*
 * Holds the optional reminder settings, an enabled flag and a content key, which Gson maps from
 * JSON and which pass between Android components as a Parcelable.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialReminder(
    /**
     * If provided and true, a notification reminder will be offered
     */
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    /**
     * If present, overrides the default content for the reminder
     */
    @SerializedName("text_key")
    val serverContentKey: String? = null,
): Parcelable {
    /**
     * Because writeValue and readValue record null apart from false or a string, a field that was
     * absent stays null after a round trip; these reads must follow the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(String::class.java.classLoader) as? String,
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(enabled)
        parcel.writeValue(serverContentKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialReminder> {
        override fun createFromParcel(parcel: Parcel): TutorialReminder {
            return TutorialReminder(parcel)
        }

        override fun newArray(size: Int): Array<TutorialReminder?> {
            return arrayOfNulls(size)
        }
    }
}
