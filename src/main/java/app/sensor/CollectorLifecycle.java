/*
 * Two-call contract for a collector, start() and stop(), each defined by implementations.
 */
package app.sensor;

public interface CollectorLifecycle {
    void start();

    void stop();
}
