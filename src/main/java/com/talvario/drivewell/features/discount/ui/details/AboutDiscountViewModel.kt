/*
 * Loads the driver's current risk score for the about-discount screen and exposes it as state
 * flows, together with a loading and error state. getCurrentScore collects the use-case flow in
 * viewModelScope, so the collection ends when the view model is cleared. Loading is set before
 * collection starts and cleared on each emission or failure. Discount enablement and the category
 * list are read directly from the shared DiscountRepo config, not through the use case.
 */
package com.talvario.drivewell.features.discount.ui.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.DiscountConfig
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.features.discount.ui.dashboard.DiscountUiState
import com.talvario.sdk.CLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AboutDiscountViewModel(
    private val discountUserUseCase: DiscountUserUseCase
) : ViewModel() {
    private val _state = MutableStateFlow<DiscountUiState>(DiscountUiState.Init)
    private val _discountRiskScore = MutableStateFlow<ScoreObject>(ScoreObject())

    /**
     * A Success result replaces mDiscountRiskScore. A CommonResult.Error only shows a toast and
     * leaves mState at loading false. A thrown exception moves mState to Error with the exception
     * message.
     */
    fun getCurrentScore(mActivity: DwApp) {
        viewModelScope.launch {
            // flowOn moves only the use-case flow upstream of it onto IO; onStart, catch and
            // collect run on viewModelScope's dispatcher, where state updates and the toast
            // happen.
            discountUserUseCase.getCurrentScore()
                .flowOn(Dispatchers.IO)
                .onStart {
                    setLoading()
                }
                .catch {
                    hideLoading()
                    showError(it.message.toString())
                    CLog.e("AboutDiscountViewModel", it.message.toString())
                }
                .collect {
                    hideLoading()
                    when (it) {
                        is CommonResult.Success -> {
                            _discountRiskScore.value = it.data
                        }

                        is CommonResult.Error -> {
                            hideLoading()
                            mActivity.toast(
                                "AboutDiscountViewModel",
                                mActivity.resources.getString(R.string.error_processing_request),
                                1
                            )
                        }
                        else -> {}
                    }
                }
        }
    }

    val mDiscountRiskScore: MutableStateFlow<ScoreObject>
        get() = _discountRiskScore

    val mState: StateFlow<DiscountUiState>
        get() = _state

    private fun setLoading() {
        _state.value = DiscountUiState.IsLoading(true)
    }

    private fun hideLoading() {
        _state.value = DiscountUiState.IsLoading(false)
    }

    private fun showError(mError: String) {
        _state.value = DiscountUiState.Error(mError)
    }

    /**
     * Returns false while no discount config has been loaded.
     */
    fun isEnabledDiscount(): Boolean {
        return DiscountRepo.mDiscountConfig.value?.enable ?: false
    }

    /**
     * Returns an empty list when the config or its category list is null.
     */
    val riskCatagory: List<DiscountConfig.DiscountRiskCategoryConfig>
        get() {
            return DiscountRepo.mDiscountConfig.value?.discountRiskCategories ?: emptyList()
        }
}
