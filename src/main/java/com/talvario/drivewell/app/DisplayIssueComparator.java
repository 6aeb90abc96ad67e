/*
 * Comparator over TripDetailActivity.DisplayIssue values that delegates to one of two timestamp
 * comparisons, selected once by the mode given at construction.
 */
package com.talvario.drivewell.app;

import java.util.Comparator;

public final class DisplayIssueComparator implements Comparator {
    public final int mode;

    public DisplayIssueComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int mode = this.mode;
        TripDetailActivity.DisplayIssue displayIssue = (TripDetailActivity.DisplayIssue) first;
        TripDetailActivity.DisplayIssue displayIssue2 = (TripDetailActivity.DisplayIssue) second;
        // Mode 0 uses compareIssuesByTimestamp and every other mode the V1 variant; both arguments
        // must be DisplayIssue instances or the casts above throw.
        switch (mode) {
            case 0:
                return TripDetailActivity.compareIssuesByTimestamp(displayIssue, displayIssue2);
            default:
                return TripDetailActivity.compareIssuesByTimestampV1(displayIssue, displayIssue2);
        }
    }
}
