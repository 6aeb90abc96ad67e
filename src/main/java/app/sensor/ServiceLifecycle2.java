package app.sensor;

/**
 * Start and stop hooks for a service.
 */
public interface ServiceLifecycle2 {
    void start();

    void stop();
}
