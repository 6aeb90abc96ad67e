/*
 * Assembles the extra fields of a heartbeat record from injected providers. Power, auto-revoke,
 * SDK mode and standby values are copied through, while location accuracy, module versions,
 * pipeline type, two config booleans and the sensorflow configuration become numbers, renamed
 * keys, a label or a hash. getAdditionalInfo reads each provider once per call, so every heartbeat
 * reflects the state at that moment.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.SettingsStore;

import org.apache.commons.codec.digest.DigestUtils;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HeartbeatData;
import com.dratetec.mobilesdk.sensorengine.internal.LocationPermission;
import com.dratetec.mobilesdk.sensorengine.internal.PipelineConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

public final class HeartbeatInfoProvider implements HeartbeatAdditionalInfoProvider {
    public final IdentifierProvider sdkModeManager;
    public final CountProvider powerChecker;
    public final AutoRevokePermissionChecker autoRevokePermissionChecker;
    public final Countable standbyBucketProvider;
    public final ConfigSource locationAccuracyStateProvider;
    public final SettingsStore sdkVersions;
    public final SdkComponentProvider currentConfigProvider;
    public final SdkConfigSource sdkConfiguration;

    public HeartbeatInfoProvider(
            IdentifierProvider sdkModeManager,
            CountProvider powerChecker,
            AutoRevokePermissionChecker autoRevokePermissionChecker,
            Countable standbyBucketProvider,
            ConfigSource locationAccuracyStateProvider,
            SettingsStore sdkVersions,
            SdkComponentProvider currentConfigProvider,
            SdkConfigSource sdkConfiguration
    ) {
        Intrinsics.checkNotNullParameter(sdkModeManager, "sdkModeManager");
        Intrinsics.checkNotNullParameter(powerChecker, "powerChecker");
        Intrinsics.checkNotNullParameter(autoRevokePermissionChecker, "autoRevokePermissionChecker");
        Intrinsics.checkNotNullParameter(standbyBucketProvider, "standbyBucketProvider");
        Intrinsics.checkNotNullParameter(locationAccuracyStateProvider, "locationAccuracyStateProvider");
        Intrinsics.checkNotNullParameter(sdkVersions, "sdkVersions");
        Intrinsics.checkNotNullParameter(currentConfigProvider, "currentConfigProvider");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        this.sdkModeManager = sdkModeManager;
        this.powerChecker = powerChecker;
        this.autoRevokePermissionChecker = autoRevokePermissionChecker;
        this.standbyBucketProvider = standbyBucketProvider;
        this.locationAccuracyStateProvider = locationAccuracyStateProvider;
        this.sdkVersions = sdkVersions;
        this.currentConfigProvider = currentConfigProvider;
        this.sdkConfiguration = sdkConfiguration;
    }

    @Override
    public final HeartbeatData.HeartbeatAdditionalInfo getAdditionalInfo() {
        // One snapshot of the current recording config supplies the pipeline and both feature
        // flags below, keeping them consistent with each other.
        RecordingConfig currentConfig = currentConfigProvider.getSdkComponents();
        int powerState = powerChecker.getCount();
        int autoRevokeState = autoRevokePermissionChecker.getCount();
        String sdkMode = sdkModeManager.getIdentifier();
        int standbyState = standbyBucketProvider.size();
        LocationPermission locationAccuracyState = locationAccuracyStateProvider.getConfig();
        Intrinsics.checkNotNullParameter(locationAccuracyState, "<this>");
        int heartbeatLAO;
        // Maps by declaration position, so reordering LocationPermission constants changes the
        // result: positions 0 and 1 give -1, 2 gives 0, 3 gives 1, and any further constant throws
        // NoWhenBranchMatchedException.
        switch (locationAccuracyState.ordinal()) {
            case 0:
            case 1: {
                heartbeatLAO = -1;
                break;
            }
            case 2: {
                heartbeatLAO = 0;
                break;
            }
            case 3: {
                heartbeatLAO = 1;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        Map<String, String> sdkModules = sdkVersions.getValues();
        // Presized from the module count; LinkedHashMap keeps the source iteration order.
        Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(sdkModules.size()));
        Iterator iterator = sdkModules.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            // Each module key gets a "_version" suffix, e.g. an entry core=2.1 becomes
            // core_version=2.1, and the value passes through unchanged.
            linkedHashMap.put(new StringBuilder().append(entry.getKey()).append("_version").toString(), entry.getValue());
        }
        Map versions = MapsKt.toMap(linkedHashMap);
        PipelineConfig pipelineConfig = currentConfig.pipelineConfig;
        Intrinsics.checkNotNullParameter(pipelineConfig, "<this>");
        String pipeline;
        // Also positional: PipelineConfig position 0 is reported as "b", 1 as "dual", 2 as
        // "unified", and any other throws NoWhenBranchMatchedException.
        switch (pipelineConfig.ordinal()) {
            case 0: {
                pipeline = "b";
                break;
            }
            case 1: {
                pipeline = "dual";
                break;
            }
            case 2: {
                pipeline = "unified";
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        String sensorflowConfigHash = null;
        // Reads the StateFlow's current value without suspending; a null map fails the check
        // below.
        Map configValues = (Map) sdkConfiguration.getConfigFlow().getValue();
        Intrinsics.checkNotNullParameter(configValues, "<this>");
        Object configEntry = configValues.get("sensorflow_config_json");
        // A missing key and a non-String value both fall back to "{}", so a hash is still produced
        // in those cases.
        String sensorflowConfig = configEntry instanceof String ? (String) configEntry : null;
        if (sensorflowConfig == null) {
            sensorflowConfig = "{}";
        }
        // Only an empty stored string leaves the hash null; any other text is hashed with SHA-256
        // and sent as lowercase hex.
        if (sensorflowConfig.length() != 0) {
            sensorflowConfigHash = DigestUtils.sha256Hex(sensorflowConfig);
        }

        // Constructor arguments are positional; the two config booleans are encoded as 1 for true
        // and 0 for false.
        return new HeartbeatData.HeartbeatAdditionalInfo(
                powerState,
                autoRevokeState,
                sdkMode,
                standbyState,
                heartbeatLAO,
                versions,
                pipeline,
                currentConfig.javaSideFeSensorCollection ? 1 : 0,
                currentConfig.externalDetector ? 1 : 0,
                sensorflowConfigHash
        );
    }
}
