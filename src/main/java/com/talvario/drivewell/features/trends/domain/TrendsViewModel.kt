/*
 * Loads a user's score history from the trends service and exposes it to the screen as a
 * TrendsState flow, switching between a regular list and a cumulative list. fetchScoreHistoryData
 * picks the service call from the cumulative flag and the 91-day flag. It posts the response to
 * DataCache, then sorts and date-filters both lists and publishes ScoreLoaded or NoData for
 * whichever list the flag selects. Calling setCumulativeState republishes from the lists already
 * held, without a new service call.
 */
package com.talvario.drivewell.features.trends.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.app.ServerResponse
import com.talvario.drivewell.features.trends.data.service.ITrendsService
import com.talvario.drivewell.types.ScoreHistory
import com.talvario.drivewell.util.DataCache
import com.talvario.drivewell.util.TrendsUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrendsViewModel(private val trendsService: ITrendsService) : ViewModel() {

    /**
     * Both lists start empty and are replaced only when a successful response reports data for
     * them, so a list from an earlier fetch survives a response that lacks it.
     */
    private var scoreHistory: List<ScoreHistory> = emptyList()
    private var cumulativeScoreHistory: List<ScoreHistory> = emptyList()
    private val _stateFlow = MutableStateFlow<TrendsState>(TrendsState.Loading)
    private val _cumulativeStateFlow = MutableStateFlow(false)
    val cumulativeStateFlow: StateFlow<Boolean>
        get() = _cumulativeStateFlow

    val stateFlow: StateFlow<TrendsState>
        get() = _stateFlow

    init {
        // A StateFlow collector receives the current value first, so this publishes once right
        // away from the still-empty lists.
        collectCumulativeStateFlow()
    }

    private fun collectCumulativeStateFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            // StateFlow drops values equal to the current one, so setting the same flag again does
            // not republish.
            cumulativeStateFlow.collect {
                setEmptyOrScoreLoadedState()
            }
        }
    }

    // Once the effective date has been reached, keeps only histories with a score dated after it.
    private fun filterScoreHistoryByEffectiveDate(historyData: List<ScoreHistory>, effectiveDate: Date?): List<ScoreHistory> =
        effectiveDate?.takeIf { !Date().before(it) }?.let { date ->
            historyData.filter { scoreHistory ->
                scoreHistory.data.isNotEmpty() && scoreHistory.data.any { it.date.after(date) }
            }
        } ?: historyData

    private fun setEmptyOrScoreLoadedState() {
        val scoreHistoryResult = when {
            // Example: with the flag true, an empty cumulative list gives NoData even when the
            // regular list has entries.
            cumulativeStateFlow.value -> cumulativeScoreHistory
            else -> scoreHistory
        }
        _stateFlow.value = if (scoreHistoryResult.isNotEmpty()) {
            TrendsState.ScoreLoaded(scoreHistoryResult)
        } else {
            TrendsState.NoData
        }
    }

    /**
     * Returns the launched Job so callers can wait on it or cancel it. A null effectiveDate leaves
     * both lists unfiltered.
     */
    fun fetchScoreHistoryData(shortUserId: Long, effectiveDate: Date?, trendsOrder: List<String>, show91DaysTrends: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Loading replaces any earlier ScoreLoaded while the request runs.
            _stateFlow.value = TrendsState.Loading
            try {
                val serverResponse = when {
                    // The cumulative flag takes priority, so show91DaysTrends only matters when
                    // the cumulative flag is false.
                    cumulativeStateFlow.value -> trendsService.getCumulativeScoreHistory(shortUserId)
                    show91DaysTrends -> trendsService.getNinetyOneScoreHistory(shortUserId)
                    else -> trendsService.getScoreHistory(shortUserId)
                }
                // The cache post and the list and state updates are switched to the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    when (serverResponse) {
                        is ServerResponse.Success -> {
                            DataCache.get().post(serverResponse.data)
                            // When isTrendsDataAvailable rejects the list, scoreHistory keeps its
                            // previous contents.
                            if (TrendsUtils.isTrendsDataAvailable(serverResponse.data.scoreHistory)) {
                                val sortedData =
                                    TrendsUtils.run { serverResponse.data.scoreHistory.sortScoreHistories(trendsOrder) }
                                scoreHistory = filterScoreHistoryByEffectiveDate(sortedData, effectiveDate)
                            }
                            if (TrendsUtils.isTrendsDataAvailable(serverResponse.data.cumulativeScoreHistory)) {
                                val cumulativeSortedData =
                                    TrendsUtils.run { serverResponse.data.cumulativeScoreHistory.sortScoreHistories(trendsOrder) }
                                cumulativeScoreHistory = filterScoreHistoryByEffectiveDate(cumulativeSortedData, effectiveDate)
                            }
                            setEmptyOrScoreLoadedState()
                        }
                        is ServerResponse.Error -> _stateFlow.value = TrendsState.Error()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // This Error keeps the thrown exception, while a ServerResponse.Error yields
                    // an Error with no exception.
                    _stateFlow.value = TrendsState.Error(e)
                }
            }
        }

    fun setCumulativeState(isCumulativeState: Boolean) {
        _cumulativeStateFlow.value = isCumulativeState
    }

    /**
     * Loading and NoData carry no data, so they are singletons. ScoreLoaded and Error are data
     * classes, so equal contents compare equal.
     */
    sealed class TrendsState {
        data class ScoreLoaded(val scoreHistory: List<ScoreHistory>) : TrendsState()
        data class Error(val e: Exception? = null) : TrendsState()
        object NoData : TrendsState()
        object Loading : TrendsState()
    }
}
