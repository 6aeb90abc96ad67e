/*
 * Dagger factory holding twenty-eight providers and a mode number that get uses to choose what to
 * build. Mode 0 pulls a value from every provider, casts each one to the type its slot expects,
 * and passes all twenty-eight in order to a new SensorEngineManager. Any other mode hands the
 * providers themselves, unresolved, to a new CollectorHub. Each get call builds a fresh object,
 * and in mode 0 it asks every provider again.
 */
package app.sensor;

import app.network.DataExporter;
import app.network.EngineApi;
import app.network.EventFlowSource;
import app.network.Flushable;
import app.network.Recorder;
import app.network.RecordingToggle;
import app.network.ResultListener;
import app.network.SessionController;
import app.network.StateProvider;
import app.network.StatusSource;
import app.network.Uploader;
import app.network.UriExporter;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each field holds the provider for one constructor slot, in the same order as the constructor
 * parameters and the casts in get.
 */
public final class PipelineProvider implements dagger.internal.Factory {
   public final javax.inject.Provider firstProvider;
   public final javax.inject.Provider secondProvider;
   public final javax.inject.Provider thirdProvider;
   public final javax.inject.Provider fourthProvider;
   public final javax.inject.Provider fifthProvider;
   public final javax.inject.Provider sixthProvider;
   public final javax.inject.Provider seventhProvider;
   public final javax.inject.Provider eighthProvider;
   public final javax.inject.Provider ninthProvider;
   public final javax.inject.Provider tenthProvider;
   public final javax.inject.Provider eleventhProvider;
   public final javax.inject.Provider twelfthProvider;
   public final javax.inject.Provider thirteenthProvider;
   public final javax.inject.Provider fourteenthProvider;
   public final javax.inject.Provider fifteenthProvider;
   public final javax.inject.Provider sixteenthProvider;
   public final javax.inject.Provider seventeenthProvider;
   public final javax.inject.Provider eighteenthProvider;
   public final javax.inject.Provider nineteenthProvider;
   public final javax.inject.Provider twentiethProvider;
   public final javax.inject.Provider twentyFirstProvider;
   public final javax.inject.Provider twentySecondProvider;
   public final javax.inject.Provider twentyThirdProvider;
   public final javax.inject.Provider twentyFourthProvider;
   public final javax.inject.Provider twentyFifthProvider;
   public final javax.inject.Provider twentySixthProvider;
   public final javax.inject.Provider twentySeventhProvider;
   public final javax.inject.Provider twentyEighthProvider;
   /**
    * Set only by the constructor. 0 selects the SensorEngineManager branch and every other value
    * selects the CollectorHub branch.
    */
   public final int mode;

