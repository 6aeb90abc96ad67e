/*
 * Stamps data with the current tracking state and follows state changes. stateName starts as
 * UBI_WARMUP. PersistsState data is tagged with it, while StateData replaces it and is passed to
 * dataCustodian when the config enables that. Every input is returned as the result.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PersistsState
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData
import kotlinx.coroutines.CoroutineScope

class UbiWarmupProcessor(
    coroutineScope: CoroutineScope,
    @JvmField val dataCustodian: TripStateListener
    ) : AbstractDataProcessor(coroutineScope) {
        private var stateName = "UBI_WARMUP"

    override suspend fun processData(config: SdkResult?, data: BaseData): BaseData? {
        // PersistsState is tested first, so data that is both types is only stamped and does not
        // change the state.
        when (data) {
            is PersistsState -> {
                data.setTrackingState(stateName)
            }
            is StateData -> {
                stateName = data.getTrackingState()
                // For StateData, config must be a non-null DataFinalizationConfig, or this cast
                // throws.
                if ((config as DataFinalizationConfig).isDataCustodianEnabled) {
                    dataCustodian.onStateChanged(data)
                }
            }
        }
        return data
    }
}
