package app.sensor

import app.network.UploadIdle
import app.network.UploadStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Translates [UploadStatus] instances to [Boolean] values.
 * [UploadIdle] → true, all other status types → false.
 */
public class TypeFlagFlow(private val upstream: FlowCollector<Boolean>) : FlowCollector<UploadStatus> {
    override suspend fun emit(value: UploadStatus) {
        // Each status produces exactly one Boolean, so downstream sees one value per emission.
        upstream.emit(value is UploadIdle)
    }
}
