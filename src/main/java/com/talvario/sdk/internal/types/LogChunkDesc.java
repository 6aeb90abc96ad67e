/*
 * Describes a log chunk by start offset and length, plus a mutable currentOffset that tracks
 * progress within it. Equality and hashing use only startOffset and length, so descriptors at
 * different read positions compare equal and hash alike.
 */
package com.talvario.sdk.internal.types;

public class LogChunkDesc {
    public final long startOffset;
    public final int length;
    /**
     * Starts equal to startOffset and is the only mutable field.
     */
    public long currentOffset;

    public LogChunkDesc(long startOffset, int length) {
        this.startOffset = startOffset;
        this.length = length;
        currentOffset = startOffset;
    }

    @Override
    public LogChunkDesc clone() {
        // Copies currentOffset too, so the clone keeps the original's progress; later changes to
        // either do not affect the other.
        return new LogChunkDesc(startOffset, length, currentOffset);
    }

    public LogChunkDesc(long startOffset, int length, long currentOffset) {
        this.startOffset = startOffset;
        this.length = length;
        this.currentOffset = currentOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        LogChunkDesc other = (LogChunkDesc) o;
        if (length != other.length) {
            return false;
        }
        if (startOffset != other.startOffset) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // XOR folds the 64-bit offset into 32 bits. For example, startOffset 5 and length 10 give
        // 31*5+10 = 165, and the method returns 5115.
        int result = prime * ((int) (startOffset ^ (startOffset >>> 32))) + length;
        // currentOffset is left out, as it is in equals()
        return prime * result;
    }

    @Override
    public String toString() {
        return "LogChunkDesc [offset=" + startOffset + "/" + currentOffset + ", length=" + length + "]";
    }
}
