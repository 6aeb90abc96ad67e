/*
 * Fetches one member's location and writes it into that profile, skipping the write when the fetch
 * yields null.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile

suspend fun FetchFamilySharingUserUseCase.updateLocation(
    url: String,
    memberProfileList: List<MemberProfile>,
    index: Int
) = getUsersLocation(url)?.let {
    memberProfileList[index]?.lastLocation = it
}
