/*
 * Fixed SourcePair whose primary is DrivingState.oneCmtDriving and whose secondary is
 * DrivingState.oneCmtNotDriving, shared through INSTANCE, which is created when the class
 * initializes.
 */
package app.sensor;

public final class DrivingStateProvider implements SourcePair {
    public static final DrivingStateProvider INSTANCE;

    static {
        DrivingStateProvider drivingStateProvider = new DrivingStateProvider();
        INSTANCE = drivingStateProvider;
    }

    @Override // app.sensor.SourcePair
    public final NamedEntity getPrimary() {
        return DrivingState.oneCmtDriving;
    }

    @Override // app.sensor.SourcePair
    public final NamedEntity getSecondary() {
        return DrivingState.oneCmtNotDriving;
    }
}
