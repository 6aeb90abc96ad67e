/*
 * Declares how the sensor engine and its parts reach the dependency graph. provideSensorEngine
 * builds one EngineComponents by asking SensorEngineFactory for an engine made from the config
 * that SensorEngineConfigFactory creates. Each other provide method takes that EngineComponents
 * and hands out the result of one of its getters. The abstract bind methods map each interface to
 * an implementation class, so a request for the interface is served by that class.
 */
package com.talvario.sdk.internal.di;

import kotlin.jvm.internal.Intrinsics;

import app.network.TokenSource;
import app.network.EventFlowSource;
import app.network.LogSink;
import app.network.ResultListener;
import app.network.ErrorMapper;
import app.network.Flushable;
import app.network.StateProvider;
import app.network.SettingsStore;
import app.network.EngineComponents;
import app.network.Recorder;
import app.network.Uploader;
import app.network.EngineApi;
import app.network.RecordingToggle;

import com.talvario.sdk.internal.onecmt.SensorEngineConfigFactory;
import com.talvario.sdk.internal.onecmt.SensorEngineConfigFactoryImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineEnabler;
import com.talvario.sdk.internal.onecmt.SensorEngineEnablerImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineExt;
import com.talvario.sdk.internal.onecmt.SensorEngineExtImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineFactory;
import com.talvario.sdk.internal.onecmt.SensorEngineFactoryImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineIdProviderImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineNetworkErrorExtractorImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineOneCmtCoreLogger;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigRefresher;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkConfigurationImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineSdkVersionsImpl;
import com.talvario.sdk.internal.onecmt.SensorEngineUploadConfigProxy;
import com.talvario.sdk.internal.onecmt.SensorEngineUploadConfigProxyImpl;

public interface SensorEngineModule {

    // Qualified so the initializer does not refer to this field by its simple name.
    public static final Companion Companion = SensorEngineModule.Companion.INSTANCE;

    /**
     * Holds the concrete provide methods and keeps no state of its own. Its single instance is
     * reached through INSTANCE and through the interface's Companion field.
     */
    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Each provide method in this class first rejects a null engine with a
         * NullPointerException naming the parameter, then returns one accessor of that engine.
         * Whether repeated calls yield the same object is up to EngineComponents.
         */
        public final EngineApi provideFilterEngineManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getEngineStatus();
        }

        /**
         * Calls sensorEngineConfigFactory.create() and passes the result straight into
         * createSensorEngine, so every call of this method makes a fresh config and asks the
         * factory for an engine built from it.
         */
        public final EngineComponents provideSensorEngine(SensorEngineFactory sensorEngineFactory, SensorEngineConfigFactory sensorEngineConfigFactory) {
            Intrinsics.checkNotNullParameter(sensorEngineFactory, "sensorEngineFactory");
            Intrinsics.checkNotNullParameter(sensorEngineConfigFactory, "sensorEngineConfigFactory");
            return sensorEngineFactory.createSensorEngine(sensorEngineConfigFactory.create());
        }

        public final RecordingToggle provideSensorEngineHardBrakeDetector(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getRecording();
        }

        public final ResultListener provideSensorEngineManualStateManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getListener();
        }

        public final Recorder provideSensorEngineSensorEngineCrashManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getRecorder();
        }

        public final EventFlowSource provideSensorEngineSensorSensorEngineImpactManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getStateSource();
        }

        public final Uploader provideSensorEngineTickFileUploadManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getUploader();
        }

        public final Flushable provideSensorFlowManager(EngineComponents sensorEngine) {
            Intrinsics.checkNotNullParameter(sensorEngine, "sensorEngine");
            return sensorEngine.getFinisher();
        }
    }

    /**
     * Each bind method has no body; it maps its return type to the implementation named by its
     * parameter type.
     */
    SensorEngineConfigFactory bindSensorEngineConfigFactory(SensorEngineConfigFactoryImpl implementation);

    SensorEngineEnabler bindSensorEngineEnabler(SensorEngineEnablerImpl implementation);

    SensorEngineExt bindSensorEngineExt(SensorEngineExtImpl implementation);

    SensorEngineFactory bindSensorEngineFactory(SensorEngineFactoryImpl implementation);

    /**
     * The TokenSource, LogSink, ErrorMapper and SettingsStore bindings take implementations whose
     * class names differ from the interface names. Go by the parameter type, not the method name,
     * to see what is injected.
     */
    TokenSource bindSensorEngineIdProvider(SensorEngineIdProviderImpl implementation);

    LogSink bindSensorEngineLogger(SensorEngineOneCmtCoreLogger implementation);

    ErrorMapper bindSensorEngineNetworkErrorExtractor(SensorEngineNetworkErrorExtractorImpl implementation);

    /**
     * SensorEngineSdkConfigurationImpl is bound twice, here as SensorEngineSdkConfigRefresher and
     * below as StateProvider, so both interfaces resolve to that one class.
     */
    SensorEngineSdkConfigRefresher bindSensorEngineSdkConfigRefresher(SensorEngineSdkConfigurationImpl implementation);

    StateProvider bindSensorEngineSdkConfiguration(SensorEngineSdkConfigurationImpl implementation);

    SettingsStore bindSensorEngineSdkVersion(SensorEngineSdkVersionsImpl implementation);

    SensorEngineUploadConfigProxy bindSensorEngineUploadConfigProxy(SensorEngineUploadConfigProxyImpl implementation);
}
