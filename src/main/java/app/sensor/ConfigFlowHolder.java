/*
 * Turns the configuration provider's flow into a StateFlow held in the given scope, and hands that
 * same StateFlow to every reader.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/// Holds the SDK configuration as a state flow.
public final class ConfigFlowHolder implements SdkConfigSource {
    public final kotlinx.coroutines.flow.StateFlow configFlow;

    public ConfigFlowHolder(CoroutineScope scope, app.network.StateProvider sdkConfiguration) {
        Intrinsics.checkNotNull(scope, "scope");
        Intrinsics.checkNotNull(sdkConfiguration, "sdkConfiguration");
        // Eagerly starts collecting in scope at construction. Readers see an empty map until the
        // upstream first emits, and collection stops when scope is cancelled.
        configFlow = kotlinx.coroutines.flow.FlowKt.stateIn(sdkConfiguration.stateFlow(), scope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getConfigFlow() {
        return configFlow;
    }
}
