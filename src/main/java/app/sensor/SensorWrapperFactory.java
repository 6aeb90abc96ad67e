package app.sensor;

import app.deps.ActivityDependencies;

/**
 * Wraps activity update sources in a delegating source.
 */
public final class SensorWrapperFactory implements ActivityWrapperFactory {
    public final ActivityDependencies dependencies;

    public SensorWrapperFactory(ActivityDependencies activityDependencies) {
        this.dependencies = activityDependencies;
    }

    @Override // app.sensor.ActivityWrapperFactory
    public final DelegatingActivitySource wrap(ActivityUpdateSource activityUpdateSource) {
        // Kept only as a null check on the dependencies; any null here throws.
        this.dependencies.getClass();
        return new DelegatingActivitySource(activityUpdateSource);
    }
}
