package app.sensor;

/**
 * Supertype of SensorWrapperFactory: builds the spy-mode screen state source, which passes the
 * delegate through unrecorded. It is the screen state spy factory SensorSpyWrapper takes, so
 * createSpy is wrap.
 */
public interface ActivityWrapperFactory extends ScreenStateSpyFactory {
    DelegatingActivitySource wrap(ActivityUpdateSource activityUpdateSource);

    @Override
    default ActivityUpdateSource createSpy(ActivityUpdateSource delegate) {
        return wrap(delegate);
    }
}
