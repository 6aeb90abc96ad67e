/*
 * Config type with no fields, so every DataStoreConfig equals every other and all share one hash
 * code. toString reports a fixed chunk size of 800 and timeout of 1000 ms.
 */
package app.sensor;

public final class DataStoreConfig {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataStoreConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(1000L) + (Integer.hashCode(800) * 31);
    }

    @Override
    public final String toString() {
        return "DataStoreConfig(chunkMaxSize=800, chunkTimeoutMillis=1000)";
    }
}
