package app.sensor;

import kotlinx.coroutines.CoroutineScope;

/// Holds the SDK configuration as a state flow.
public final class ConfigFlowHolder implements SdkConfigSource {
    public final kotlinx.coroutines.flow.P_2 configFlow;

    public ConfigFlowHolder(CoroutineScope scope, app.network.StateProvider sdkConfiguration) {
        Checks.checkNotNull(scope, "scope");
        Checks.checkNotNull(sdkConfiguration, "sdkConfiguration");
        // The state flow starts with an empty map, so readers see that value until the first
        // configuration is emitted.
        configFlow = flows.FlowHelpers.stateIn(sdkConfiguration.configurationFlow(), scope,
                kotlinx.coroutines.flow.X_2.a, kotlin.collections.x_2.A1());
    }

    @Override
    public final kotlinx.coroutines.flow.d0_2 getConfigFlow() {
        return configFlow;
    }
}
