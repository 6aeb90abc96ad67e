package app.sensor;

/**
 * Supertype of SensorWrapperFactory.
 */
public interface ActivityWrapperFactory {
    DelegatingActivitySource wrap(ActivityUpdateSource activityUpdateSource);
}
