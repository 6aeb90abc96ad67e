package app.network;

public final class StopEvent extends SensorEvent2 {
    public static final StopEvent INSTANCE = new StopEvent();
}
