package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Defines the configuration for offering the tutorial under the 'More' menu.
 */
data class TutorialMoreMenuConfig(
    /**
     * If provided and true, the tutorial will be offered on the more menu
     */
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    /**
     * If present, overrides the default copy for the more menu header
     */
    @SerializedName("title")
    val moreMenuTitle: String? = null,

    /**
     * The URL for the icon image.
     */
    @SerializedName("icon_url")
    val moreMenuIconUrl: String? = null,
): Parcelable {
    /**
     * Fields are read back in the same order writeToParcel writes them. readValue keeps a null
     * intact, so an absent enabled flag stays null rather than turning into false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
    ) {}

    /**
     * Each field goes through writeValue so null can round-trip. The order here must match the
     * Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(enabled)
        parcel.writeValue(moreMenuTitle)
        parcel.writeValue(moreMenuIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable framework can find it as a static field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<TutorialMoreMenuConfig> {
        override fun createFromParcel(parcel: Parcel): TutorialMoreMenuConfig {
            return TutorialMoreMenuConfig(parcel)
        }

        override fun newArray(size: Int): Array<TutorialMoreMenuConfig?> {
            return arrayOfNulls(size)
        }
    }
}
