/*
 * A single suspendable upload entry point, implemented by DataUploader.
 */
package app.sensor

interface Uploader {
    suspend fun upload()
}
