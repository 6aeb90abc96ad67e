package app.network;

/**
 * An event handed to the engine's event handlers (EventHandler): the sinks route, buffer or drop
 * each one.
 */
public interface SensorEngineEvent {
}
