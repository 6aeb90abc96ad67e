package app.sensor

/**
 * Starts one upload pass of what is waiting to be sent.
 */
interface UploadTrigger {
    suspend fun upload()
}
