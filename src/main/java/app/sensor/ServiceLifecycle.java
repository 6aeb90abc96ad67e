/*
 * Start/stop contract for a service, each call defined by implementations.
 */
package app.sensor;

public interface ServiceLifecycle {
    void start();

    void stop();
}
