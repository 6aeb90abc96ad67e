/*
 * Lifecycle calls to start, pause, resume, stop and destroy a component.
 */
package app.sensor;

public interface SensorLifecycle {
    void destroy();

    void pause();

    void resume();

    void start();

    void stop();
}
