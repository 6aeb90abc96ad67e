/*
 * Dagger factory that builds one of two objects from nine providers, chosen by a mode fixed at
 * construction. The nine-provider constructor sets mode 1, and get then builds a SensorSpyWrapper
 * from the location, sensor, settings, geofence, call-state, display, activity and long-value
 * sources. The seven-provider constructor sets mode 0 and fills the last two slots itself, so get
 * builds a PlaybackRecordDispatcher. Each get call asks every provider again, so whether instances
 * are shared depends on the providers passed in.
 */
package app.sensor;

public final class EngineProvider implements dagger.internal.Factory {
   public final javax.inject.Provider firstProvider;
   public final javax.inject.Provider secondProvider;
   public final javax.inject.Provider thirdProvider;
   public final javax.inject.Provider fourthProvider;
   public final javax.inject.Provider fifthProvider;
   public final javax.inject.Provider sixthProvider;
   public final javax.inject.Provider seventhProvider;
   public final javax.inject.Provider eighthProvider;
   public final javax.inject.Provider ninthProvider;
   /**
    * Holds 0 or 1, as set by the two constructors. get treats 0 as the playback branch and any
    * other value as the default branch.
    */
   public final int mode;

   public EngineProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider) {
      // Mode 1 sends get to the default branch, which casts the values of all nine supplied
      // providers to the types that branch expects.
      this.mode = 1;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
      this.seventhProvider = seventhProvider;
      this.eighthProvider = eighthProvider;
      this.ninthProvider = ninthProvider;
   }

   public EngineProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider) {
      this.mode = 0;
      // The eighth and ninth providers are created here instead of being passed in, so callers of
      // this constructor supply only seven.
      javax.inject.Provider listenerProvider = new SwitchingProvider(12);
      javax.inject.Provider streamProvider = new NoArgComponentFactory(18);
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
      this.seventhProvider = seventhProvider;
      this.eighthProvider = listenerProvider;
      this.ninthProvider = streamProvider;
   }

   @Override
   public final Object get() {
      // Each provider's value is cast to the type its slot expects in the chosen branch. A
      // provider wired for the other mode makes the cast throw ClassCastException before anything
      // is built.
      switch (this.mode) {
         case 0: {
            // Values are fetched in slot order, first to ninth, and passed to the constructor in
            // that same order.
            SharedFlowSource sharedFlowSource = (SharedFlowSource)this.firstProvider.get();
            ConverterFlowSource converterFlowSource = (ConverterFlowSource)this.secondProvider.get();
            ChannelDataSource channelDataSource = (ChannelDataSource)this.thirdProvider.get();
            ConvertingEventBuffer convertingEventBuffer = (ConvertingEventBuffer)this.fourthProvider.get();
            GeofenceEventChannel geofenceEventChannel = (GeofenceEventChannel)this.fifthProvider.get();
            DataFlowSource dataFlowSource = (DataFlowSource)this.sixthProvider.get();
            ConvertingSharedFlow convertingSharedFlow = (ConvertingSharedFlow)this.seventhProvider.get();
            // In this branch the eighth slot is the provider created by the seven-argument
            // constructor.
            SampleFlowSource geofenceEventListener = (SampleFlowSource)this.eighthProvider.get();
            StreamFlowProvider streamFlowProvider = (StreamFlowProvider)this.ninthProvider.get();
            return new PlaybackRecordDispatcher(
               sharedFlowSource, converterFlowSource, channelDataSource, convertingEventBuffer, geofenceEventChannel, dataFlowSource, convertingSharedFlow, geofenceEventListener, streamFlowProvider
            );
         }

         default: {
            LocationFlowSource recordingFlowSource = (LocationFlowSource)this.firstProvider.get();
            SensorEventFlowSource sensorFlowProvider = (SensorEventFlowSource)this.secondProvider.get();
            SensorSettingsSource sensorSettingsSource = (SensorSettingsSource)this.thirdProvider.get();
            SensorFlowSource sensorFlowSource = (SensorFlowSource)this.fourthProvider.get();
            GeofenceMonitor geofenceMonitor = (GeofenceMonitor)this.fifthProvider.get();
            CallStateFlowSource flowSource = (CallStateFlowSource)this.sixthProvider.get();
            DisplayWrapper displayWrapper = (DisplayWrapper)this.seventhProvider.get();
            ActivityUpdateSource activityUpdateSource = (ActivityUpdateSource)this.eighthProvider.get();
            LongFlowSource longFlowSource = (LongFlowSource)this.ninthProvider.get();
            return new SensorSpyWrapper(
               recordingFlowSource, sensorFlowProvider, sensorSettingsSource, sensorFlowSource, geofenceMonitor, flowSource, displayWrapper, activityUpdateSource, longFlowSource
            );
         }
      }
   }
}
