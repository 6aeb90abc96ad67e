package app.sensor;

/**
 * Where the recording foreground service stands, as ServiceStartController drives it.
 */
public enum ServiceState {
    Stopped,
    Starting,
    Started,
    Stopping
}
