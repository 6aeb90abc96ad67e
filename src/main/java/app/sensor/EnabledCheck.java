/*
 * Single query reporting whether the implementer is currently enabled.
 */
package app.sensor;

public interface EnabledCheck {
    boolean isEnabled();
}
