package app.sensor;

/**
 * Holds the shared no-argument bindings that the sensor engine's factories fall back on, like the
 * other module holders.
 */
public final class Util {
    /** Process exit details where the platform has none (before API 30): NullCurrentProvider. */
    public static final NoArgComponentFactory unavailableExitDetailFactory = new NoArgComponentFactory(12);

    /**
     * Retry ticks for the permission and Wi-Fi checks: the flow waits each delay, then emits it,
     * tries times. The first delay is initialDelayMillis; each next one grows by factor up to
     * maxDelayMillis, and a 0 ms start is followed by maxDelayMillis.
     */
    public static kotlinx.coroutines.flow.Flow backoffPolicy(long maxDelayMillis, long initialDelayMillis, int tries, double factor) {
        java.util.List<Long> delays = new java.util.ArrayList<>(tries);
        double current = initialDelayMillis;
        for (int i = 0; i < tries; i++) {
            delays.add((long) Math.min(current, (double) maxDelayMillis));
            current = current == 0 ? maxDelayMillis : current * factor;
        }
        return kotlinx.coroutines.flow.FlowKt.onEach(kotlinx.coroutines.flow.FlowKt.asFlow(delays),
                (delayMillis, continuation) -> kotlinx.coroutines.DelayKt.delay(delayMillis, continuation));
    }

    private Util() {
    }
}
