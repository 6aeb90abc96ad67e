/*
 * Looks up place names for a drive's start and end coordinates on the IO dispatcher and writes
 * them into the map trip summary. Results pass through Ref holders supplied by the caller, so the
 * caller can also read the raw address lists and labels afterwards.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.location.Address
import com.talvario.drivewell.R
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.sdk.CLog
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves start/end location names and applies them to the trip summary when both points exist.
 */
internal suspend fun FSMemberMapFragment.loadLocationNames(
    drive: DriveObj?,
    startlocLabel: Ref.ObjectRef<List<Address?>?>,
    source: Ref.ObjectRef<CharSequence?>,
    endlocLabel: Ref.ObjectRef<List<Address?>?>,
    destination: Ref.ObjectRef<CharSequence?>,
) {
    // If the drive, its start or its end is missing, the function returns before any lookup and
    // leaves the summary text as it was.
    val start = drive?.start ?: return
    val end = drive?.end ?: return
    withContext(Dispatchers.IO) {
        // A single try covers both lookups. An IOException on the start lookup therefore also
        // skips the end lookup, and the labels keep whatever the caller put in the refs.
        try {
            startlocLabel.element = FamilyUtils.INSTANCE.getFromLocationAwait(mCoder, start.lat, start.lon)
            if (!startlocLabel.element.isNullOrEmpty()) {
                val first1 = startlocLabel.element?.firstOrNull()
                source.element = first1?.let { FamilyUtils.INSTANCE.getLocationName(it) }.toString()
            }

            endlocLabel.element = FamilyUtils.INSTANCE.getFromLocationAwait(mCoder, end.lat, end.lon)
            if (!endlocLabel.element.isNullOrEmpty()) {
                val first2 = endlocLabel.element?.firstOrNull()
                destination.element = first2?.let { FamilyUtils.INSTANCE.getLocationName(it) }.toString()
            }
        } catch (e: IOException) {
            CLog.e("FSMemberMapFragment", "getFromLocation exception:" + e.message)
        }
    }
    // This runs after withContext returns, on the caller's dispatcher rather than IO. The view
    // updates happen even when a lookup failed.
    viewBinding.mapTripSummary.txtStartCity.text = source.element
    viewBinding.mapTripSummary.txtEndCity.text = destination.element
    viewBinding.mapTripSummary.txtStartCity.setTextAppearance(R.style.text_font_main_h4)
    viewBinding.mapTripSummary.txtEndCity.setTextAppearance(R.style.text_font_main_h4)
}
