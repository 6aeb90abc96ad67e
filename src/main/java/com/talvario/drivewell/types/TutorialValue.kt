/*
 * Carries a tutorial item's text, a grid of TutorialView rows and a progress indicator across an
 * Android Parcel. The Parcel constructor reads fields in the same order that writeToParcel writes
 * them: text, list, indicator. Changing one order without the other misreads the data.
 */
package com.talvario.drivewell.types

import android.os.Parcel
import android.os.Parcelable

open class TutorialValue(
    var value: String? = null,
    var list: ArrayList<ArrayList<TutorialView>>? = null,
    var progressIndicator: TutorialProgressIndicator? = null
): Parcelable  {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readArrayList(TutorialView::class.java.classLoader) as? ArrayList<ArrayList<TutorialView>>,
        parcel.readValue(TutorialProgressIndicator::class.java.classLoader) as? TutorialProgressIndicator
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeList(list)
        parcel.writeValue(progressIndicator)
    }

    companion object CREATOR : Parcelable.Creator<TutorialValue> {
        override fun createFromParcel(parcel: Parcel): TutorialValue {
            return TutorialValue(parcel)
        }

        override fun newArray(size: Int): Array<TutorialValue?> {
            return arrayOfNulls(size)
        }
    }
}
