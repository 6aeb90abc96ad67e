package app.sensor;

/**
 * Spy mode: wraps the screen state source.
 */
public interface ScreenStateSpyFactory {
    ActivityUpdateSource createSpy(ActivityUpdateSource delegate);
}
