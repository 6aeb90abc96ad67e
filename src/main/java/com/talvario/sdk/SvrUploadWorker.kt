/*
 * Runs as a WorkManager job that rebuilds an SVR alert from its input data and sends it to the
 * server once per attempt. doWork maps the response to success, permanent failure or retry.
 * getForegroundInfo supplies the notification from SvrNotification when the job runs in the
 * foreground.
 */
package com.talvario.sdk

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.talvario.sdk.internal.types.NetworkResultStatus
import com.talvario.sdk.internal.types.SvrAlert
import com.talvario.sdk.internal.types.SvrBeaconType
import com.talvario.sdk.tuple.Location
import com.talvario.sdk.util.GsonHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Worker that uploads a detected SVR alert to the server.
 *
 */
class SvrUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private companion object {
        const val TAG = "SvrUploadWorker"
    }

    override suspend fun doWork(): Result {
        // Without an initialized SDK the job returns failure, so WorkManager does not retry it.
        if (!Sdk.isInitialized()) {
            Log.w(TAG, "SDK is not initialized")
            return Result.failure()
        }

        // Get input data
        val mac = inputData.getString("mac")
        // A missing ts or beacon is read as -1, and the alert is still built and sent with that
        // value.
        val ts: Long = inputData.getLong("ts", -1L)
        val beaconFromServer: Int = inputData.getInt("beacon", -1)
        val locationString = inputData.getString("location")
        // A missing location, or one that fails to parse, yields null. A JSON error is logged and
        // the alert still goes out without a location.
        val location = locationString?.let {
            try {
                GsonHelper.getGson().fromJson<Any?>(
                    it, object : TypeToken<Location>() {}.type
                ) as? Location
            } catch (ex: JsonSyntaxException) {
                CLog.e(TAG, "Failed to parse location $it", ex)
                null
            }
        }

        // Construct the svr alert with required data and upload it to server
        val svrAlert = SvrAlert(ts,
            mac,
            location,
            SvrBeaconType.getBeaconType(beaconFromServer))
        CLog.i(TAG, "doWork ts=$ts mac=$mac loc=$location beaconType=${SvrBeaconType.getBeaconType(beaconFromServer)} sending $svrAlert " +
                " Worker started with id: $id")
        val appServerSVRTask: AppServerTask<*, *> = AppServerSVRTask(applicationContext, svrAlert)
        val status: NetworkResultStatus = appServerSVRTask.makeRequest()
        CLog.v(TAG, "status=$status code=${appServerSVRTask.code}")
        // The SUCCESS status is checked first. Failing that, code 404 ends the job with failure,
        // while 503 or any code outside 400..499 asks WorkManager to retry.
        return when {
            status === NetworkResultStatus.SUCCESS -> {
                Result.success()
            }
            appServerSVRTask.code in 400..499 -> {
                CLog.w(TAG, "sent $svrAlert rejected, code=${appServerSVRTask.code}")
                Result.failure()
            }
            else -> {
                CLog.i(TAG, "send $svrAlert transient network error, code=${appServerSVRTask.code}")
                Result.retry()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Throws when no SvrNotification is configured, so it must be set up before this worker
        // runs in the foreground.
        return SvrNotification.get()?.foregroundInfo
            ?: throw IllegalStateException("SvrNotificationProvider was not configured prior to the Worker execution")
    }
}
