/*
 * Single yes-or-no check that implementations answer to report availability.
 */
package app.sensor;

public interface AvailabilityCheck {
    boolean isAvailable();
}
