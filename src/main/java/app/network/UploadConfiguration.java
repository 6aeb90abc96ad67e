/*
 * Immutable holder of one int merge-size hint, with value equality.
 */
package app.network;


public final class UploadConfiguration {
    public final int maxBytesHintForMerging;

    public UploadConfiguration(int i) {
        this.maxBytesHintForMerging = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Combines the type check and the field comparison in one expression, so null yields
        // false.
        return (other instanceof UploadConfiguration) && this.maxBytesHintForMerging == ((UploadConfiguration) other).maxBytesHintForMerging;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a hint of 4096 hashes to 4096.
        return Integer.hashCode(this.maxBytesHintForMerging);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SensorEngineUploadConfiguration(maxBytesHintForMerging=").append(this.maxBytesHintForMerging).append(')').toString();
    }
}
