/*
 * Downloads the model described by a ModelDownloadRequest and, on success, writes it into the app
 * cache directory on the IO dispatcher through ModelCacheWriter, returning that writer's result.
 * Any failure, including an unsafe file name, is caught and mapped to an HTTP code. The mapped
 * code picks one of two PlaybackMode values, and client errors are also reported through
 * notifyDownloadCompleted with false.
 */
package app.sensor

import android.content.Context
import java.io.File
import com.dratetec.mobilesdk.sensorengine.internal.notifyDownloadCompleted
import com.dratetec.mobilesdk.sensorengine.internal.ProviderGetter
import com.dratetec.mobilesdk.sensorengine.internal.ModelCacheWriter
import app.network.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModelDownloader(
    private val context: Context,
    private val modelDownloadService: ProviderHolder,
    val sensorFlowWrapperProvider: javax.inject.Provider<SensorDataListener>,
    private val dispatcherProvider: ScopeProvider,
    private val networkErrorExtractor: ErrorMapper,
) : PayloadProcessor {

    val lazyDownloadPath = lazy {
        ProviderGetter(this).invoke()
    }

    override suspend fun process(request: ModelDownloadRequest): SensorBase {
        val requestInfo = mapOf(
            "filename" to request.modelDescriptor.toString(),
            "id" to request.id.toString(),
        )
        try {
            SdkLogger.instance.logDebug(javaClass.simpleName, "Starting model download", requestInfo, null)
            val result = (modelDownloadService.provider.get() as ModelApi).fetchModel(
                request.modelDescriptor.modelType,
                request.modelDescriptor.modelName,
                request.modelDescriptor.modelVersion,
            )
            SdkLogger.instance.logDebug(javaClass.simpleName, "Finished model download", requestInfo, null)

            // Runs inside the try, so a name rejected by require lands in the catch below and is
            // handled like any other failure.
            val destinationFilePath = resolveDestinationPath(request.fileName)
            return withContext(Dispatchers.IO) {
                ModelCacheWriter(this@ModelDownloader, result, destinationFilePath, request, requestInfo).write(this)
            }
        } catch (e: Throwable) {
            SdkLogger.instance.logVerbose(javaClass.simpleName, "Failed model download", requestInfo, e)
            val error = networkErrorExtractor.mapError(e)

            // Client errors return liveMode after the failure notice. Every other failure,
            // including one without a client code, returns replayMode and sends no notice.
            if (error.httpCode in HttpStatusRanges.clientErrors) {
                withContext(dispatcherProvider.ioScope()) {
                    notifyDownloadCompleted(request.id, false)
                }
                return PlaybackMode.liveMode
            }
            return PlaybackMode.replayMode
        }
    }

    private fun resolveDestinationPath(fileName: String): String {
        val baseDir = context.cacheDir
        val basePath = baseDir.canonicalPath
        val targetPath = File(baseDir, fileName).canonicalPath
        // Canonical paths resolve ".." and links, so the name cannot escape the cache. The
        // separator suffix also rejects a sibling such as /c2 for base /c, and it rejects an empty
        // name, which resolves to the base itself.
        require(targetPath.startsWith(basePath + File.separator)) { "Model file name resolves outside the cache directory" }
        return "${baseDir.absolutePath}/$fileName"
    }
}
