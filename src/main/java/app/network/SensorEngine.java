package app.network;

/**
 * Integer state codes; only 4, 5 and 7 are defined here.
 */
public interface SensorEngine {
    public static final Defaults Companion = Defaults.INSTANCE;
    public static final int STATE_ACTIVE = 5;
    public static final int STATE_IDLE = 4;
    public static final int STATE_STOPPED = 7;

    boolean isActive();

    void setLabel(String str);

    void setSize(int i, int i2);

    void setTag(String str);
}
