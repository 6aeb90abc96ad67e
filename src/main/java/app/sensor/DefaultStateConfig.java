package app.sensor;

/**
 * Marker result of the UBI warm-up, moving and driving states; callers use INSTANCE.
 */
public final class DefaultStateConfig extends SdkResult {
    public static final DefaultStateConfig INSTANCE = new DefaultStateConfig();

    private DefaultStateConfig() {
    }
}
