/*
 * Deletes every tick file that ModifiedFileFilterLambda rejects for the two ranges, logging a
 * warning with the file's last-modified time before each deletion.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.yield

import app.sensor.SdkLogger
import app.sensor.TickFilePurger
import java.io.File

internal class StaleTickFileCleanerLambda(
    private val fromFlow: LongRange,
    private val toFlow: LongRange,
    private val logger: TickFilePurger,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (List<File>) -> Unit {
    override suspend operator fun invoke(files: List<File>) {
        // filterNot keeps only the rejected files; the sequence is lazy, so the filter runs on
        // each file as the loop reaches it.
        for (file in files.asSequence().filterNot(
            ModifiedFileFilterLambda(fromFlow, toFlow, logger)::invoke
        )) {
            SdkLogger.instance.logWarn(
                logger.javaClass.simpleName,
                "Tick file outside range to keep. Deleting.",
                mapOf(
                    "lastModifiedTimestamp" to file.lastModified().toString()
                ),
                null,
            )
            file.delete()
            // Yielding after each deletion lets other coroutines run and lets cancellation stop a
            // long purge between files.
            yield()
        }
    }
}
