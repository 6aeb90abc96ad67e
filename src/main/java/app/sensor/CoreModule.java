package app.sensor;


/**
 * Holds the no-argument core bindings of the sensor engine graph (AppComponent), one shared
 * factory per binding, like the other module holders.
 */
public final class CoreModule {
    /** Coroutine scope on the default dispatcher. */
    public static final SwitchingProvider jsonFactory = new SwitchingProvider(0);
    /** Activity state source (ModelDownloadController). */
    public static final SwitchingProvider mapperFactory = new SwitchingProvider(19);
    /** Default packer factory of the chunk encoder: the shared binary packer factory. */
    public static final SwitchingProvider parserFactory = new SwitchingProvider(2);

    private CoreModule() {
    }
}
