package app.sensor;

/**
 * Holds the no-argument recorder and Gson bindings of the sensor engine graph (AppComponent), one
 * shared factory per binding, like the other module holders.
 */
public final class Bindings {
    /** Recorder stand-in used when no sensor recording is configured. */
    public static final SwitchingProvider filterFactory = new SwitchingProvider(3);
    /** Gson that serializes nulls. */
    public static final SwitchingProvider ruleFactory = new SwitchingProvider(7);
    /** Driving state holder (DrivingStateHolder): the engine's result listener and manual state source. */
    public static final SwitchingProvider drivingStateFactory = new SwitchingProvider(1);

    private Bindings() {
    }
}
