/*
 * Start and stop contract for trip handling.
 */
package app.sensor;

public interface TripController {

    void start();

    void stop();
}
