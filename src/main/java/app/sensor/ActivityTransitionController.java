/*
 * Contract for a component that can be started and stopped, with no arguments.
 */
package app.sensor;

public interface ActivityTransitionController {
    void start();

    void stop();
}
