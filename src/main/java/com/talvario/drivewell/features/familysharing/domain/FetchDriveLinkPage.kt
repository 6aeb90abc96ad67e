/*
 * Loads one page of a member's drive links and moves shared paging state held in Ref objects
 * forward. The caller keeps calling while driveLinkUrl is non-null, and results pile up in
 * driveList.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlin.jvm.internal.Ref

internal suspend fun FetchFamilySharingUserUseCase.fetchDriveLinkPage(
    driveLinkUrl: Ref.ObjectRef<String?>,
    driveList: ArrayList<DriveLinks.DriveLink>,
    selfLink: Ref.ObjectRef<DriveLinks.Links?>,
    mProfile: MemberProfile,
) {
    // A null URL means paging is over, so the call does nothing.
    val url = driveLinkUrl.element ?: return
    // A failed page load clears the URL, ending the loop without writing the collected drives onto
    // the profile.
    val driveLinks = getDriveLink(url) ?: run { driveLinkUrl.element = null; return }
    if (driveLinks.results.isNotEmpty()) {
        driveLinks.results.forEach { driveList.add(it) }
    }
    // Only the first page's links are kept, as later pages never overwrite a set value.
    if (selfLink.element == null) selfLink.element = driveLinks.links
    if (driveLinks.next != null) {
        driveLinkUrl.element = driveLinks.next
    } else {
        // Last page reached: store the collected drives on the profile and stop paging
        mProfile.driveLinks.results = driveList
        mProfile.driveLinks.count = driveList.size
        selfLink.element?.let { mProfile.driveLinks.links = it }
        driveLinkUrl.element = null
    }
}
