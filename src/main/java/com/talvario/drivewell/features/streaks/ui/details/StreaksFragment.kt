/*
 * Shows the streaks details screen. Once the view exists, two collectors on the view model send UI
 * state and streak data to handlers. Those handlers toggle a progress bar, show error toasts, and
 * either fill a vertical list or show an empty message. The binding exists only between
 * onCreateView and onDestroyView, and both collectors are tied to the view lifecycle so they touch
 * it only while it is set. Screen analytics are logged with true on resume and false on pause.
 */
package com.talvario.drivewell.features.streaks.ui.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentStreaksBinding
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.drivewell.features.streaks.ui.common.StreaksUtils
import com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel.StreaksUiState
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.types.AppAnalyticsScreen
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StreaksFragment : Hilt_StreaksFragment() {

    private var _viewBinding: FragmentStreaksBinding? = null

    private val mViewModel: StreaksViewModel by viewModels()

    /**
     * Non-null access that throws if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val viewBinding: FragmentStreaksBinding
        get() = _viewBinding!!
    /**
     * The same screen value is logged on both resume and pause, so each pair of calls refers to
     * one screen.
     */
    private val SCREEN: AppAnalyticsScreen = AppAnalyticsScreenDefault.STREAKS

    init {
        this.mTitleResId = R.string.streaks
        this.mLayoutResId = R.layout.fragment_streaks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentStreaksBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once per view, so one pair of collectors runs in the view lifecycle scope; they
        // are only cancelled when the view is destroyed.
        observer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while the
        // fragment instance outlives it.
        _viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(SCREEN, true)
        mActivity.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(SCREEN, false)
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            viewBinding.loadingProgressBar.visibility = View.GONE
        }
    }

    /**
     * Init and any state not listed leave the UI unchanged. Only an IsLoading(false) state hides
     * the progress bar; an Error state leaves it as it was.
     */
    private fun handleState(state: StreaksUiState?) {
        when (state) {
            is StreaksUiState.Init -> {
            }

            is StreaksUiState.Error -> {
                // requireActivity throws when the fragment is detached, but this handler only runs
                // while the view lifecycle is at least STARTED.
                showToast(requireActivity(), state.message)
            }

            is StreaksUiState.IsLoading -> {
                handleLoading(state.isLoading)
            }

            else -> {
            }
        }
    }

    private fun observeState() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and collects again
        // when it returns, so handlers never update a stopped view.
        mViewModel.mState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                handleState(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeStreaks() {
        mViewModel.mStreaksDetails
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { streaks ->
                onStreaksFetched(streaks)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observer() {
        observeState()
        observeStreaks()
    }

    /**
     * A null value leaves whatever list or empty message was shown before. Otherwise all streaks
     * are filtered and ordered by the configured streaks before the display check.
     */
    private fun onStreaksFetched(streaks: Streaks?) {
        streaks?.let {
            val allStreaks = it.streaks
            val configOrders = ConfigUtils.getConfiguredStreaks(mActivity)
            val orderedStreaks = StreaksUtils.INSTANCE.filterAndOrderStreaks(configOrders, allStreaks)

            // display details when at least one streak has a best run with trips
            if (orderedStreaks != null && orderedStreaks.any { streak ->
                    streak.best?.let { best ->
                        return@any best.tripCount > 0
                    }
                    // A streak without a best run counts as having no trips. For example, bests of
                    // null and tripCount 0 give the empty message, while any best with tripCount 3
                    // shows the list.
                    false
                }
            ) {
                // Each emission builds a new adapter and layout manager that replace the previous
                // ones on the list, so stale data is never mixed with new data.
                val adapter = StreaksRecyclerAdapter(
                    orderedStreaks,
                    mActivity,
                    false,
                    mActivity.isMilesPreferred
                )
                val context: Context = mActivity.applicationContext
                val layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                viewBinding.streaksList.layoutManager = layoutManager
                viewBinding.streaksList.adapter = adapter
                viewBinding.txtEmpty.visibility = View.GONE
                viewBinding.streaksList.visibility = View.VISIBLE
            } else {
                viewBinding.txtEmpty.visibility = View.VISIBLE
                viewBinding.txtEmpty.text = mActivity.resources.getString(R.string.no_streaks)
                viewBinding.streaksList.visibility = View.GONE
            }
        }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {

        const val TAG = "StreaksFragment"

        @JvmStatic
        fun newInstance(): StreaksFragment {
            val fragment = StreaksFragment()
            return fragment
        }
    }
}
