package app.sensor

import java.io.File

/**
 * Owns the tick files waiting for upload: moves finished filter-engine files into the uploads
 * directory and hands the ordered file lists to a block while holding its lock.
 */
interface TickFileSource {
    suspend fun collectTickFiles()

    /** Runs [block] with the upload files only. */
    suspend fun <T> runLocked(block: suspend (List<File>) -> T): T

    /** Runs [block] with the upload files and the filter engine's files together. */
    suspend fun <T> runLockedWithFilter(block: suspend (List<File>) -> T): T
}
