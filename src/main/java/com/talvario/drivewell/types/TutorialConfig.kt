/*
 * Describes a tutorial's setup as read from JSON through Gson serialized names: whether it is
 * enabled, its start screen and content key, optional skip and back button flags, triggers, a
 * reminder and a more-menu setting. Parceling writes and reads all nine fields in one fixed order,
 * so writeToParcel and the Parcel constructor must change together.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("start_screen_id") val startScreenId: String = "",
    @SerializedName("content_key") val contentKey: String = "",
    @SerializedName("show_skip_button") val showSkipButton: Boolean? = null,
    @SerializedName("show_back_button") val showBackButton: Boolean? = null,
    @SerializedName("triggers") val triggers: ArrayList<TutorialTrigger>? = null,
    @SerializedName("reminder") val reminder: TutorialReminder? = null,
    @SerializedName("more_menu") val moreMenuConfig: TutorialMoreMenuConfig? = null,
    var mobileConfigKey: String? = null,
) : Parcelable {

    /**
     * A null startScreenId or contentKey reads back as empty, and a non-Boolean enabled reads back
     * as false, while the optional fields stay null. Triggers are rebuilt with
     * TutorialTrigger.CREATOR, which matches writeTypedList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(TutorialTrigger.CREATOR),
        parcel.readValue(TutorialReminder::class.java.classLoader) as? TutorialReminder,
        parcel.readValue(TutorialMoreMenuConfig::class.java.classLoader) as? TutorialMoreMenuConfig,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(enabled)
        parcel.writeString(startScreenId)
        parcel.writeString(contentKey)
        parcel.writeValue(showSkipButton)
        parcel.writeValue(showBackButton)
        // A null triggers list is written as a null marker, and createTypedArrayList reads that
        // marker back as null.
        parcel.writeTypedList(triggers)
        parcel.writeValue(reminder)
        parcel.writeValue(moreMenuConfig)
        parcel.writeString(mobileConfigKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialConfig> {
        override fun createFromParcel(parcel: Parcel): TutorialConfig {
            return TutorialConfig(parcel)
        }

        override fun newArray(size: Int): Array<TutorialConfig?> {
            return arrayOfNulls(size)
        }
    }
}
