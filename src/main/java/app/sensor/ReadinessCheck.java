/*
 * Contract for a single boolean readiness query, isReady().
 */
package app.sensor;

public interface ReadinessCheck {
    boolean isReady();
}
