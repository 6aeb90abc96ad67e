package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * A screen defines an object layout and an action to be completed, such as dismissing the screen
 */
data class TutorialScreen(
    /**
     * A list of TutorialViews that will be displayed in a scrollable section at the top
     * of this screen
     */
    @SerializedName("scrollable_top_section")
    val topSectionViews: ArrayList<TutorialView>? = null,

    /**
     * A list of TutorialViews that will be displayed in an anchored section at the bottom
     * of this screen
     */
    @SerializedName("anchored_bottom_section")
    val bottomSectionViews: ArrayList<TutorialView>? = null,

    /**
     * The color to use for the background color
     */
    @SerializedName("screen_background_color")
    val backgroundColor: String? = null,

    /**
     * The analytics event ID for this screen
     */
    @SerializedName("screen_analytics_identifier")
    val analyticsId: String? = "",

    /**
     * The analytics event ID if the user has chosen to dismiss the tutorial for this screen
     */
    @SerializedName("screen_dismiss_analytics_identifier")
    val dismissAnalyticsId: String? = "",

    /**
     * The analytics event ID if the user has chosen the navigation back button for this screen
     */
    @SerializedName("screen_back_analytics_identifier")
    val backAnalyticsId: String? = "",

    /**
     * If present, when the user dismisses this screen the action that follows.
     */
    @SerializedName("screen_action")
    val screenAction: TutorialViewActionType?,

    /**
     * The analytics event ID for the screen action
     */
    @SerializedName("screen_action_analytics_identifier")
    val screenActionAnalyticsId: String? = ""
): Parcelable {
    /**
     * The read order mirrors writeToParcel field for field. The two view lists come back as null
     * when they were written as null. The analytics IDs are read with readString, so a null
     * written there comes back null, not the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TutorialView),
        parcel.createTypedArrayList(TutorialView),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(TutorialViewActionType::class.java.classLoader) as? TutorialViewActionType,
        parcel.readString(),
    ) {}

    /**
     * writeTypedList writes TutorialView items through their own writeToParcel, and
     * createTypedArrayList in the constructor reads them back. screenAction uses writeValue, so it
     * can be null and is read back with a cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(topSectionViews)
        parcel.writeTypedList(bottomSectionViews)
        parcel.writeString(backgroundColor)
        parcel.writeString(analyticsId)
        parcel.writeString(dismissAnalyticsId)
        parcel.writeString(backAnalyticsId)
        // This must stay between backAnalyticsId and screenActionAnalyticsId to keep the
        // constructor's reads aligned.
        parcel.writeValue(screenAction)
        parcel.writeString(screenActionAnalyticsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TutorialScreen> {
        override fun createFromParcel(parcel: Parcel): TutorialScreen {
            return TutorialScreen(parcel)
        }

        override fun newArray(size: Int): Array<TutorialScreen?> {
            return arrayOfNulls(size)
        }
    }
}
