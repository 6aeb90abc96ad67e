/*
 * Builds one object per get() call from a single provider, with kind choosing how. Some kinds wrap
 * the resolved value in a new object, and kind 5 passes the provider itself on unresolved. Others
 * fetch an Android service or manager from a Context, read a field of an EngineConfiguration, or
 * return the resolved value after a null check. Kind 15 ignores the provider altogether. The
 * provider's result is cast to the type the kind expects, so pairing a kind with the wrong
 * provider fails with ClassCastException at get(), not at construction.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.PowerManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Switching factory of the hand-written graph (AppComponent): kind picks which binding get builds
 * from the one dependency provider, in the form of SensorDependencyProvider and SingleProviderServiceFactory.
 * The context kinds hand out system services, the configuration kinds parts of the engine
 * configuration. A kind without a binding here (15: its product is not written yet)
 * fails like Dagger's SwitchingProvider.
 */
public final class DependencyFactory implements dagger.internal.Factory {
    /**
     * Every value from 0 to 29 has a case in get(), and any other value reaches the AssertionError
     * there.
     */
    public final int kind;
    /**
     * get() calls this provider afresh each time for every kind but 5 and 15, so whether results
     * are shared depends on the provider.
     */
    public final javax.inject.Provider provider;

    /**
     * The kind is not checked here; an unsupported value fails only on the first get().
     */
    public DependencyFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /** Kind 9: the collector registry, which has no dependencies. */
    public DependencyFactory() {
        // Kind 9 only null-checks and returns what the provider yields, so this instance hands out
        // whatever NoArgComponentFactory 28 builds, cast to CollectorRegistry.
        this(new NoArgComponentFactory(28), 9);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new GeofencingStateFactory((SensorChecker) this.provider.get());
            case 2:
                return new SensorAvailability((SensorManager) this.provider.get());
            case 5:
                // The database is resolved by the repository itself, on first use.
                return new HeartbeatRepository(this.provider);
            case 6:
                // The timed location requests launch their timers in the pipeline scope.
                return new LevelInputSource((kotlinx.coroutines.CoroutineScope) this.provider.get());
            case 23:
                // The timestamp-normalization processor (ProcessorBinder), in the pipeline scope.
                return new TimestampNormalizationProcessor((kotlinx.coroutines.CoroutineScope) this.provider.get());
            case 7: {
                Context context = (Context) this.provider.get();
                // A null Context from the provider throws here, naming "context", before any
                // manager is looked up.
                Intrinsics.checkNotNullParameter(context, "context");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(localBroadcastManager, "getInstance(...)");
                return localBroadcastManager;
            }
            case 8:
                return new NotDrivingProfileFactory((SensorChecker) this.provider.get());
            // Kinds 9, 10, 16, 22, 25 and 28 follow the same pattern: cast, null-check and return
            // the provider's object unchanged. They add only a type check, and the object's
            // identity follows the provider.
            case 9: {
                CollectorRegistry collectorRegistry = (CollectorRegistry) this.provider.get();
                Intrinsics.checkNotNullParameter(collectorRegistry, "collectorRegistry");
                return collectorRegistry;
            }
            case 10: {
                PermissionStateTracker permissionStateTracker = (PermissionStateTracker) this.provider.get();
                Intrinsics.checkNotNullParameter(permissionStateTracker, "permissionStateTracker");
                return permissionStateTracker;
            }
            case 12:
                return new GpsStateFlowProvider((GpsStateProvider) this.provider.get());
            case 13: {
                Context context = (Context) this.provider.get();
                // getSystemService may return null; checkNotNull turns that into an exception
                // carrying the given message instead of returning null.
                Object service = context.getSystemService(Context.LOCATION_SERVICE);
                Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.location.LocationManager");
                return (LocationManager) service;
            }
            case 14:
                return new StartTimeStore((android.content.SharedPreferences) this.provider.get());
            case 16: {
                ConfigTupleProvider configTupleProvider = (ConfigTupleProvider) this.provider.get();
                Intrinsics.checkNotNullParameter(configTupleProvider, "configTupleProvider");
                return configTupleProvider;
            }
            case 17: {
                // The object comes from a getter on the components, and checkNotNullFromProvides
                // throws if it is null, so kinds 17 and 18 never hand out null.
                SensorEngineComponents sensorDataSources = (SensorEngineComponents) this.provider.get();
                Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
                CallStateFlowSource phoneWrapper = sensorDataSources.getNetworkClient();
                dagger.internal.Preconditions.checkNotNullFromProvides(phoneWrapper);
                return phoneWrapper;
            }
            case 18: {
                SensorEngineComponents sensorDataSources = (SensorEngineComponents) this.provider.get();
                Intrinsics.checkNotNullParameter(sensorDataSources, "sensorDataSources");
                SensorEventFlowSource sensorProvider = sensorDataSources.getDispatcherProvider();
                dagger.internal.Preconditions.checkNotNullFromProvides(sensorProvider);
                return sensorProvider;
            }
            case 19:
                return new StateEventBus((kotlinx.coroutines.CoroutineScope) this.provider.get());
            case 21: {
                // Kind 21 applies no cast, so any non-null object passes and only null is
                // rejected.
                Object engineTask = this.provider.get();
                Intrinsics.checkNotNull(engineTask);
                return engineTask;
            }
            case 22: {
                InstallIdProvider installIdProvider = (InstallIdProvider) this.provider.get();
                Intrinsics.checkNotNullParameter(installIdProvider, "installIdProvider");
                return installIdProvider;
            }
            case 25: {
                ChunkEncoder chunkEncoder = (ChunkEncoder) this.provider.get();
                Intrinsics.checkNotNullParameter(chunkEncoder, "chunkEncoder");
                return chunkEncoder;
            }
            case 26:
                return new CrashEventBus((ParamsFormatter) this.provider.get());
            case 27:
                return new TripStateProvider((UploadController) this.provider.get());
            case 28: {
                Availability locationModeChecker = (Availability) this.provider.get();
                Intrinsics.checkNotNullParameter(locationModeChecker, "locationModeChecker");
                return locationModeChecker;
            }
            // Kind 15 never reads the provider. Each get() creates a new lambda that always yields
            // the same constant string.
            case 15: {
                // The SDK mode reported in heartbeats: the engine's mode as SensorEngineImpl names it (the graph
                // builds OneCmtMode only); the recorder's state goes into each heartbeat on its own.
                return (IdentifierProvider) () -> "OneCmt";
            }
            case 29:
                return new TickFilePurgeScheduler((androidx.work.WorkManager) this.provider.get());
            case 1: {
                Context context = (Context) this.provider.get();
                Object service = context.getSystemService(Context.KEYGUARD_SERVICE);
                Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.app.KeyguardManager");
                return (KeyguardManager) service;
            }
            case 3: {
                // Kinds 3, 4 and 11 each resolve the whole configuration and return one of its
                // fields. Each call therefore reads the field from whatever configuration the
                // provider returns at that moment.
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.internalNotificationConfiguration;
            }
            case 4: {
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.sensorEngineMode;
            }
            case 11: {
                EngineConfiguration configuration = (EngineConfiguration) this.provider.get();
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.sensorEngineUploadConfiguration;
            }
            case 20: {
                Context context = (Context) this.provider.get();
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                return packageManager;
            }
            case 24: {
                Context context = (Context) this.provider.get();
                Object service = context.getSystemService(Context.POWER_SERVICE);
                Intrinsics.checkNotNull(service, "null cannot be cast to non-null type android.os.PowerManager");
                return (PowerManager) service;
            }
            default:
                // Only kinds below 0 or above 29 reach this line; the AssertionError carries the
                // kind.
                throw new AssertionError(this.kind);
        }
    }
}
