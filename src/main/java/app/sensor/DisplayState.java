/*
 * Reports whether the display is enabled as a nullable Boolean.
 */
package app.sensor;

public interface DisplayState {
    Boolean isEnabled();
}
