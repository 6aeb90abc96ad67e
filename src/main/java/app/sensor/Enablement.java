/*
 * Single query telling whether the implementer is currently enabled.
 */
package app.sensor;

public interface Enablement {
    boolean isEnabled();
}
