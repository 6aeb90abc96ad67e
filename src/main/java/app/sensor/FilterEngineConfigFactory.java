/*
 * Builds FilterEngineConfigParams from the SDK configuration map in one of two variants chosen at
 * construction. Both read an optional JSON string stored under "filterengine_config_json" and wrap
 * it in a FilterEngineConfiguration. Both pair that configuration with the inverse of the
 * recording config's javaSideFeSensorCollection flag.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.FilterEngineConfiguration;

import java.util.Map;

public final class FilterEngineConfigFactory implements RecordFactory {
    public final int variant;

    public FilterEngineConfigFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public FilterEngineConfigParams create(RecordingConfig recordingConfiguration, Map sdkConfiguration) {
        int variant = this.variant;
        String configString = null;
        // Only 0 selects the first branch; every other value, including negatives, takes the
        // default branch.
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(recordingConfiguration, "recordingConfiguration");
                Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
                // A missing value or one that is not a String counts as absent; for example, a map
                // holding the number 5 under this key leaves configString null.
                Object config = sdkConfiguration.get("filterengine_config_json");
                if (config instanceof String) {
                    configString = (String) config;
                }
                // Without a configured JSON, some pipelines get impact detection switched off
                String json = configString == null
                        ? PipelineModes.isCustomSensorMode(recordingConfiguration.pipelineConfig) ? "{\"impact_detection\" : 0}" : ""
                        : configString;
                FilterEngineConfiguration config2 = new FilterEngineConfiguration(true, true, true, false, json, -1);
                return new FilterEngineConfigParams(config2, !recordingConfiguration.javaSideFeSensorCollection);
            }
            default: {
                Intrinsics.checkNotNullParameter(recordingConfiguration, "recordingConfiguration");
                Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
                Object config = sdkConfiguration.get("filterengine_config_json");
                if (config instanceof String) {
                    configString = (String) config;
                }
                String json = configString == null ? "" : configString;
                // Differs from variant 0 only in the third constructor flag, which is false here
                // and true there. With no config given, this variant always uses an empty string,
                // never the impact-detection JSON.
                FilterEngineConfiguration config2 = new FilterEngineConfiguration(true, true, false, false, json, -1);
                return new FilterEngineConfigParams(config2, !recordingConfiguration.javaSideFeSensorCollection);
            }
        }
    }
}
