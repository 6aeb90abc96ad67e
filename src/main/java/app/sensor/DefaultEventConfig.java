package app.sensor;

/**
 * Marker result of the UBI warm-up, moving and driving states; callers use INSTANCE.
 */
public final class DefaultEventConfig extends SdkResult {
    public static final DefaultEventConfig INSTANCE = new DefaultEventConfig();

    private DefaultEventConfig() {
    }
}
