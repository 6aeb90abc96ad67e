/*
 * Lists dashboard card identifiers. The trailing comments give each constant's ordinal, so
 * inserting or reordering constants shifts every later ordinal and leaves those comments wrong.
 */
package com.talvario.drivewell.types;

public enum DashboardCardID {
    customCard, // 0
    latestTrip, // 1
    group, // 2
    trends, // 3
    streaks, // 4
    leaderboard, // 5
    mileageCredit, // 6
    mileageCreditHistory, // 7
    distraction, // 8
    rewardStatus, // 9
    embeddedLearning, // 10
    personalInsights, // 11
    achievements, // 12
    discount, // 13
    emissionsSummary, // 14
    fuelSummary, // 15
}
