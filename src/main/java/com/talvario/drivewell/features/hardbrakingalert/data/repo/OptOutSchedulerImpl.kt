/*
 * Schedules one alarm an hour ahead that broadcasts to OptOutReceiver.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.talvario.sdk.CLog

class OptOutSchedulerImpl(private val context: Context) : OptOutScheduler {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    companion object {
        private const val TAG = "HbaOptOutSchedulerImpl"
    }

    override fun scheduleOptOut() {
        // 60 × 60 × 1000 = 3,600,000 ms, one hour.
        val delay = 60 * 60 * 1000
        val calendar = System.currentTimeMillis() + delay
        val intent = Intent(context, OptOutReceiver::class.java)
        // RTC uses wall-clock time without waking the device. The request code comes from the
        // current millis cut to Int, so it varies per call.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC, calendar, PendingIntent.getBroadcast(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        CLog.i(TAG, "HBA opt out notification is scheduled at $calendar")
    }
}
