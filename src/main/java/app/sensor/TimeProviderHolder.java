/*
 * Holds the filter engine time provider, rejecting a null one at construction through the Kotlin
 * parameter check.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;

public final class TimeProviderHolder {
    public final TimedState timeProvider;

    public TimeProviderHolder(TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.timeProvider = filterEngineTimeProvider;
        new GsonBuilder().create();
    }
}
