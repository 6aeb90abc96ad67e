/*
 * Saves a model file for a request on Dispatchers.IO and maps the outcome to a save result. An
 * IOException is logged, the stored model for that request id is cleaned up on the IO scope, and
 * FAILURE is returned. Any other Throwable is only logged and returns RETRY, with no cleanup. The
 * filename and id log parameters are shared by both log calls.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.DatabaseProviderLambda
import com.dratetec.mobilesdk.sensorengine.internal.ModelCleanupLambda
import com.dratetec.mobilesdk.sensorengine.internal.ModelFileSaverLambda
import com.dratetec.mobilesdk.sensorengine.internal.ModelSaveResult as SaveResult
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModelSaver(
    internal val sensorFlowWrapperProvider: javax.inject.Provider<*>,
    val dispatcherProvider: ScopeProvider
) : Classifier {
    /**
     * Built on first access and bound to this saver.
     */
    internal val provideDatabase by lazy { DatabaseProviderLambda(this) }

    override suspend fun classify(
        classificationRequest: ModelSaveRequest
    ): SaveResult {
        val logParameters =
            mapOf(
                Pair("filename", classificationRequest.modelDescriptor.toString()),
                Pair("id", classificationRequest.id.toString())
            )

        return try {
            // The saver lambda is the block passed to withContext, so the SaveResult it returns
            // becomes this method's result.
            withContext(
                Dispatchers.IO,
                ModelFileSaverLambda(logParameters, this@ModelSaver, classificationRequest)
            )
        } catch (e: IOException) {
            SdkLogger.instance.logVerbose(
                this::class.java.simpleName,
                "IO exception at model save",
                logParameters,
                e
            )

            // The false argument is passed through to the cleanup block unchanged.
            withContext(
                dispatcherProvider.ioScope(),
                ModelCleanupLambda(this@ModelSaver, classificationRequest.id, false)
            )
            SaveResult.FAILURE
        } catch (e: Throwable) {
            SdkLogger.instance.logVerbose(
                this::class.java.simpleName,
                "Failed model save",
                logParameters,
                e
            )
            SaveResult.RETRY
        }
    }
}
