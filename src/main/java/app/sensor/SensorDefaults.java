/*
 * Holds one Gson instance, created on first access under Kotlin's default synchronized lazy.
 */
package app.sensor;

import kotlin.Lazy;



public final class SensorDefaults {
    public static final Lazy defaultFlow = kotlin.LazyKt.lazy(com.google.gson.Gson::new);
}
