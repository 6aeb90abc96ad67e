/*
 * Identifiers for option cards; name() and valueOf use these exact lower camel case spellings,
 * such as "drivingtips".
 */
package com.talvario.drivewell.types;

public enum MoreOptionCardID {
    crashDetected,
    distraction,
    drivingtips,
    group,
    tagStatement,
    help,
    invite,
    leaderboard,
    policy,
    moreProfile,
    rewardStatus,
    safetyReminder,
    settings,
    streaks,
    trends,
    tag,
    vehicleClass
}
