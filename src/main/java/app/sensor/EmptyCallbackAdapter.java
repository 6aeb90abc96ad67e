package app.sensor;

/**
 * Holds no state and does nothing (the component hands out EmptyHolder for this role).
 */
public final class EmptyCallbackAdapter {}
