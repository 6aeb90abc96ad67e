package app.sensor

/**
 * Upload scheduling as the recording controllers drive it (UploadScheduler implements it).
 */
interface UploaderScheduler {
    suspend fun startUpload()
    suspend fun cancelUpload()
    suspend fun restartUpload()
    suspend fun schedulePeriodicUpload()

    /** Recording turned on: upload hourly. */
    suspend fun schedule() = schedulePeriodicUpload()

    /** Engine disabled: stop the periodic loop and cancel queued uploads. */
    suspend fun stop() = cancelUpload()

    /** Drive end in files mode: the periodic loop ends and the last files upload now. */
    suspend fun uploadFinal() = restartUpload()

    /** Drive end in standard mode: upload everything now. */
    suspend fun uploadAll() = startUpload()
}
