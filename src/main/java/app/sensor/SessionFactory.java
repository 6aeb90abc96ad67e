/*
 * Builds a ConvertingSensorSource from a given location source and payload sink. It fetches a
 * RecordedLocationMapper from the holder's converter provider on every create call.
 */
package app.sensor;

public final class SessionFactory implements LocationManagerSpyFactory {
   public final ConverterHolder dependencyProvider;

   public SessionFactory(ConverterHolder dependencyProvider) {
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public final ConvertingSensorSource create(LocationFlowSource flowSource, PayloadSink sink) {
      RecordedLocationMapper mapper = (RecordedLocationMapper)this.dependencyProvider.converter.get();
      return new ConvertingSensorSource(flowSource, sink, mapper);
   }
}
