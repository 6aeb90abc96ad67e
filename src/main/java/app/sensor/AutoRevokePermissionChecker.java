/*
 * Contract exposing a single integer count through getCount.
 */
package app.sensor;

public interface AutoRevokePermissionChecker {
    int getCount();
}
