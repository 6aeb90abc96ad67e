/*
 * Shows the score trend list for one family member, chosen by the position passed in the
 * arguments. On each resume, if a position and cached member profiles exist, it starts two
 * collectors bound to the view lifecycle: one on the view model's UI state, which drives the
 * spinner and error toasts, and one on the member's profile details. Before collecting, it asks
 * the view model for trends over a window chosen from config. Each profile that arrives is turned
 * into a sorted, optionally date-filtered score history list for a fresh adapter, or into an
 * empty-state notice; without the position or profiles, the screen switches back to the details
 * fragment.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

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
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilyTrendsBinding
import com.talvario.drivewell.features.familysharing.data.model.FamilySharingConfig
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.TrendsUtils
import com.talvario.sdk.CLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FSMemberTrendsFragment : Hilt_FSMemberTrendsFragment() {
    private val familyviewmodel : FSDetailedViewModel by viewModels()
    private var _binding: FragmentFamilyTrendsBinding? = null
    /**
     * Throws if read before onCreateView inflates the binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    /**
     * Stays null only when there are no arguments; if arguments exist but lack the key, getInt
     * yields 0.
     */
    var mPosition: Int? = null
    private var mAdapter: FSMemberTrendsAdapter? = null
    private var mStateJob: Job? = null
    private var mTrendsJob: Job? = null
    /**
     * 91 when 91-day trends are enabled, otherwise -1; handed to the adapter.
     */
    private val filerDays: Int get() = if (TrendsUtils.show91DaysTrends(mActivity)) 91 else -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_family_trends
        arguments?.let { mPosition = it.getInt("MEMBER_POSITION") }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        mActivity.setDisplayHomeAsUpEnabled(true)
        // Both the position and a non-empty cached profile list are needed, because the trends
        // request indexes members by position.
        if(mPosition != null &&  FamilySharingRepo.mMemberProfile.value?.isNotEmpty()==true) {
            observer()
        } else {
            mActivity.showFragment("FamilySharingDetailsFragment")
        }
    }
    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            binding.loadingProgressBar.visibility = View.GONE
        }
    }
    /**
     * Init needs no UI change; IsLoading toggles the spinner and Error shows a long toast.
     */
    private fun handleState(state: FamilySharingUiState) {
        when (state) {
            is FamilySharingUiState.IsLoading -> handleLoading(state.isLoading)
            is FamilySharingUiState.Error -> {
                showToast(requireActivity(), state.message)
            }
            is FamilySharingUiState.Init -> {
            }
        }
    }
    private fun observeFamilyScoreHistory() {
        // The cumulative switch wins over the 91-day setting, so with both on the window is P1Y;
        // with neither it falls back to P14D.
        if (ConfigUtils.isCumulativeScoreSwitchEnabled(mActivity)) {
            this.familyviewmodel.getFamilySharingTrends(mPosition!!, "?page_size=P1Y&max_age=P1Y")
        } else if(TrendsUtils.show91DaysTrends(mActivity)) {
            this.familyviewmodel.getFamilySharingTrends(mPosition!!, "?page_size=P91D&max_age=P91D")
        } else {
            this.familyviewmodel.getFamilySharingTrends(mPosition!!, "?page_size=P14D&max_age=P14D")
        }
        // Cancelling first keeps repeated resumes from stacking duplicate collectors on the same
        // flow.
        mTrendsJob?.cancel()
        viewLifecycleOwner.apply {
            // Collection pauses while the view is below STARTED, and the view-lifecycle scope ends
            // it when the view is destroyed.
            mTrendsJob = familyviewmodel.mMemberProfileDetails
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach {data -> onTrendsFetched(data)}
                .launchIn(lifecycleScope)
        }
    }
    private fun observeState() {
        mStateJob?.cancel()
        viewLifecycleOwner.apply {
            mStateJob = familyviewmodel.mState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach {data -> handleState(data) }
                .launchIn(lifecycleScope)
        }
    }
    private fun observer() {
        observeState()
        observeFamilyScoreHistory()
    }

    private fun onTrendsFetched(profile: MemberProfile?) {
        val userHistory = profile?.scoreHistory
        // Null when no config has been loaded; only an explicit true selects the cumulative list.
        val showCumulative = (FamilySharingRepo.mFSConfig.value as FamilySharingConfig?)?.showCumulativeMetrics
        var scoreHistoryList =
            userHistory?.let { if(showCumulative == true) it.cumulativeScoreHistory else it.scoreHistory } ?: arrayListOf()

        // Sorts into the order configured for trends before any filtering.
        scoreHistoryList = FamilyUtils.INSTANCE.sortScoreHistories(scoreHistoryList , ConfigUtils.getTrendsOrder(mActivity , true))

        if(ConfigUtils.shouldFilterDataBasedOnEffectiveDate(mActivity)) {
            val appUser = profile?.appUsersObj?.effectiveDate
            if(!appUser.isNullOrEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // SimpleDateFormat.parse throws a ParseException when the string does not match
                // the pattern.
                val effectiveDate: Date = sdf.parse(appUser)!!
                val today = Date().time
                // Filtering applies only once the effective date has been reached; a future
                // effective date leaves the list untouched.
                val isDateOutOfRange = today >= effectiveDate.time
                if (isDateOutOfRange) {
                    //start filtering the score history data
                    val validScoreHistory = scoreHistoryList.filter { scoreHistObj ->
                        if (scoreHistObj.data.isNotEmpty()) {
                            // A history survives if at least one entry falls strictly after the
                            // effective instant, and it keeps all its entries. For example, an
                            // entry stamped exactly at the effective time gives a difference of 0
                            // and does not count.
                            val validList = scoreHistObj.data.filter {
                                val difference = it.date.time - effectiveDate.time
                                difference > 0
                            }
                            //we need at least one day of validity
                            validList.isNotEmpty()
                        } else {
                            false
                        }
                    }
                    scoreHistoryList = validScoreHistory
                }
            }
        }
        // An empty list after sorting and filtering shows the notice with the member's display
        // name instead of the list.
        if(scoreHistoryList.isEmpty()) {
            binding.frmNoDataNoticeContainer.visibility = View.VISIBLE
            val memberName = profile?.let { FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(it) }
            binding.txtNoDataNotice.text = mActivity.resources.getString(R.string.no_score_data, memberName)
            binding.trendsList.visibility = View.GONE
        } else {
            binding.frmNoDataNoticeContainer.visibility = View.GONE
            binding.trendsList.visibility = View.VISIBLE
        }
        // A new adapter is built for every emission, and the !! means a loaded config carrying
        // showCumulativeMetrics is required here.
        mAdapter = FSMemberTrendsAdapter(binding.root.context , R.layout.adapter_family_trends_item , scoreHistoryList , false , showCumulative!! , filerDays)
        binding.trendsList.adapter = mAdapter
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager adds it.
        _binding = FragmentFamilyTrendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "FSMemberTrendsFragment"
        @JvmStatic
        fun newInstance() = FSMemberTrendsFragment().apply {
            CLog.v(TAG, "FSMemberTrendsFragment newInstance")
        }
    }
}
