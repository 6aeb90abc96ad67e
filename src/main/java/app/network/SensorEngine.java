/*
 * Engine contract with label, tag and size setters, an active check, and int state codes.
 */
package app.network;

public interface SensorEngine {
    public static final Defaults Companion = Defaults.INSTANCE;
    public static final int STATE_ACTIVE = 5;
    public static final int STATE_IDLE = 4;
    public static final int STATE_STOPPED = 7;

    boolean isActive();

    void setLabel(String phoneImpact);

    void setSize(int eventType, int eventValue);

    void setTag(String tagImpact);
}
