/*
 * Hands out the current SensorSession through a single getter.
 */
package app.sensor;


public interface SensorSessionProvider {
    SensorSession getSession();
}
