/*
 * Wraps each activity update source in a new DelegatingActivitySource.
 */
package app.sensor;

public final class SensorWrapperFactory implements ActivityWrapperFactory {
    public final ConverterHolder dependencies;

    public SensorWrapperFactory(ConverterHolder activityDependencies) {
        this.dependencies = activityDependencies;
    }

    @Override // app.sensor.ActivityWrapperFactory
    public final DelegatingActivitySource wrap(ActivityUpdateSource activityUpdateSource) {
        // This throws NullPointerException when dependencies is null, so wrap fails before
        // creating a wrapper.
        this.dependencies.getClass();
        return new DelegatingActivitySource(activityUpdateSource);
    }
}
