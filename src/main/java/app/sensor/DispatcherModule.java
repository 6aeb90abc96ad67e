package app.sensor;


/**
 * Holds the no-argument location and converter bindings of the sensor engine graph (AppComponent),
 * one shared factory per binding, like the other module holders.
 */
public final class DispatcherModule {
    /** Last known location holder. */
    public static final NoArgComponentFactory clockFactory = new NoArgComponentFactory(8);
    /** Gson converter for the upload client's Retrofit. */
    public static final SwitchingProvider ioFactory = new SwitchingProvider(18);
    /** Debug info publisher (AttributeStore, NoArgComponentFactory's default binding). */
    public static final NoArgComponentFactory appScopeFactory = new NoArgComponentFactory(29);

    private DispatcherModule() {
    }
}
