/*
 * Stateless SdkResult variant, used through the single shared INSTANCE.
 */
package app.sensor;

public final class DefaultPolicy extends SdkResult {

    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
