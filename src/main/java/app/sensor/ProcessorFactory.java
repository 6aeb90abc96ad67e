/*
 * Builds one GeofenceRecorder per session from the given monitor and sink. On each call it pulls a
 * GeofencingEventMapper from the injected holder's converter provider.
 */
package app.sensor;

public final class ProcessorFactory implements GeofenceClientSpyFactory {
  public final ConverterHolder dependencies;

  public ProcessorFactory(ConverterHolder dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public final GeofenceRecorder createSession(GeofenceMonitor monitor, PayloadSink sink) {
    final GeofencingEventMapper mapper = (GeofencingEventMapper) dependencies.converter.get();
    GeofenceRecorder geofenceRecorder = new GeofenceRecorder(monitor, sink, mapper);
    return geofenceRecorder;
  }
}
