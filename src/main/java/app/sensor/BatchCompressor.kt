/*
 * Packs input files into bzip2 archives in the storage directory, putting consecutive files in one
 * archive until their uncompressed total passes a byte hint. uploadFiles reads that hint from the
 * upload configuration held in the state flow, then hands off to compressFiles. One shared
 * iterator walks the files, while the outer loop opens a new archive only for a file the iterator
 * has not yet packed. Each input file is deleted once it has been copied.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.Bzip2WriteLambda
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import app.network.UploadConfiguration

internal class BatchCompressor(
    private val uploadConfigProvider: StateFlowHolder,
) : FileBatchUploader {
    companion object {
        val NEWLINE: ByteArray = "\n".toByteArray()
    }

    override suspend fun uploadFiles(files: List<File>, storageDirectory: StorageDirectory) {
        val maxBytesHint = (uploadConfigProvider.stateFlow.value as UploadConfiguration).maxBytesHintForMerging
        compressFiles(files = files, storageDirectory = storageDirectory, maxBytesHint = maxBytesHint)
    }

    suspend fun compressFiles(
        files: List<File>,
        storageDirectory: StorageDirectory,
        maxBytesHint: Int
    ) {
        // Shared by every archive, so each inner loop resumes where the previous archive stopped.
        val it = files.iterator()
        val filesToDelete = mutableListOf<String>()

        // Each archive is named after the first file it holds, because skipped items are exactly
        // those the iterator has already consumed.
        files.forEach { inputFileItem ->
            if (filesToDelete.contains(inputFileItem.name)) {
                return@forEach
            }

            val filePath = inputFileItem.name + ".bz2"
            val compressedFile = storageDirectory.getFile(filePath)

            BZip2CompressorOutputStream(
                BufferedOutputStream(FileOutputStream(compressedFile), DEFAULT_BUFFER_SIZE),
                3
            ).use { outputStream ->
                var compressedFileSize = 0L
                // The limit is checked before a file is added, so an archive can pass the hint by
                // one file: with hint 100 and files of 60, 50 and 30 bytes, the first archive
                // takes 60 and 50 (total 110), and the third file starts a new archive.
                while (compressedFileSize <= maxBytesHint && it.hasNext()) {
                    if (compressedFileSize != 0L) {
                        // Separates consecutive inputs, but is not written before the first file
                        // of an archive.
                        outputStream.write(NEWLINE)
                    }
                    val fileToCompress = it.next()
                    val writer = Bzip2WriteLambda(outputStream)
                    //copy file
                    val buffer = ByteArray(65536)
                    FileInputStream(fileToCompress).use { input ->
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) break
                            writer.invoke(buffer, read)
                        }
                    }
                    // Read before the delete below, which would leave the length at zero.
                    compressedFileSize += fileToCompress.length() // add to uncompressed file size
                    filesToDelete.add(fileToCompress.name)
                    fileToCompress.delete()
                }
            }
        }
    }
}
