package app.network;

/**
 * The mode the sensor engine runs in; the configuration carries one. OneCmtMode is the only mode
 * the engine handles.
 */
public abstract class SensorEngineMode {
}
