/*
 * Pages through all drive links of one member, then completes memberProfile with the updated
 * profile. Each page runs in its own async coroutine, and that coroutine is awaited before
 * driveLinkUrl is checked again. Pages are therefore fetched in order, with no concurrent writes
 * to driveList.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal suspend fun FetchFamilySharingUserUseCase.fetchMemberDriveLinks(
    scope: CoroutineScope,
    profile: MemberProfile,
    memberProfile: CompletableDeferred<MemberProfile>,
    driveList: ArrayList<DriveLinks.DriveLink>,
    selfLink: Ref.ObjectRef<DriveLinks.Links?>,
) {
    val startTime = System.currentTimeMillis()
    val driveLinkUrl: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>().also {
        it.element = getDriveLinkUrls(profile)
    }
    // A do-while ensures the first URL is tried; a null start URL makes the first page call return
    // at once.
    do {
        scope.async {
            fetchDriveLinkPage(driveLinkUrl, driveList, selfLink, profile)
        }.await()
    } while (driveLinkUrl.element != null)
    // complete has no effect if this deferred was already completed.
    memberProfile.complete(profile)
    println("executionTime getFamilySharingMemberGroupDriveLinks: ${System.currentTimeMillis() - startTime}")
}
