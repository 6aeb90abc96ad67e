/*
 * Builds a new object from the manager's context on every call. measurementManager must be set
 * first, since a null field throws NullPointerException.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class FactoryCallable implements Callable {
    public MeasurementManager measurementManager;

    @Override
    public final Object call() {
        return new com.google.android.gms.internal.measurement.F2_2(measurementManager.context);
    }
}
