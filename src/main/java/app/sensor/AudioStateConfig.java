/*
 * Fixed criterion with no fields: every instance equals every other, hashes to Long.hashCode(10L),
 * which is 10, and prints a constant poll interval of 10 seconds.
 */
package app.sensor;

public final class AudioStateConfig extends Criterion {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioStateConfig)) {
            return false;
        }
        ((AudioStateConfig) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(10L);
    }

    public final String toString() {
        return "AudioStateConfiguration(pollIntervalSeconds=10)";
    }
}
