/*
 * Moves a downloaded model from the temporary directory to the destination under the same name,
 * logging before and after, then marks the download completed in the database. A failed delete or
 * rename throws IOException, so completion is recorded only once the file is in place.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.sensor.SdkLogger
import app.sensor.ModelSaveRequest
import app.sensor.ModelSaver

/**
 * Moves a downloaded SensorFlow model file from its temporary location into storage.
 */
internal class ModelFileSaverLambda(
  private val logParams: Map<String, Any?>,
  private val storage: ModelSaver,
  private val model: ModelSaveRequest,
) : suspend (CoroutineScope) -> ModelSaveResult {
  override suspend operator fun invoke(scope: CoroutineScope): ModelSaveResult {
    SdkLogger.Companion.let { eventLogger ->
      eventLogger.logDebug(scope.javaClass.simpleName,"Attempting to save downloaded SensorFlow model to storage",logParams.mapValues { it.value.toString() },null)
    }
    val tempFile: File = File(model.tempDirectory, model.fileName)
    val persistedFile: File = File(model.destinationDirectory, model.fileName)
    persistedFile.parentFile?.mkdirs()
    // Removes a previous copy so that the rename targets a free path.
    if (persistedFile.exists() && !persistedFile.delete()) {
      throw IOException("Deleting existing destination file failed")
    }
    // renameTo returns false instead of throwing, so its result is checked.
    if (!tempFile.renameTo(persistedFile)) {
      throw IOException("Moving model file failed")
    }
    SdkLogger.Companion.let { eventLogger ->
      eventLogger.logDebug(scope.javaClass.simpleName,"Successfully saved model to storage",logParams.mapValues { it.value.toString() },null)
    }
    // Runs in the ioScope context and completes before SUCCESS is returned.
    withContext(storage.dispatcherProvider.ioScope(), invoke@{
      storage.provideDatabase().onModelServiceDownloadCompleted(model.id, true)
    })
    return ModelSaveResult.SUCCESS
  }
}
