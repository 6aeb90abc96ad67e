package app.sensor;

/**
 * Holds the engine configuration factory's notification defaults (the same no-capture function
 * SensorEngineImpl.createInternalEngineConfiguration builds), created once with the holder.
 */
public final class DefaultConfigHolder {
    public final ViewLongFunction defaultConfig;

    public DefaultConfigHolder() {
        super();
        this.defaultConfig = new ViewLongFunction();
    }
}
