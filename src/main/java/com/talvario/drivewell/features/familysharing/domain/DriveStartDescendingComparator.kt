/*
 * Orders drives newest first by start timestamp, so a drive starting at 200 sorts before one at
 * 100.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveObj

class DriveStartDescendingComparator : Comparator<DriveObj> {
    override fun compare(a: DriveObj, b: DriveObj): Int = compareValues(b.start.ts, a.start.ts)
}
