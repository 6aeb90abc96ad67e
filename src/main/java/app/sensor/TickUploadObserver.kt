/*
 * Watches the driver id in the token flow. Each time a new non-null id appears, it prioritizes
 * tick files and then resets the stored session trip count to 0.
 */
package app.sensor

import android.content.SharedPreferences
import app.network.SessionInfo
import app.network.TokenSource
import app.storage.putSessionTripCount
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class TickUploadObserver(
    private val idProvider: TokenSource,
    private val tickFileUploadFacade: TickTask,
    private val sharedPreferences: SharedPreferences
): Initializer {

    /**
     * Suspends for as long as the token flow is collected. distinctUntilChanged runs before
     * filterNotNull, so the ids A, null, A trigger the work twice.
     */
    override suspend fun initialize() {
        idProvider
            .tokenFlow()
            .map { (it as SessionInfo?)?.driverId }
            .distinctUntilChanged()
            .filterNotNull()
            .collect {
                tickFileUploadFacade.prioritizeTickFiles()
                resetSharedPrefsCounter()
            }
    }

    suspend fun resetSharedPrefsCounter() {
        sharedPreferences.putSessionTripCount(0)
    }

}
