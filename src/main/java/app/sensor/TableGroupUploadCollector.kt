/*
 * Uploads each emitted list as a batch of DataBatch chunks for one session and table group,
 * logging any failure instead of throwing, so the flow keeps delivering later batches.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession
import kotlinx.coroutines.flow.FlowCollector
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch

internal class TableGroupUploadCollector(
    private val uploader: DataUploader,
    private val session: UploadSession,
    private val tableGroup: TableGroup,
) : FlowCollector<List<*>> {
    suspend fun uploadBatch(batch: List<DataBatch>) {
        // The table group decides whether fixed float encoding packing is used; the failure log
        // names the group.
        runCatching { uploader.uploadChunks(batch, session, tableGroup.isUseFixedFloatEncodingPacker()) }
            .onFailure {
                SdkLogger.instance.logInfo(
                    uploader.javaClass.simpleName,
                    "Upload failure",
                    hashMapOf("group" to tableGroup.toString()),
                    it,
                )
            }
    }

    override suspend fun emit(value: List<*>) {
        uploadBatch(value as List<DataBatch>)
    }
}
