/*
 * Fetches the user's discount through the use case and publishes loading and error states, but
 * once an app-open sync has succeeded it first checks timers kept on the shared
 * DiscountUtils.INSTANCE singleton and may skip the call. The use case's flow drives the UI state
 * flow, while successful data goes into DiscountRepo.mDiscountObj, which mDiscount exposes, and
 * into the cache and timestamps that the next check reads. Error results record an error time, so
 * a later check can retry once the error interval has passed.
 */
package com.talvario.drivewell.features.discount.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.Discount
import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils
import com.talvario.sdk.CLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration

class DiscountCardViewModel(private val discountUserUseCase: DiscountUserUseCase) :
    ViewModel() {
    private val state = MutableStateFlow<DiscountUiState>(DiscountUiState.Init)

    // Decides from the sync, error and stale timers whether the discount should be fetched again
    private fun getDiscountSyncNow(mActivity: DwApp): Boolean {
        val updateIntervalMins = DiscountUtils.INSTANCE.getUpdateIntervalMins(mActivity)
        // Minutes since the last successful sync; this is compared against both the update
        // interval and the stale retry minutes.
        val overdueMins = Duration(DiscountUtils.INSTANCE.discountLastSync, DateTime()).standardMinutes
        val errorRetryMins = DiscountUtils.INSTANCE.getErrorRetryMins(mActivity)
        val overDueRetryMins = Duration(DiscountUtils.INSTANCE.discountErrorSync, DateTime()).standardMinutes
            // The data's own age stays zero when the cached modified date is empty, so no parse is
            // attempted.
            var mLastDiscountModifiedDate: Long = 0
            if(DiscountUtils.INSTANCE.cacheDiscountData.lastModifiedDate != ""){
                mLastDiscountModifiedDate  = Duration(DateTime.parse(DiscountUtils.INSTANCE.cacheDiscountData.lastModifiedDate), DateTime()).standardMinutes
            }
            val discountStaleRetryCount = DiscountUtils.INSTANCE.getStaleRetryMins(mActivity)
        // For example, with an interval of 60 and a last sync 90 minutes ago, 90 > 60 turns stale
        // mode on and triggers a fetch.
        if (overdueMins > updateIntervalMins  ) {
            DiscountUtils.INSTANCE.isStaleEnable = true
            return true

        }else if(DiscountUtils.INSTANCE.isErrorDiscount && overDueRetryMins> errorRetryMins ) {
            // Clearing the flag limits retries to one per recorded error until a new Error result
            // sets it again.
            DiscountUtils.INSTANCE.isErrorDiscount = false
            return true
        }else if (DiscountUtils.INSTANCE.isStaleEnable && mLastDiscountModifiedDate > updateIntervalMins) {
            DiscountUtils.INSTANCE.isStaleEnable = true
            if(overdueMins > discountStaleRetryCount) {
                return true
            }
        } else if (mLastDiscountModifiedDate < updateIntervalMins){
            DiscountUtils.INSTANCE.isStaleEnable = false
        }
        return false
    }

    private fun setLoading() {
        state.value = DiscountUiState.IsLoading(true)
    }

    private fun hideLoading() {
        state.value = DiscountUiState.IsLoading(false)
    }

    private fun showError(message: String) {
        state.value = DiscountUiState.Error(message)
    }

    fun fetchDiscountDetails(mActivity: DwApp) {
        // Before the first success this always fetches, and short-circuiting means the timer
        // check, with its flag changes, never runs.
        if(DiscountUtils.INSTANCE.discountAppOpenSync && !getDiscountSyncNow(mActivity)) {
            CLog.e("DiscountCardViewModel", "Skip the discount API call")
            return
        }
        viewModelScope.launch {
            discountUserUseCase.invoke()
                .onStart {
                    setLoading()
                }.catch {
                    hideLoading()
                    showError(it.message.toString())
                    CLog.e("DiscountCardViewModel",it.message.toString())
                }.collect {
                    hideLoading()
                    // Set for every emitted result, including errors.
                    DiscountUtils.INSTANCE.discountFetchHappened = true
                    when (it) {
                        is CommonResult.Success -> {
                            DiscountRepo.mDiscountObj.value = it.data
                            // From now on, every later call must pass the timer check.
                            DiscountUtils.INSTANCE.discountAppOpenSync = true
                            DiscountUtils.INSTANCE.discountLastSync = DateTime()
                            DiscountUtils.INSTANCE.cacheDiscountData = it.data
                        }
                        is CommonResult.Error -> {
                            DiscountUtils.INSTANCE.isErrorDiscount = true
                            DiscountUtils.INSTANCE.discountErrorSync = DateTime()
                            CLog.e("DiscountCardViewModel","error :"+it.rawRespose)
                        }
                        else ->{
                            CLog.e("DiscountCardViewModel","Response is null");
                        }
                    }
                }
        }
    }

    /**
     * Reads the repo's shared flow, so every instance observes the same value.
     */
    val mDiscount: MutableStateFlow<Discount>
        get() = DiscountRepo.mDiscountObj
    val mState: StateFlow<DiscountUiState>
        get() = state
}
