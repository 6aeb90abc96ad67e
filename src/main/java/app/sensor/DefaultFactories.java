package app.sensor;

/**
 * Holds the no-argument configuration and Gson bindings of the sensor engine graph (AppComponent),
 * one shared factory per binding, like the other module holders.
 */
public final class DefaultFactories {
    /** Current configuration holder (ConfigHolder). */
    public static final SwitchingProvider buildConfigFactory = new SwitchingProvider(5);
    /** Gson that serializes nulls. */
    public static final SwitchingProvider pathFactory = new SwitchingProvider(23);

    private DefaultFactories() {
    }
}
