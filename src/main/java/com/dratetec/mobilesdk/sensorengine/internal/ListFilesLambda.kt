/*
 * Returns the direct entries of the file manager's directory as a list, without descending into
 * subdirectories.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.sensor.FileManager

/**
 * Lists the files in the file manager's directory.
 */
internal class ListFilesLambda(
  private val fileManager: FileManager,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> List<File> {
  /**
   * listFiles returns null when the path is not a directory or cannot be read; that case yields an
   * empty list.
   */
  override suspend operator fun invoke(scope: CoroutineScope): List<File> =
    fileManager.directory.listFiles()?.asList() ?: emptyList()
}
