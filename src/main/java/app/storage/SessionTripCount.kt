package app.storage

import android.content.SharedPreferences

/** Stores the number of driving sessions seen, under the shared preferences lock. */
fun SharedPreferences.putSessionTripCount(count: Int) {
    synchronized(PreferencesLock) {
        edit().putInt("session_trip_count", count).apply()
    }
}
