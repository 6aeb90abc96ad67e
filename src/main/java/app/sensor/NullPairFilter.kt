package app.sensor

import app.network.SessionInfo
import kotlinx.coroutines.flow.FlowCollector

class NullPairFilter(
    private val upstream: PairSetExtractor
) : FlowCollector<Pair<SessionInfo?, Set<*>?>> {
    /**
     * Pairs with a null SessionInfo are dropped; a null set still passes.
     */
    override suspend fun emit(value: Pair<SessionInfo?, Set<*>?>) {
        if (value.first != null) {
            upstream.emit(value)
        }
    }
}
