/*
 * A stateless Criterion whose instances all equal each other. Its hash is Long.hashCode(30000L),
 * which is 30000, and its text reports that constant as the start interval.
 */
package app.sensor;

public final class StartStopTupleConfiguration extends Criterion {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartStopTupleConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(30000L);
    }

    @Override
    public final String toString() {
        return "StartStopTupleConfiguration(startTickWritingInterval=30000)";
    }
}
