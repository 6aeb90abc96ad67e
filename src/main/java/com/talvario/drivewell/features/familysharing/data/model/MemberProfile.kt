/*
 * Holds one family member's account, profile fields, group membership, score, drive links and
 * drives, score history, streaks and last location in one mutable object.
 */
package com.talvario.drivewell.features.familysharing.data.model

data class MemberProfile(
    var appUsersObj: AppUsersObj,
    var profileFields: ProfileFields,
    var userGroups: UserGroups.UserGroup,
    var score: Score,
    var driveLinks: DriveLinks,
    var driveObj: List<DriveObj>,
    var scoreHistory: ScoreHistoryResponse,
    var streaks : FSStreaks,
    var lastLocation: LastLocation
) {
    /**
     * The no-argument constructor gives every field an empty default, including a UserGroup built
     * from false flags, blank strings and links, zero counts, MembershipStatus.DEFAULT and 0L. A
     * profile can therefore exist before its data is filled in.
     */
    constructor() : this(
        AppUsersObj(),
        ProfileFields(),
        UserGroups.UserGroup(
            false,
            false,
            "",
            0,
            0,
            "",
            "",
            UserGroups.UserGroup.Links("", "", "", ""),
            MembershipStatus.DEFAULT,
            0L,
        ),
        Score(),
        DriveLinks(),
        listOf(),
        ScoreHistoryResponse(),
        FSStreaks(),
        LastLocation(),
    )
}
