package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FunctionCollector
import app.sensor.PreferenceStore
import app.sensor.StoreCallbacks
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.m_2
import kotlinx.coroutines.CoroutineScope

/**
 * Watches the preference store and passes each distinct value to the store callbacks.
 */
internal class PreferenceStoreCollector(
    private val store: PreferenceStore
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val data = store.source.data()

        // Equal consecutive values are dropped, so callbacks run only on change.
        m_2(data, 3).distinctUntilChanged().collect(
            FunctionCollector(
                StoreCallbacks(store, 1)
            )
        )
    }
}
