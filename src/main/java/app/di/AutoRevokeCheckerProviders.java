package app.di;

import app.sensor.NoArgComponentFactory;

/**
 * Holds the no-argument auto-revoke checker binding of the sensor engine graph (AppComponent),
 * like the other module holders.
 */
public final class AutoRevokeCheckerProviders {
    /** Checker used below API 30, where apps are never auto-revoked (NoAutoRevokeChecker). */
    public static final NoArgComponentFactory BELOW_API_30 = new NoArgComponentFactory(27);

    private AutoRevokeCheckerProviders() {
    }
}
