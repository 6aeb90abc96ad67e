package app.sensor;

/**
 * Start and stop hooks for a recorder.
 */
public interface RecorderLifecycle2 {
    void start();

    void stop();
}
