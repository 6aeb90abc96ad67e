/*
 * Start and stop contract for retrying a service start.
 */
package app.sensor;

public interface ServiceStartRetry {
    void start();

    void stop();
}
