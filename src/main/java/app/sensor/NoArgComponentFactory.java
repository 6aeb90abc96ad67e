package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.sensorflow.SensorFlowImpl;

/**
 * Single factory whose selector picks which component get() builds. Cases 0, 9, 15 and 17 return
 * shared instances and case 7 returns the held metrics recorder, while every other case builds a new object
 * on each call.
 */
public final class NoArgComponentFactory implements dagger.internal.Factory<Object> {
    public final int selector;

    public NoArgComponentFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return kotlinx.coroutines.GlobalScope.INSTANCE;
            case 1:
                return new FilterEngineLogAdapter();
            case 2:
                return new SensorFlowImpl();
            case 3:
                return new NullProvider();
            case 4:
                return new EmptyHolder();
            case 5:
                return new PriorityJobRunner();
            case 6:
                return new ManualTriggerFactory();
            case 7:
                {
                    // The shared recorder is created with its class; checkNotNull guards against
                    // handing a null to the caller.
                    SwitchableMetricsRecorder sharedService = SwitchableMetricsRecorder.instance;
                    Intrinsics.checkNotNull(sharedService);
                    return sharedService;
                }
            case 8:
                return new LocationHolder();
            case 9:
                return EmptyConfig.INSTANCE;
            case 10:
                return new ExitReasonMapper();
            case 11:
                return new EventBuffer();
            case 12:
                return new NullCurrentProvider();
            case 13:
                return new DefaultHandlerProvider();
            case 14:
                return new SystemClockTimeProvider();
            case 15:
                return DefaultInstanceHolder.instance;
            case 16:
                return new AndroidBuildInfo();
            case 17:
                return SharedHolder.INSTANCE;
            case 18:
                return new StreamFlowProvider();
            case 19:
                return new StateTransitionRelay();
            case 20:
                return new UnknownStatusProvider();
            case 21:
                return new CrashEventSerializer();
            case 22:
                {
                    com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                    // serializeNulls is set on the builder before create() builds the Gson instance,
                    // so it affects every serializer created through this case.
                    gsonBuilder.serializeNulls();
                    return gsonBuilder.create();
                }
            case 23:
                // Each call builds a new cache with capacity 8, so the cache is never shared
                // between callers.
                return new SizedCache(8);
            case 24:
                return new AaosNotDrivingFactory();
            case 25:
                return new TriggerEventMapper();
            case 26:
                return new PlaybackStub();
            case 27:
                return new NoAutoRevokeChecker();
            case 28:
                return new CollectorRegistry();
            // Any selector outside 0 to 28, including a negative one, falls through to a new
            // AttributeStore instead of throwing.
            default:
                return new AttributeStore();
        }
    }
}
