package app.sensor

import app.network.SessionInfo
import kotlinx.coroutines.flow.FlowCollector

class NullPairFilter(
    private val upstream: PairSetExtractor
) : FlowCollector<Pair<SessionInfo?, List<ServerMessage>?>> {
    /**
     * Pairs with a null SessionInfo are dropped; a null message list still passes.
     */
    override suspend fun emit(value: Pair<SessionInfo?, List<ServerMessage>?>) {
        if (value.first != null) {
            upstream.emit(value)
        }
    }
}
