package app.sensor;

/**
 * Singleton holding the default configuration.
 */
public final class DefaultPolicy extends BaseConfig {

    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
