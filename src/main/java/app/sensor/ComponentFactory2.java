package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.sensorflow.SensorFlowImpl;

/**
 * Single factory whose selector picks which component get() builds. Cases 0, 9 and 17 return
 * shared instances and case 7 returns the held service, while every other case builds a new object
 * on each call.
 */
public final class ComponentFactory2 implements dagger.internal.Factory<Object> {
    public final int selector;

    public ComponentFactory2(int i) {
        this.selector = i;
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
                return new EngineComponent();
            case 5:
                return new PriorityJobRunner();
            case 6:
                return new ManualTriggerFactory();
            case 7:
                {
                    // The shared service has to be set before this selector is used. When it is
                    // null, checkNotNull fails here rather than handing a null to the caller.
                    SharedService sharedService = ServiceHolder.service;
                    Intrinsics.checkNotNull(sharedService);
                    return sharedService;
                }
            case 8:
                return new LocationHolder();
            case 9:
                return SharedDefaults.INSTANCE;
            case 10:
                return new StorageComponent();
            case 11:
                return new EventBuffer();
            case 12:
                return new NullCurrentProvider();
            case 13:
                return new DefaultHandlerProvider();
            case 14:
                return new UploadComponent();
            case 15:
                return new SessionComponent();
            case 16:
                return new AndroidBuildInfo();
            case 17:
                return SharedRegistry.INSTANCE;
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
                    // Setting flag g on the builder before a() builds the Gson instance, so the
                    // flag affects every serializer created through this case.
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
