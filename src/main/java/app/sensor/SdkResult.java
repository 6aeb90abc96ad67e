/*
 * Empty abstract base type; TripConfigurationProvider builds sets of its instances.
 */
package app.sensor;

public abstract class SdkResult {}
