package app.sensor;

/**
 * Single shared instance; callers use INSTANCE instead of creating new ones.
 */
public final class IdleState extends BaseConfig {
   public static final IdleState INSTANCE = new IdleState();
}
