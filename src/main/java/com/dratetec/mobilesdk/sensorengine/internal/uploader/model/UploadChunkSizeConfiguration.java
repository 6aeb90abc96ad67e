/*
 * Holds four integer batch sizes, one each for the Imu, Other, TripContext and Events groups, as
 * an immutable value whose equality, hashing and printing are based on all four. The constructor
 * stores the values as given, with no range check, so zero or negative sizes pass through.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


public final class UploadChunkSizeConfiguration {
    private final int bUploadBatchSizeImu;
    private final int bUploadBatchSizeOther;
    private final int bUploadBatchSizeTripContext;
    private final int bUploadBatchSizeEvents;

    public UploadChunkSizeConfiguration(int bUploadBatchSizeImu, int bUploadBatchSizeOther,
            int bUploadBatchSizeTripContext, int bUploadBatchSizeEvents) {
        this.bUploadBatchSizeImu = bUploadBatchSizeImu;
        this.bUploadBatchSizeOther = bUploadBatchSizeOther;
        this.bUploadBatchSizeTripContext = bUploadBatchSizeTripContext;
        this.bUploadBatchSizeEvents = bUploadBatchSizeEvents;
    }

    public final int getBUploadBatchSizeImu() {
        return this.bUploadBatchSizeImu;
    }

    public final int getBUploadBatchSizeOther() {
        return this.bUploadBatchSizeOther;
    }

    public final int getBUploadBatchSizeTripContext() {
        return this.bUploadBatchSizeTripContext;
    }

    public final int getBUploadBatchSizeEvents() {
        return this.bUploadBatchSizeEvents;
    }

    /**
     * Compares the four sizes in declaration order and stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadChunkSizeConfiguration)) {
            return false;
        }
        UploadChunkSizeConfiguration uploadChunkSizeConfiguration = (UploadChunkSizeConfiguration) obj;
        if (this.bUploadBatchSizeImu != uploadChunkSizeConfiguration.bUploadBatchSizeImu) {
            return false;
        }
        if (this.bUploadBatchSizeOther != uploadChunkSizeConfiguration.bUploadBatchSizeOther) {
            return false;
        }
        if (this.bUploadBatchSizeTripContext != uploadChunkSizeConfiguration.bUploadBatchSizeTripContext) {
            return false;
        }
        return this.bUploadBatchSizeEvents == uploadChunkSizeConfiguration.bUploadBatchSizeEvents;
    }

    /**
     * Each int hashes to itself, so the result is ((Imu*31 + Other)*31 + TripContext)*31 + Events;
     * for sizes (1, 2, 3, 4) that gives ((31 + 2)*31 + 3)*31 + 4 = 31810.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.bUploadBatchSizeEvents) + ((((Integer.hashCode(this.bUploadBatchSizeImu) * 31) + java.util.Objects.hashCode(this.bUploadBatchSizeOther)) * 31) + java.util.Objects.hashCode(this.bUploadBatchSizeTripContext)) * 31;
    }

    @Override
    public final String toString() {
        // Prints each field name followed by its value, in declaration order.
        return new StringBuilder("UploadChunkSizeConfiguration(bUploadBatchSizeImu=").append(this.bUploadBatchSizeImu).append(", bUploadBatchSizeOther=").append(this.bUploadBatchSizeOther).append(", bUploadBatchSizeTripContext=").append(this.bUploadBatchSizeTripContext).append(", bUploadBatchSizeEvents=").append(this.bUploadBatchSizeEvents).append(')').toString();
    }
}
