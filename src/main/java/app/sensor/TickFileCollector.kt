/*
 * Guards tick files in an uploads directory and a filter-engine directory with one Mutex.
 * collectTickFiles lets the selector pick from the sorted filter-engine files and hands them to
 * the uploader with the uploads directory. The runLocked variants sort a listing, then run the
 * caller's block while the lock is still held.
 */
package app.sensor

import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TickFileCollector(
    private val uploadsDirectory: StorageDirectory,
    private val filterEngineDirectory: StorageDirectory,
    private val tickFileAggregator: FileBatchUploader,
    private val tickFileCollectOnlyFilter: FileSelector,
) : TickFileSource {
    private val mutex = Mutex()

    override suspend fun collectTickFiles() {
        mutex.withLock {
            val allFilterEngineFiles = listFilterEngineFiles()
            val filesToAggregate = tickFileCollectOnlyFilter.select(allFilterEngineFiles)
            tickFileAggregator.uploadFiles(filesToAggregate, uploadsDirectory)
        }
    }

    /**
     * Mutex is not reentrant, so a block that calls back into this collector's locked methods
     * suspends forever.
     */
    override suspend fun <T> runLocked(block: suspend (List<File>) -> T): T = mutex.withLock {
        val files = uploadsDirectory.listFiles().sortedWith(FileOrderComparator(this, 0))
        block(files)
    }

    override suspend fun <T> runLockedWithFilter(block: suspend (List<File>) -> T): T {
        return mutex.withLock {
            val filterEngineFiles = filterEngineDirectory.listFiles()
            val systemFiles = uploadsDirectory.listFiles()
            val filesToUpload = (systemFiles + filterEngineFiles).sortedWith(FileOrderComparator(this@TickFileCollector, 1))

            block(filesToUpload)
        }
    }

    suspend fun listFilterEngineFiles(): List<File> {
        return filterEngineDirectory.listFiles().sortedWith(FileOrderComparator(this, 2)).toList()
    }

    /**
     * Example: a file named 1700.tick yields 1700, and a non-numeric base name yields null.
     */
    fun parseFileTimestamp(file: File): Long? {
        val baseName = file.nameWithoutExtension
        return baseName.toLongOrNull()
    }
}
