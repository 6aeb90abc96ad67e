package com.dratetec.mobilesdk.sensorengine.internal

import java.io.File
import java.util.concurrent.TimeUnit
import app.sensor.TickFilePurger

/**
 * Filters files to only include those whose last modified timestamp falls inside the requested
 * range. If the file's modified time is outside the range, check whether the file name is a
 * timestamp in seconds that falls inside the second range.
 */
internal class ModifiedFileFilterLambda(
  private val range: LongRange,
  private val maxAgeFilter: LongRange,
  private val logger: TickFilePurger,
) : kotlin.jvm.functions.Function1<File, Boolean> {
  override operator fun invoke(file: File): Boolean {
    val modified = file.lastModified()
    // Both ends of the range are inclusive, e.g. 1000..2000 accepts a modified time of 2000.
    val startWithinRange = range.start <= modified
    val endWithinRange = modified <= range.last
    if (startWithinRange && endWithinRange) {
      return true
    }

    // Names that are not whole numbers, such as "log", give null and the file is rejected.
    val fileName: Long? = file.nameWithoutExtension.toLongOrNull()
    val timestampMs: Long? = fileName?.let { timestamp ->
      val seconds = timestamp
      // The name is read as seconds, so "1700" becomes 1700000 milliseconds before the range
      // check.
      TimeUnit.SECONDS.toMillis(seconds)
    }

    return timestampMs?.let { timestamp ->
      timestamp in maxAgeFilter
    } ?: false
  }
}
