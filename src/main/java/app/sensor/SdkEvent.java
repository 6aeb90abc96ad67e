/*
 * Empty abstract base type; RecordingManager.addListener accepts its instances.
 */
package app.sensor;

public abstract class SdkEvent {}
