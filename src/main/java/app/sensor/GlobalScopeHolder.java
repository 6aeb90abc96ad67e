/*
 * Static slot for the shared AppComponent; null until something assigns it.
 */
package app.sensor;

public abstract class GlobalScopeHolder {
    public static AppComponent sensorEngineComponent;
}
