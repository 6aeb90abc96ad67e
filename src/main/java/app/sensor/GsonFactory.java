/*
 * Keeps the supplied time provider and, during construction, builds a Gson instance with complex
 * map key serialization switched on.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class GsonFactory {
    public final TimedState filterEngineTimeProvider;

    public GsonFactory(TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
        // Maps whose keys are objects are then written as arrays of key and value pairs rather
        // than with string keys.
        gson.enableComplexMapKeySerialization();
        // The result of a() is not kept.
        gson.create();
    }
}
