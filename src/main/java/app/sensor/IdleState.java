/*
 * Stateless SdkResult subtype reached through its single shared INSTANCE.
 */
package app.sensor;

public final class IdleState extends SdkResult {
   public static final IdleState INSTANCE = new IdleState();
}
