/*
 * Loads streak data into state a screen can observe, fetching once when the view model is created
 * and again on each getStreaks call. The use case's flow runs on the IO dispatcher and is
 * collected in viewModelScope. Loading, cleared loading and errors share a single state flow. Each
 * successful result goes both to this view model's details flow and to the shared
 * StreaksRepo.mStreaks.
 */
package com.talvario.drivewell.features.streaks.ui.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.drivewell.features.streaks.domain.FetchStreaksUseCase
import com.talvario.drivewell.features.streaks.domain.repo.StreaksRepo
import com.talvario.sdk.CLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class StreaksViewModel(
    private val fetchStreaksUseCase: FetchStreaksUseCase
) : ViewModel() {

    /**
     * Streaks details UI state
     */
    sealed class StreaksUiState {
        object Init : StreaksUiState()
        data class IsLoading(val isLoading: Boolean) : StreaksUiState()
        data class Error(val message: String) : StreaksUiState()
    }

    /**
     * Holds one value, so each status update replaces the last; after a failure, Error is left in
     * place of IsLoading(false).
     */
    private val state = MutableStateFlow<StreaksUiState>(StreaksUiState.Init)
    val mState: StateFlow<StreaksUiState> = state

    /**
     * Holds an empty Streaks() until the first Success arrives.
     */
    private val _mStreaksDetails: MutableStateFlow<Streaks> = MutableStateFlow(Streaks())
    val mStreaksDetails: MutableStateFlow<Streaks> = _mStreaksDetails

    init {
       // The fetch begins at construction, so observers may first see Init or IsLoading(true).
       getStreaks()
    }

    fun getStreaks() {
        viewModelScope.launch {
            fetchStreaksUseCase()
                .flowOn(Dispatchers.IO)
                .onStart {
                    setLoading()
                }.catch { exception ->
                    hideLoading()
                    // A null message becomes the text "null" here rather than a null string.
                    showError(exception.message.toString())
                    CLog.e(
                        "FSDetailedViewModel - getFamilySharingStreaks",
                        exception.message.toString()
                    )
                }.collect {
                    hideLoading()
                    // Only Success changes the data; any other result leaves the state at
                    // IsLoading(false) and the data unchanged.
                    when(it) {
                        is CommonResult.Success -> {
                            // Writing the shared repo flow gives other StreaksRepo.mStreaks
                            // readers the same streaks.
                            StreaksRepo.mStreaks.value = it.data
                            _mStreaksDetails.value = it.data
                        }
                        else -> {}
                    }
                }
        }
    }

    private fun setLoading() {
        state.value = StreaksUiState.IsLoading(true)
    }

    private fun hideLoading() {
        state.value = StreaksUiState.IsLoading(false)
    }

    private fun showError(message: String) {
        state.value = StreaksUiState.Error(message)
    }
}
