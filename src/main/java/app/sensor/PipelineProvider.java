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
import di.DependencyProvider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Factory holding 28 providers. Mode 0 resolves all of them into a SensorEngineManager; any other
 * mode hands the unresolved providers to a CollectorHub.
 */
public final class PipelineProvider implements dagger.internal.Factory {
   public final DependencyProvider firstProvider;
   public final DependencyProvider secondProvider;
   public final DependencyProvider thirdProvider;
   public final DependencyProvider fourthProvider;
   public final DependencyProvider fifthProvider;
   public final DependencyProvider sixthProvider;
   public final DependencyProvider seventhProvider;
   public final DependencyProvider eighthProvider;
   public final DependencyProvider ninthProvider;
   public final DependencyProvider tenthProvider;
   public final DependencyProvider eleventhProvider;
   public final DependencyProvider twelfthProvider;
   public final DependencyProvider thirteenthProvider;
   public final DependencyProvider fourteenthProvider;
   public final DependencyProvider fifteenthProvider;
   public final DependencyProvider sixteenthProvider;
   public final DependencyProvider seventeenthProvider;
   public final DependencyProvider eighteenthProvider;
   public final DependencyProvider nineteenthProvider;
   public final DependencyProvider twentiethProvider;
   public final DependencyProvider twentyFirstProvider;
   public final DependencyProvider twentySecondProvider;
   public final DependencyProvider twentyThirdProvider;
   public final DependencyProvider twentyFourthProvider;
   public final DependencyProvider twentyFifthProvider;
   public final DependencyProvider twentySixthProvider;
   public final DependencyProvider twentySeventhProvider;
   public final DependencyProvider twentyEighthProvider;
   /**
    * Set by the caller; only 0 is treated specially.
    */
   public final int mode;

   /**
    * Parameter order must match the order of the casts in get; swapping two slots only fails at
    * runtime with a ClassCastException.
    */
   public PipelineProvider(DependencyProvider firstProvider, DependencyProvider secondProvider, DependencyProvider thirdProvider, DependencyProvider fourthProvider, DependencyProvider fifthProvider, DependencyProvider sixthProvider, DependencyProvider seventhProvider, dagger.internal.Factory eighthProvider, dagger.internal.Factory ninthProvider, DependencyProvider tenthProvider, DependencyProvider eleventhProvider, DependencyProvider twelfthProvider, DependencyProvider thirteenthProvider, DependencyProvider fourteenthProvider, DependencyProvider fifteenthProvider, DependencyProvider sixteenthProvider, dagger.internal.Factory seventeenthProvider, dagger.internal.Factory eighteenthProvider, DependencyProvider nineteenthProvider, DependencyProvider twentiethProvider, DependencyProvider twentyFirstProvider, ProviderFactory twentySecondProvider, dagger.internal.Factory twentyThirdProvider, DependencyProvider twentyFourthProvider, DependencyProvider twentyFifthProvider, DependencyProvider twentySixthProvider, DependencyProvider twentySeventhProvider, DependencyProvider twentyEighthProvider, int mode) {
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

   @Override
   public final Object get() {
      // The two branches differ in when dependencies are resolved: eagerly in mode 0, and deferred
      // to CollectorHub otherwise.
      switch (this.mode) {
         case 0: {
            // Each get call resolves every provider again, so the manager receives whatever each
            // provider yields at that moment.
            EngineDependencies engineDependencies = (EngineDependencies)this.firstProvider.get();
            EngineSettings engineSettings = (EngineSettings)this.secondProvider.get();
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
            MutexGuardedSinkRouter sinkRouter = (MutexGuardedSinkRouter)this.fourteenthProvider.get();
            Initializer initializer = (Initializer)this.fifteenthProvider.get();
            TripController tripController = (TripController)this.sixteenthProvider.get();
            StateProvider stateProvider = (StateProvider)this.seventeenthProvider.get();
            RecordFactory recordFactory = (RecordFactory)this.eighteenthProvider.get();
            RecordingManager recordingManager = (RecordingManager)this.nineteenthProvider.get();
            SuspendJob suspendJob = (SuspendJob)this.twentiethProvider.get();
            DeviceDependency deviceDependency = (DeviceDependency)this.twentyFirstProvider.get();
            Flushable2 flushable2 = (Flushable2)this.twentySecondProvider.get();
            BufferFlusher bufferFlusher = (BufferFlusher)this.twentyThirdProvider.get();
            RuleSetUpdater ruleSetUpdater = (RuleSetUpdater)this.twentyFourthProvider.get();
            Stoppable stoppable = (Stoppable)this.twentyFifthProvider.get();
            CoroutineScope coroutineScope = (CoroutineScope)this.twentySixthProvider.get();
            Flushable3 flushable3 = (Flushable3)this.twentySeventhProvider.get();
            // Named for its role: the driving state event source handed to the manager.
            EventSource2 drivingState = (EventSource2)this.twentyEighthProvider.get();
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
               flushable2,
               bufferFlusher,
               ruleSetUpdater,
               stoppable,
               coroutineScope,
               flushable3,
               drivingState
            );
         }

         // No provider is called here; CollectorHub gets the providers themselves and decides when
         // to resolve them.
         default:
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
