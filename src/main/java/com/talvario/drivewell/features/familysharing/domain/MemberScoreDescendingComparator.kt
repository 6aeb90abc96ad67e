/*
 * Orders member profiles by overall score, highest first.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile

private class MemberScoreDescendingComparator : Comparator<MemberProfile> {
    /**
     * The arguments are swapped, so overall 90 against 70 yields a negative result and 90 sorts
     * first.
     */
    override fun compare(first: MemberProfile, second: MemberProfile): Int =
        compareValues(second.score.overall, first.score.overall)
}
