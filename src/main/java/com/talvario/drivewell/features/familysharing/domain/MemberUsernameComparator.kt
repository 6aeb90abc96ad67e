/*
 * Orders member profiles ascending by the username's natural ordering, with compareValues placing
 * any null username first.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile

private class MemberUsernameComparator : Comparator<MemberProfile> {
    override fun compare(first: MemberProfile, second: MemberProfile): Int =
        compareValues(first.appUsersObj.username, second.appUsersObj.username)
}
