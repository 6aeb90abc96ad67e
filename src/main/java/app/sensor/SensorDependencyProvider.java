/*
 * Dagger factory that serves many bindings from one class: the kind fixed at construction selects
 * which object get() builds from the single wrapped provider. Some kinds wrap the provider's value
 * in a new object on every call. Others return that value unchanged to bind an implementation to
 * its interface. Some look up Android system services or a Retrofit API, and a few pull a member
 * out of a shared component holder. Nothing is cached, so each get() call resolves the provider
 * again.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import app.util.LongHashing;

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SensorDependencyProvider implements dagger.internal.Factory {

    /**
     * Selects the branch in get(). Values 0 to 28 have dedicated cases; anything else, negative
     * values included, falls to the default.
     */
    public final int kind;
    /**
     * Supplies the single input that each branch casts to its own expected type. A provider that
     * does not match the kind shows up as a ClassCastException in get().
     */
    public final javax.inject.Provider provider;

    public SensorDependencyProvider(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        javax.inject.Provider registry = this.provider;
        switch (kind) {
            case 0:
                // Each call wraps the current AudioManager in a new AudioStateSource.
                return new AudioStateSource((AudioManager) registry.get());
            case 1:
                BluetoothManager bluetoothManager = (BluetoothManager) registry.get();
                Intrinsics.checkNotNullParameter(bluetoothManager, "bluetoothManager");
                // Returns the manager's adapter as it is; Android gives null for it on devices
                // without Bluetooth.
                return bluetoothManager.getAdapter();
            case 2:
                return new SharedFlowSource((SampleConverter) registry.get());
            case 3:
                SensorEngineDatabase database = (SensorEngineDatabase) registry.get();
                Intrinsics.checkNotNullParameter(database, "database");
                // Gathers three DAOs from the database into one array, in accelerometer,
                // quaternion, pressure order.
                return new BatchStore[]{database.accelerometerDao(), database.quaternionDao(), database.pressureDao()};
            case 4:
                SensorEngineComponents sensorEngineComponents = (SensorEngineComponents) registry.get();
                Intrinsics.checkNotNullParameter(sensorEngineComponents, "sensorDataSources");
                LongFlowSource longFlowSource = sensorEngineComponents.getEventSink();
                // checkNotNull throws if the component holder has no event sink, rather than
                // handing null to the graph.
                Intrinsics.checkNotNull(longFlowSource);
                return longFlowSource;
            case 5:
                SensorFlowHolder sensorFlowHolder = (SensorFlowHolder) registry.get();
                // Kinds 5, 10, 12, 18, 20 and 25 only null-check and pass the instance through,
                // binding an implementation to its interface.
                Intrinsics.checkNotNullParameter(sensorFlowHolder, "implementation");
                return sensorFlowHolder;
            case 6:
                return new HeartbeatUploadScheduler((androidx.work.WorkManager) registry.get());
            case 7:
                Context context = (Context) registry.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // Looks up the Bluetooth system service. A null result is logged and turned into
                // an IllegalStateException, so the failure appears at injection time.
                BluetoothManager bluetoothService = (BluetoothManager) context.getSystemService("bluetooth");
                if (bluetoothService != null) {
                    return bluetoothService;
                }
                IllegalStateException illegalStateException = new IllegalStateException("Attempted to pull system service bluetooth and received null");
                // The log entry names the service it failed to get and is tagged with
                // LongHashing's class name.
                HashMap mapOf = MapsKt.hashMapOf(new Pair<>("service", "bluetooth"));
                SdkLogger.instance.logError(LongHashing.class.getSimpleName(), "Could not get system service", mapOf, illegalStateException);
                throw illegalStateException;
            case 8:
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) registry.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit builds a proxy implementing UploadApi. Case 16 repeats the same steps,
                // so both kinds yield separate but equivalent proxies.
                Object create = retrofit.create(UploadApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (UploadApi) create;
            case 9:
                // Passes the provider itself rather than a value resolved from it.
                return new BatchUploader(registry);
            case 10:
                MigrationProvider migrationProvider = (MigrationProvider) registry.get();
                Intrinsics.checkNotNullParameter(migrationProvider, "databaseMigrationsImpl");
                return migrationProvider;
            case 11:
                // Like cases 0, 2, 6, 9, 14, 17, 21, 23, 24 and 27, this builds a new wrapper
                // object on every call.
                return new BroadcastFlowProvider((Context) registry.get());
            case 12:
                LocationPermissionState locationPermissionState = (LocationPermissionState) registry.get();
                Intrinsics.checkNotNullParameter(locationPermissionState, "locationAccuracyStateProviderImpl");
                return locationPermissionState;
            case 13:
                SensorEngineComponents sensorEngineComponents2 = (SensorEngineComponents) registry.get();
                Intrinsics.checkNotNullParameter(sensorEngineComponents2, "sensorDataSources");
                ActivityUpdateSource activityUpdateSource = sensorEngineComponents2.getSensorConfig();
                // Like case 4, fails with an exception when the holder's sensor config member is
                // null.
                Intrinsics.checkNotNull(activityUpdateSource);
                return activityUpdateSource;
            case 14:
                return new RecordingFlowFactory((RecordingManager) registry.get());
            case 15:
                Context context2 = (Context) registry.get();
                Intrinsics.checkNotNullParameter(context2, "context");
                // Same lookup-or-throw pattern as case 7, here for the connectivity service.
                ConnectivityManager connectivityService = (ConnectivityManager) context2.getSystemService("connectivity");
                if (connectivityService != null) {
                    return connectivityService;
                }
                IllegalStateException illegalStateException2 = new IllegalStateException("Attempted to pull system service connectivity and received null");
                HashMap mapOf2 = MapsKt.hashMapOf(new Pair<>("service", "connectivity"));
                SdkLogger.instance.logError(LongHashing.class.getSimpleName(), "Could not get system service", mapOf2, illegalStateException2);
                throw illegalStateException2;
            case 16:
                retrofit2.Retrofit retrofitClient = (retrofit2.Retrofit) registry.get();
                Intrinsics.checkNotNullParameter(retrofitClient, "retrofit");
                Object create2 = retrofitClient.create(UploadApi.class);
                Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
                return (UploadApi) create2;
            case 17:
                return new ChannelDataSource((ActivityResultMapper) registry.get());
            case 18:
                BatteryStatus batteryStatus = (BatteryStatus) registry.get();
                Intrinsics.checkNotNullParameter(batteryStatus, "batteryInfo");
                return batteryStatus;
            case 19:
                SensorEngineComponents sensorEngineComponents3 = (SensorEngineComponents) registry.get();
                Intrinsics.checkNotNullParameter(sensorEngineComponents3, "sensorDataSources");
                LocationFlowSource locationFlowSource = sensorEngineComponents3.getJsonSerializer();
                // Same non-null requirement as cases 4 and 13, here for the JSON serializer
                // member.
                Intrinsics.checkNotNull(locationFlowSource);
                return locationFlowSource;
            case 20:
                IdentifierProvider sdkModeManager = (IdentifierProvider) registry.get();
                Intrinsics.checkNotNullParameter(sdkModeManager, "sdkModeManagerImpl");
                return sdkModeManager;
            case 21:
                return new EmptyCollectorReporter((RuleSetUpdater) registry.get());
            case 22:
                Context context3 = (Context) registry.get();
                Intrinsics.checkNotNullParameter(context3, "context");
                ContentResolver contentResolver = context3.getContentResolver();
                // The check turns a null resolver into an immediate exception instead of returning
                // it.
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                return contentResolver;
            case 23:
                return new ApplicationStartInfoProvider((ActivityManager) registry.get());
            case 24:
                return new ConverterFlowSource((RecordedLocationMapper) registry.get());
            case 25:
                ModeStateFactory modeStateFactory = (ModeStateFactory) registry.get();
                Intrinsics.checkNotNullParameter(modeStateFactory, "modeConfiguratorImpl");
                return modeStateFactory;
            case 26:
                Context context4 = (Context) registry.get();
                Intrinsics.checkNotNullParameter(context4, "context");
                // Returns a new geofencing client bound to the given context on every call.
                return com.google.android.gms.location.LocationServices.getGeofencingClient(context4);
            case 27:
                return new RecordedSensorDataConverter((SensorEventFactory) registry.get());
            case 28:
                Context context5 = (Context) registry.get();
                Intrinsics.checkNotNullParameter(context5, "context");
                // Each call wraps the context's NotificationManagerCompat in a new check.
                return new LocationAvailabilityCheck(androidx.core.app.NotificationManagerCompat.from(context5));
            default:
                SensorAvailability sensorAvailability = (SensorAvailability) registry.get();
                Intrinsics.checkNotNullParameter(sensorAvailability, "defaultSensorChecker");
                return sensorAvailability;
        }
    }

    /**
     * Kind 17 (ChannelDataSource) gets the activity-result mapper; every other kind (kind 10) gets
     * the database migrations.
     */
    public SensorDependencyProvider(int kind) {
        this.kind = kind;
        // Only 17 is special-cased. Every other value, not just 10, gets SwitchingProvider(22),
        // while 17 gets SwitchingProvider(4).
        if (kind != 17) {
            this.provider = new SwitchingProvider(22);
            return;
        }
        this.provider = new SwitchingProvider(4);
    }
}
