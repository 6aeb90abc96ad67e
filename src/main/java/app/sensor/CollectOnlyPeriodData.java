/*
 * Immutable value that holds a start and end time, their encoded forms and an id, with equality,
 * hashing and text all built from the five fields.
 */
package app.sensor;

public final class CollectOnlyPeriodData {
    public final long encodedEndTime;
    public final long encodedStartTime;
    public final int id;
    public final long startTime;
    public final long endTime;

    /**
     * Parameters arrive in the order start, encoded start, end, encoded end, id, which differs
     * from the field declaration order. Swapping two of the long arguments still compiles without
     * error.
     */
    public CollectOnlyPeriodData(long startTime, long encodedStartTime, long endTime, long encodedEndTime, int id) {
        this.startTime = startTime;
        this.encodedStartTime = encodedStartTime;
        this.endTime = endTime;
        this.encodedEndTime = encodedEndTime;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectOnlyPeriodData)) {
            return false;
        }
        CollectOnlyPeriodData collectOnlyPeriodData = (CollectOnlyPeriodData) obj;
        // Two periods are equal only when all five fields match, and an object of any other class
        // is never equal.
        return this.startTime == collectOnlyPeriodData.startTime
                && this.encodedStartTime == collectOnlyPeriodData.encodedStartTime
                && this.endTime == collectOnlyPeriodData.endTime
                && this.encodedEndTime == collectOnlyPeriodData.encodedEndTime
                && this.id == collectOnlyPeriodData.id;
    }

    public final int hashCode() {
        // Seeds the hash from startTime; for example, startTime 5 gives Long.hashCode 5 and a seed
        // of 155. encodedStartTime, endTime and encodedEndTime are then folded in through
        // DataClassHelpers.hash, and the hash of id is added last.
        int hashCode = 31 * Long.hashCode(this.startTime);
        return Integer.hashCode(this.id)
                + DataClassHelpers.hash(this.encodedEndTime, DataClassHelpers.hash(this.endTime, DataClassHelpers.hash(this.encodedStartTime, hashCode)));
    }

    public final String toString() {
        // Produces text such as CollectOnlyPeriodData(startTime=1, encodedStartTime=2, endTime=3,
        // encodedEndTime=4, id=5).
        StringBuilder builder = new StringBuilder(
                "CollectOnlyPeriodData(startTime="
        );
        builder.append(this.startTime);
        builder.append(", encodedStartTime=");
        builder.append(this.encodedStartTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", encodedEndTime=");
        builder.append(this.encodedEndTime);
        builder.append(", id=");
        return builder.append(this.id).append(')').toString();
    }
}
