/*
 * Start and stop contract for a daily heartbeat component.
 */
package app.sensor;

public interface DailyHeartbeatLifecycle {
    void start();

    void stop();
}
