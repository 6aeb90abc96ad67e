/*
 * Result type with no fields; INSTANCE is its one shared value.
 */
package app.sensor;

public final class NullCollectorState extends SdkResult {
    public static final NullCollectorState INSTANCE = new NullCollectorState();
}
