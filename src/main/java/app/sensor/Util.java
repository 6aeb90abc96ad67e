package app.sensor;

/**
 * Holds the shared no-argument bindings that the sensor engine's factories fall back on, like the
 * other module holders.
 */
public final class Util {
    /** Process exit details where the platform has none (before API 30): NullCurrentProvider. */
    public static final ComponentFactory2 unavailableExitDetailFactory = new ComponentFactory2(12);

    private Util() {
    }
}
