/*
 * Uploads pending tick files one at a time and deletes each file once the server has it or has
 * rejected it permanently. upload() switches to the dispatcher from dispatcherProvider and runs
 * uploadFiles inside tickFileManager.runLocked, which supplies the file list. Failures are sorted
 * by the HTTP code that ErrorMapper extracts. Some codes drop the file and move on. Any other code
 * stops the run and rethrows, leaving that file and every later one on disk for the next call.
 */
package app.sensor

import app.network.ErrorMapper
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class TickFileUploader(
    private val dispatcherProvider: DispatcherProvider,
    private val tickFileManager: TickFileSource,
    private val tickFileUploader: FileUploader,
    private val networkErrorExtractor: ErrorMapper,
) : UploadTrigger {
    private val uploadMutex = Mutex()

    override suspend fun upload() = withContext(dispatcherProvider.defaultScope()) {
        tickFileManager.runLocked { uploadFiles(it) }
    }

    private suspend fun uploadFiles(files: List<File>) {
            SdkLogger.instance.logInfo(TAG, "Starting upload of tick file(s)", mapOf("file_names" to files.joinToString { it.name }), throwable = null)
            val uploadedFiles = mutableListOf<File>()

            // Files are handled in list order. An empty file skips the network in uploadFile but
            // is still deleted and counted as uploaded here.
            files.forEach { file ->
                try {
                    uploadFile(file)
                    file.delete()
                    uploadedFiles.add(file)
                } catch (e: Throwable) {
                    val ex = networkErrorExtractor.mapError(e)
                    val code = ex.httpCode
                    when {
                        // 409 means the server already holds the file, so it is deleted as if it
                        // had been uploaded, but it is not added to uploadedFiles.
                        code == ERROR_HTTP_CONFLICT -> {
                            SdkLogger.instance.logInfo(TAG, "Skipping upload of file, already uploaded", mapOf("fileName" to file.name), throwable = null)
                            file.delete()
                        }

                        // 400 and 413 are treated as permanent rejections, so the file is
                        // discarded and the loop goes on to the next one.
                        code == ERROR_BAD_REQUEST || code == ERROR_PAYLOAD_TOO_LARGE -> {
                            SdkLogger.instance.logWarn(TAG, "Skipping upload of file, http error", mapOf("fileName" to file.name, "httpCode" to code.toString()), throwable = null)
                            file.delete()
                        }

                        else -> {
                            // Code 0 is logged at info level with the original throwable. Any
                            // other code is logged as an error that carries only the code.
                            when (code) {
                                ERROR_UNKNOWN -> SdkLogger.instance.logInfo(TAG, "Upload failed", mapOf("fileName" to file.name), throwable = e)
                                else -> SdkLogger.instance.logError(TAG, "Upload failed", mapOf("fileName" to file.name, "httpCode" to code.toString()), throwable = null)
                            }

                            SdkLogger.instance.logInfo(TAG, "Stopping upload of tick file(s)", mapOf("file_names" to uploadedFiles.joinToString()), throwable = null)
                            // Rethrowing ends the forEach, so later files are not tried, while
                            // files already deleted stay deleted.
                            throw e
                        }
                    }
                }
            }

        SdkLogger.instance.logInfo(TAG, "Finished uploading tick file(s)", mapOf("file_names" to uploadedFiles.joinToString()), throwable = null)
    }

    /*
     * Uploads the file - If the file is empty (0 bytes) it does not attempt the upload
     */
    private suspend fun uploadFile(file: File) {
        if (file.length() != 0L) {
            SdkLogger.instance.logDebug(TAG, "Uploading file", mapOf("fileName" to file.name, "size" to file.length().toString()), throwable = null)
            tickFileUploader.upload(file)
        } else {
            SdkLogger.instance.logInfo(TAG, "Skipping upload of file as it is empty", mapOf("fileName" to file.name), throwable = null)
        }
    }

    companion object {
        private const val TAG = "TickFilesUploaderImpl"
        private const val ERROR_UNKNOWN = 0
        private const val ERROR_BAD_REQUEST = 400
        private const val ERROR_HTTP_CONFLICT = 409
        private const val ERROR_PAYLOAD_TOO_LARGE = 413
    }
}
