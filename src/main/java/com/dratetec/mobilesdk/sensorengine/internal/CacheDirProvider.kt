/*
 * Returns, on each call, the private app directory named by fileManager.fileName, which
 * Context.getDir creates if it does not exist yet.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.content.Context
import java.io.File
import app.sensor.FileManager

internal class CacheDirProvider(
  private val fileManager: FileManager,
) : () -> File {
  override fun invoke(): File {
    return fileManager.context.getDir(fileManager.fileName, Context.MODE_PRIVATE)
  }
}
