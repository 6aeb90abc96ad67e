/*
 * Stateless SdkResult shared through its single INSTANCE instead of new objects.
 */
package app.sensor;

public final class EmptySdkResult extends SdkResult {
    public static final EmptySdkResult INSTANCE = new EmptySdkResult();
}
