package app.sensor;

/**
 * Callback with no behaviour; it accepts every call and does nothing.
 */
public final class EmptyCallbackAdapter implements callbacks.Callback {}
