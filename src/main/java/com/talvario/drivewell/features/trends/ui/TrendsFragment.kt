/*
 * Shows the current profile's score history as a list, loaded through TrendsViewModel and redrawn
 * from its state flow. onViewCreated starts collecting states, sets up the optional
 * cumulative/weekly switch, seeds the cumulative flag from config and then observes the profile,
 * so that each emitted profile triggers a fetch. Each state switches between a progress bar and
 * the content, and may rebuild the list adapter. The cumulative flag and the 91-day setting choose
 * the day count given to TrendsAdapter. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.talvario.drivewell.features.trends.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talvario.drivewell.R
import com.talvario.drivewell.adapters.TrendsAdapter
import com.talvario.drivewell.databinding.FragmentTrendsBinding
import com.talvario.drivewell.features.trends.domain.TrendsViewModel
import com.talvario.drivewell.types.ScoreHistory
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.drivewell.util.TrendsUtils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrendsFragment : Hilt_TrendsFragment() {
    private var _viewBinding: FragmentTrendsBinding? = null
    private val viewBinding get() = _viewBinding!!
    /**
     * Stays false until onResume first assigns it, and getFilerDays is its only reader, so an
     * adapter built before the first resume gets the non-91-day count.
     */
    private var show91DaysTrends: Boolean = false

    val mViewModel: TrendsViewModel by viewModels()
    private val SCREEN = AppAnalyticsScreenDefault.TRENDS

    init {
        mLayoutResId = R.layout.fragment_trends
        mTitleResId = R.string.title_trends
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(SCREEN, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(SCREEN, true)
        show91DaysTrends = TrendsUtils.show91DaysTrends(mActivity)
    }

    private fun fetchScoreHistoryData() {
        DataCache.get().currentProfile.observe(viewLifecycleOwner) { profile ->
            val currentDate = Date()
            // The effective date is passed only when the config filter is on, the profile has one
            // and it is not in the future; for example, an effective date of tomorrow sends null.
            val effectiveDate = if (ConfigUtils.shouldFilterDataBasedOnEffectiveDate(mActivity) && profile.effectiveDate != null && (currentDate.time >= profile.effectiveDate.time)) {
                profile.effectiveDate
            } else null
            // The 91-day flag is read fresh from TrendsUtils here rather than from
            // show91DaysTrends.
            mViewModel.fetchScoreHistoryData(
                profile.shortUserId,
                effectiveDate,
                ConfigUtils.getTrendsOrder(requireContext(), true),
                TrendsUtils.show91DaysTrends(mActivity)
            )
        }
    }

    /**
     * The switch state is inverted: checked sets cumulative to false, and unchecked sets it to
     * true.
     */
    private val cumulativeSwitchCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            mViewModel.setCumulativeState(!isChecked)
        }

    /**
     * Returns 91 whenever 91-day trends are on, whatever isReversed is; otherwise it returns -1
     * when isReversed is true and 14 when it is false. setupAdapter passes the cumulative flag as
     * isReversed, so cumulative mode without 91 days gives -1.
     */
    private fun getFilerDays(isReversed: Boolean): Int {
        if (show91DaysTrends) {
            return 91
        }
        return if (isReversed) {
            -1
        } else {
            14
        }
    }

    /**
     * Exactly one of the content root and the progress bar is visible after each call.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            viewBinding.rootView.visibility = View.GONE
            viewBinding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            viewBinding.rootView.visibility = View.VISIBLE
            viewBinding.loadingProgressBar.visibility = View.GONE
        }
    }

    /**
     * A null list sets the adapter to null, which empties the list; showNoData depends on this.
     */
    private fun setupAdapter(data: List<ScoreHistory>?, isCumulative: Boolean = false) {
        viewBinding.trendsList.adapter = data?.let {
            TrendsAdapter(
                requireContext(), R.layout.list_item_score_detail, it, false, isCumulative, getFilerDays(isCumulative)
            )
        }
    }

    /**
     * When the config disables the switch, the layout is hidden and no listener is attached, so
     * the cumulative state is set only once, in onViewCreated.
     */
    private fun setupCumulativeScoreSwitch(cumulativeScoreSwitchEnabled: Boolean) {
        if (cumulativeScoreSwitchEnabled) {
            viewBinding.cumulativeSwitchLayout.visibility = View.VISIBLE
            context?.let {
                viewBinding.trendsCumulativeSwitch.toggle.apply {
                    setTextLeft(it.resources.getString(R.string.cumulative_scores))
                    setTextRight(it.resources.getString(R.string.weekly_trends))
                    setDrawableSwitch(ContextCompat.getDrawable(it, R.drawable.drivewell_trends_switch_trends))
                    visibility = View.VISIBLE
                    setOnCheckedChangeListener(cumulativeSwitchCheckedChangeListener)
                }
            }
        } else {
            viewBinding.cumulativeSwitchLayout.visibility = View.GONE
        }
    }

    private fun setupStateFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs while the view is at least CREATED, so states can arrive
            // while the view is hidden. setLoading dereferences viewBinding, which throws if
            // _viewBinding is null.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.stateFlow.collect {
                    // Every state except Loading hides the spinner. ScoreLoaded, NoData and Error
                    // then get their own handling, and any other state changes only the loading
                    // visibility.
                    if (it is TrendsViewModel.TrendsState.Loading) {
                        setLoading(true)
                    } else {
                        setLoading(false)
                    }
                    if (it is TrendsViewModel.TrendsState.ScoreLoaded) {
                        showScore(it.scoreHistory)
                    } else if (it is TrendsViewModel.TrendsState.NoData) {
                        showNoData()
                    } else if (it is TrendsViewModel.TrendsState.Error) {
                        showError(it.e)
                    }
                }
            }
        }
    }

    /**
     * Only shows a toast and logs; the list keeps whatever adapter it already had.
     */
    fun showError(e: Exception?) {
        mActivity.toast(TAG, mActivity.getString(R.string.network_error_short), Toast.LENGTH_SHORT)
        CLog.e(TAG, "onError: ", e)
    }

    fun showNoData() {
        mActivity.toast(TAG, mActivity.getString(R.string.no_data_available), Toast.LENGTH_SHORT)
        setupAdapter(null)
    }

    /**
     * Uses the cumulative value that is current when the scores arrive, so it also decides the day
     * count in getFilerDays.
     */
    fun showScore(scoreHistory: List<ScoreHistory>?) {
        setupAdapter(scoreHistory, mViewModel.cumulativeStateFlow.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentTrendsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the scope unless its job is known to be inactive already
        if (viewLifecycleOwner.lifecycleScope.coroutineContext[Job]?.isActive != false) {
            viewLifecycleOwner.lifecycleScope.cancel()
        }
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStateFlow()
        val cumulativeScoreSwitchEnabled = ConfigUtils.isCumulativeScoreSwitchEnabled(context)
        setupCumulativeScoreSwitch(cumulativeScoreSwitchEnabled)
        // Seeds cumulative mode as true when the switch is enabled and false otherwise, before the
        // first fetch.
        mViewModel.setCumulativeState(cumulativeScoreSwitchEnabled)
        fetchScoreHistoryData()
    }

    companion object {
        /**
         * Used as the tag for both the toasts and the log calls.
         */
        const val TAG: String = "TrendsFragment"

        @JvmStatic
        fun newInstance(): TrendsFragment = TrendsFragment()

        /** Cumulative score switch, for CheckedChangeDispatcher. */
        @JvmStatic
        fun onCumulativeSwitchChanged(fragment: TrendsFragment, buttonView: CompoundButton?, isChecked: Boolean) {
            // Forwards to the same listener, so an outside dispatch gets the same
            // checked-to-cumulative inversion.
            fragment.cumulativeSwitchCheckedChangeListener.onCheckedChanged(buttonView, isChecked)
        }
    }
}
