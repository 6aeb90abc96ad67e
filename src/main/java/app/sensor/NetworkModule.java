package app.sensor;


/**
 * Holds the no-argument packer binding of the sensor engine graph (AppComponent) that the chunk
 * encoder takes first, like the other module holders.
 */
public final class NetworkModule {
    /** Packer factory for event data: kind 0 writes JSON values. */
    public static final javax.inject.Provider clientFactory = () -> new PackerFactory(0);

    private NetworkModule() {
    }
}
