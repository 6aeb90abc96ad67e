/*
 * Dagger factory that returns one object chosen by the integer id fixed at construction. Ids 2 and
 * 21 return shared static instances; every other id builds a new object on each get call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.processors.filterengine.LocationTupleSerializer;

import retrofit2.converter.gson.GsonConverterFactory;

public final class SwitchingProvider implements dagger.internal.Factory {
    public final int providerId;

    public SwitchingProvider(int i) {
        this.providerId = i;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // Each call makes a separate scope on the Default dispatcher, so cancelling one
                // does not cancel scopes from earlier calls.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());
            case 1:
                return new DrivingStateHolder();
            case 2:
                PackerFactory instance = NanAwareStringAdapter.instance;
                // Throws NullPointerException if the static instance has not been set when this id
                // is requested.
                Intrinsics.checkNotNull(instance);
                return instance;
            case 3:
                return new UnavailableRecorder();
            case 4:
                return new ActivityRecognitionMapper();
            case 5:
                return new ConfigHolder();
            case 6:
                return new NewFilterEngineSupplier();
            case 7:
                // Ids 7 and 23 build the same configuration, a Gson that writes null fields, while
                // id 15 uses plain Gson, which omits them.
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                builder.serializeNulls();
                return builder.create();
            case 8:
                return new RetryConfiguration();
            case 9:
                return new ProcessImportanceReader();
            case 10:
                return new DisplayStateMapper();
            case 11:
                return new IntValueHolder(8);
            case 12:
                return new SampleFlowSource();
            case 13:
                return new TimingStatisticsAggregator();
            case 14:
                return new LocationTupleSerializer();
            case 15:
                return new com.google.gson.Gson();
            case 16:
                return new RecordedPhoneDataConverter();
            case 17:
                return new FixedPointEncoder();
            case 18:
                com.google.gson.GsonBuilder converterBuilder = new com.google.gson.GsonBuilder();
                converterBuilder.serializeNulls();
                com.google.gson.Gson gson = converterBuilder.create();
                // The Retrofit converter wraps its own null-serializing Gson, not the instance
                // from id 7 or 23.
                return GsonConverterFactory.create(gson);
            case 19:
                return new ModelDownloadController();
            case 20:
                return new DetectedActivityListener();
            case 21:
                return SensorEventMapper.INSTANCE;
            case 22:
                return new MigrationProvider();
            case 23:
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                gsonBuilder.serializeNulls();
                return gsonBuilder.create();
            case 24:
                return new FilterEngineConfigFactory(0);
            case 25:
                return new FilterEngineConfigFactory(1);
            case 26:
                return new WakeupGeofenceConfigProvider();
            case 27:
                return new FakeSensorEventFactory();
            case 28:
                return new StateTransitionHolder();
            // Any id not listed above, including negative ones, gets a LogItFlowLogger, so an
            // out-of-range id never fails here.
            default:
                return new LogItFlowLogger();
        }
    }
}