   /**
    * The mode is passed in here instead of being fixed per constructor, so the same twenty-eight
    * providers must suit whichever branch the caller selects.
    */
   public PipelineProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider, javax.inject.Provider tenthProvider, javax.inject.Provider eleventhProvider, javax.inject.Provider twelfthProvider, javax.inject.Provider thirteenthProvider, javax.inject.Provider fourteenthProvider, javax.inject.Provider fifteenthProvider, javax.inject.Provider sixteenthProvider, javax.inject.Provider seventeenthProvider, javax.inject.Provider eighteenthProvider, javax.inject.Provider nineteenthProvider, javax.inject.Provider twentiethProvider, javax.inject.Provider twentyFirstProvider, javax.inject.Provider twentySecondProvider, javax.inject.Provider twentyThirdProvider, javax.inject.Provider twentyFourthProvider, javax.inject.Provider twentyFifthProvider, javax.inject.Provider twentySixthProvider, javax.inject.Provider twentySeventhProvider, javax.inject.Provider twentyEighthProvider, int mode) {
      this.mode = mode;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
      this.seventhProvider = seventhProvider;
      this.eighthProvider = eighthProvider;
      this.ninthProvider = ninthProvider;
      this.tenthProvider = tenthProvider;
      this.eleventhProvider = eleventhProvider;
      this.twelfthProvider = twelfthProvider;
      this.thirteenthProvider = thirteenthProvider;
      this.fourteenthProvider = fourteenthProvider;
      this.fifteenthProvider = fifteenthProvider;
      this.sixteenthProvider = sixteenthProvider;
      this.seventeenthProvider = seventeenthProvider;
      this.eighteenthProvider = eighteenthProvider;
      this.nineteenthProvider = nineteenthProvider;
      this.twentiethProvider = twentiethProvider;
      this.twentyFirstProvider = twentyFirstProvider;
      this.twentySecondProvider = twentySecondProvider;
      this.twentyThirdProvider = twentyThirdProvider;
      this.twentyFourthProvider = twentyFourthProvider;
      this.twentyFifthProvider = twentyFifthProvider;
      this.twentySixthProvider = twentySixthProvider;
      this.twentySeventhProvider = twentySeventhProvider;
      this.twentyEighthProvider = twentyEighthProvider;
   }

   /**
    * Nothing is cached, so each call returns a new object and any reuse of the result has to be
    * handled by whoever calls get.
    */
   @Override
   public final Object get() {
      switch (this.mode) {
         case 0: {
            // Providers are resolved here, in slot order, on every call. If any provider or cast
            // fails, the exception propagates and no manager is constructed.
            SdkComponentProvider engineDependencies = (SdkComponentProvider)this.firstProvider.get();
            FilterEngineApi engineSettings = (FilterEngineApi)this.secondProvider.get();
            // Slots three to thirteen resolve to interfaces from the network package, so any
            // implementation bound to those types fits them.
            Recorder recorder = (Recorder)this.thirdProvider.get();
            StatusSource statusSource = (StatusSource)this.fourthProvider.get();
            SessionController sessionController = (SessionController)this.fifthProvider.get();
            DataExporter dataExporter = (DataExporter)this.sixthProvider.get();
            UriExporter uriExporter = (UriExporter)this.seventhProvider.get();
            EngineApi engineApi = (EngineApi)this.eighthProvider.get();
            Flushable flushable = (Flushable)this.ninthProvider.get();
            Uploader uploader = (Uploader)this.tenthProvider.get();
            RecordingToggle recordingToggle = (RecordingToggle)this.eleventhProvider.get();
            ResultListener resultListener = (ResultListener)this.twelfthProvider.get();
            EventFlowSource eventFlowSource = (EventFlowSource)this.thirteenthProvider.get();
            // In this branch the fourteenth slot must yield a MutexGuardedSinkRouter, or the cast
            // throws ClassCastException before the manager is built.
            MutexGuardedSinkRouter sinkRouter = (MutexGuardedSinkRouter)this.fourteenthProvider.get();
            Initializer initializer = (Initializer)this.fifteenthProvider.get();
            TripController tripController = (TripController)this.sixteenthProvider.get();
            StateProvider stateProvider = (StateProvider)this.seventeenthProvider.get();
            RecordFactory recordFactory = (RecordFactory)this.eighteenthProvider.get();
            RecordingManager recordingManager = (RecordingManager)this.nineteenthProvider.get();
            SuspendJob suspendJob = (SuspendJob)this.twentiethProvider.get();
            PipelineAssembly deviceDependency = (PipelineAssembly)this.twentyFirstProvider.get();
            ManualStateChanger manualStateChanger = (ManualStateChanger)this.twentySecondProvider.get();
            // The ninth and twenty-third slots both resolve to Flushable but come from separate
            // providers. The manager may therefore receive two different instances or the same
            // one, depending on the bindings.
            app.network.Flushable bufferFlusher = (app.network.Flushable)this.twentyThirdProvider.get();
            RuleSetUpdater ruleSetUpdater = (RuleSetUpdater)this.twentyFourthProvider.get();
            Stoppable stoppable = (Stoppable)this.twentyFifthProvider.get();
            // The coroutine scope is injected from the twenty-sixth slot instead of being created
            // in this factory.
            CoroutineScope coroutineScope = (CoroutineScope)this.twentySixthProvider.get();
            // The twenty-seventh slot supplies the playback runner alongside the live sources, so
            // the manager receives both.
            SensorPlaybackRunner sensorPlaybackRunner = (SensorPlaybackRunner)this.twentySeventhProvider.get();
            RecordingSessionSource drivingState = (RecordingSessionSource)this.twentyEighthProvider.get();
            // The argument order must match the SensorEngineManager constructor exactly. The local
            // names show the type each slot is cast to.
            return new SensorEngineManager(
               engineDependencies,
               engineSettings,
               recorder,
               statusSource,
               sessionController,
               dataExporter,
               uriExporter,
               engineApi,
               flushable,
               uploader,
               recordingToggle,
               resultListener,
               eventFlowSource,
               sinkRouter,
               initializer,
               tripController,
               stateProvider,
               recordFactory,
               recordingManager,
               suspendJob,
               deviceDependency,
               manualStateChanger,
               bufferFlusher,
               ruleSetUpdater,
               stoppable,
               coroutineScope,
               sensorPlaybackRunner,
               drivingState
            );
         }

         default:
            // Passes the Provider objects themselves, so nothing is resolved here and calling get
            // on each provider is left to the hub.
            return new CollectorHub(
               this.firstProvider,
               this.secondProvider,
               this.thirdProvider,
               this.fourthProvider,
               this.fifthProvider,
               this.sixthProvider,
               this.seventhProvider,
               this.eighthProvider,
               this.ninthProvider,
               this.tenthProvider,
               this.eleventhProvider,
               this.twelfthProvider,
               this.thirteenthProvider,
               this.fourteenthProvider,
               this.fifteenthProvider,
               this.sixteenthProvider,
               this.seventeenthProvider,
               this.eighteenthProvider,
               this.nineteenthProvider,
               this.twentiethProvider,
               this.twentyFirstProvider,
               this.twentySecondProvider,
               this.twentyThirdProvider,
               this.twentyFourthProvider,
               this.twentyFifthProvider,
               this.twentySixthProvider,
               this.twentySeventhProvider,
               this.twentyEighthProvider
            );
      }
   }
}
