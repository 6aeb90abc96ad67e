/*
 * Contract to start, stop and enable or disable a component.
 */
package app.sensor;

public interface ServiceControl {
    void setEnabled(boolean immediate);

    void start();

    void stop();
}
