package app.sensor;

/**
 * Whether the last attempt to start the recording foreground service failed.
 */
public enum StartFailure {
    None,
    Failed
}
