package app.sensor;


/**
 * Holds the no-argument configuration bindings of the sensor engine graph (AppComponent), one
 * shared factory per binding, like the other module holders.
 */
public final class ConfigModule {
    /** Build information of the device (AndroidBuildInfo). */
    public static final NoArgComponentFactory sdkConfigFactory = new NoArgComponentFactory(16);
    /** Playback stand-in used when no sensor playback is configured. */
    public static final NoArgComponentFactory settingsFactory = new NoArgComponentFactory(26);
    /** Plain Gson instance. */
    public static final SwitchingProvider labelFactory = new SwitchingProvider(15);

    private ConfigModule() {
    }
}
