/*
 * Describes one tutorial element parsed by Gson, with its kind, style, action and content, and
 * passes it through a Parcel. type(), value() and listValue() replace missing data with UNKNOWN,
 * an empty string or an empty list, so callers skip null checks. isTextType() relies on type().
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TutorialView(
    @SerializedName("type")
    private val type: TutorialViewType?,
    @SerializedName("style")
    val style: TutorialViewStyle? = null,
    @SerializedName("action")
    val action: TutorialAction? = null,
    var tutorialValue: TutorialValue? = null
) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them; the nested TutorialValue is
     * rebuilt through its own CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(TutorialViewType::class.java.classLoader) as? TutorialViewType,
        parcel.readValue(TutorialViewStyle::class.java.classLoader) as? TutorialViewStyle,
        parcel.readValue(TutorialAction::class.java.classLoader) as? TutorialAction,
        parcel.readValue(TutorialValue::class.java.classLoader) as? TutorialValue
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isTextType(): Boolean {
        return when(type()) {
            TutorialViewType.TITLE,
            TutorialViewType.SUBTITLE,
            TutorialViewType.BODY,
            TutorialViewType.TEXT -> true
            else -> false
        }
    }

    /**
     * Returns the stored list when there is one; otherwise it returns a fresh empty list, so
     * anything added to that result is not kept.
     */
    fun listValue(): ArrayList<ArrayList<TutorialView>>
        = tutorialValue?.list ?: ArrayList()

    fun type(): TutorialViewType
        = type ?: TutorialViewType.UNKNOWN

    /**
     * Returns the text value, or an empty string when none is set.
     */
    fun value(): String {
        return tutorialValue?.value ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the raw type rather than type(), so a null type stays null after a round trip.
        parcel.writeValue(type)
        parcel.writeValue(style)
        parcel.writeValue(action)
        parcel.writeValue(tutorialValue)
    }

    companion object CREATOR : Parcelable.Creator<TutorialView> {
        override fun createFromParcel(parcel: Parcel): TutorialView {
            return TutorialView(parcel)
        }

        override fun newArray(size: Int): Array<TutorialView?> {
            return arrayOfNulls(size)
        }
    }
}
