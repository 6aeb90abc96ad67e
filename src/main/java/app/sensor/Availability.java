/*
 * Single-method contract for asking whether something is currently available.
 */
package app.sensor;

public interface Availability {

    public boolean isAvailable();

}
