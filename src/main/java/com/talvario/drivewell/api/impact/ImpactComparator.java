/*
 * Orders impacts with the most severe first. Higher intensity comes before lower, and ties go to
 * the later parsed timestamp. Timestamps that fail to parse sort after any that parse, and compare
 * equal to each other.
 */
package com.talvario.drivewell.api.impact;

import java.util.Comparator;

import org.joda.time.base.AbstractInstant;

class ImpactComparator implements Comparator<Impact> {

    public ImpactComparator() {
    }

    @Override
    public int compare(Impact impact, Impact impact2) {

        if (impact.getIntensity() > impact2.getIntensity()) {
            return -1;
        }

        if (impact.getIntensity() < impact2.getIntensity()) {
            return 1;
        }

        AbstractInstant lhsTimestamp = impact.getTimeStampAsDateTime();
        AbstractInstant rhsTimestamp = impact2.getTimeStampAsDateTime();

        if (lhsTimestamp == null && rhsTimestamp == null) {
            return 0;
        }

        // Example: both impacts have intensity 3, lhs parses and rhs is null, so lhs sorts first
        // (-1).
        if (lhsTimestamp != null && (rhsTimestamp == null || lhsTimestamp.isAfter(rhsTimestamp))) {
            return -1;
        }

        if (lhsTimestamp == null || rhsTimestamp.isAfter(lhsTimestamp)) {
            return 1;
        }

        return 0;
    }
}
