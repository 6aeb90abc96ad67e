package app.network;

public final class IdleEvent extends SensorEvent2 {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
