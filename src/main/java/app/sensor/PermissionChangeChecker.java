/*
 * Reports a PermissionChange through a single synchronous, argument-free check.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.PermissionChange;

/**
 * Supertype of PermissionStateTracker.
 */
public interface PermissionChangeChecker {
    PermissionChange checkPermissionChange();
}
