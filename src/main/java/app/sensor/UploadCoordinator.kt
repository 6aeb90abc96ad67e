/*
 * Runs UploadAllBody with this coordinator in the context returned by
 * dispatcherProvider.ioScope(), suspending until that body completes.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.UploadAllBody
import kotlinx.coroutines.withContext

class UploadCoordinator(
    val uploader: Uploader,
    val heartbeatUploader: HeartbeatUploader,
    val tickFileUploadFacade: TickTask,
    val dispatcherProvider: ScopeProvider
) : SuspendJob {
    override suspend fun execute() {
        return withContext(dispatcherProvider.ioScope(), UploadAllBody(this))
    }
}
