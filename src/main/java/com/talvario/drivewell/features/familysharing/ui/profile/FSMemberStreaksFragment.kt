/*
 * Shows one family member's driving streaks as a list, or a no-data notice when none of the shown
 * streaks has trips. The member index comes from the MEMBER_POSITION argument in onCreate.
 * onResume starts the observers once per view; they request the streaks from the view model and
 * collect its profile flow and its UI state flow while the view is at least STARTED. Fetched
 * streaks are converted, filtered and ordered against the configured streaks, then bound to the
 * RecyclerView, while state updates toggle a progress bar or show error toasts.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilyStreaksBinding
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.features.streaks.ui.common.StreaksUtils
import com.talvario.drivewell.features.streaks.ui.details.StreaksRecyclerAdapter
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.CLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FSMemberStreaksFragment : Hilt_FSMemberStreaksFragment() {
    private var _binding: FragmentFamilyStreaksBinding? = null
    /**
     * Throws if read before onCreateView has set the binding or after onDestroy has cleared it.
     */
    private val binding get() = _binding!!
    var mPosition: Int? = null
    private val familyViewModel: FSDetailedViewModel by viewModels()
    /**
     * Holds the view instance that observers were attached to, so resuming the same view adds no
     * duplicate collectors, while a recreated view gets new ones.
     */
    private var mObservedView: View? = null

    companion object {
        const val TAG = "FSMemberStreaksFragment"

        @JvmStatic
        fun newInstance(): FSMemberStreaksFragment {
            val fragment = FSMemberStreaksFragment()
            CLog.v(TAG, "FSMemberStreaksFragment newInstance")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLayoutResId = R.layout.fragment_family_streaks

        arguments?.let {
            // getInt returns 0 when the key is absent, so mPosition stays null only when the
            // fragment has no arguments bundle at all.
            mPosition = it.getInt("MEMBER_POSITION")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Observers are started on the first resume of each view, which also requests the member's
     * streaks.
     */
    override fun onResume() {
        super.onResume()
        mActivity.setDisplayHomeAsUpEnabled(true)

        if (mPosition != null) {
            // Reference comparison: a new view from onCreateView differs from the stored one and
            // triggers a fresh set of observers and a new streak request.
            if (mObservedView !== view) {
                mObservedView = view
                observer()
            }
        } else {
            // Without a member position nothing is observed; showFragment is called with the
            // details fragment's name instead.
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

    private fun handleState(state: FamilySharingUiState) {
        // Only IsLoading and Error change the UI; Init and every other state are ignored.
        when (state) {
            is FamilySharingUiState.IsLoading -> {
                handleLoading(state.isLoading)
            }
            is FamilySharingUiState.Init -> {}
            is FamilySharingUiState.Error -> {
                showToast(requireActivity(), state.message)
            }
            else -> {}
        }

    }

    private fun observeFamilyStreaks() {
        val position = mPosition?.let { it }
        if (position != null) {
            // The request result arrives through mMemberProfileDetails, not as a return value;
            // collection below pauses when the view drops below STARTED and resumes when it starts
            // again.
            familyViewModel.getFamilySharingStreaks(position)
        }

        familyViewModel.mMemberProfileDetails.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { familyState ->
            onStreaksFetched(familyState)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeState() {
        familyViewModel.mState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { state ->
            handleState(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Observes Family Members Streaks based on position
     */
    private fun observer() {
        // The state collector is launched before observeFamilyStreaks issues the streak request.
        observeState()
        observeFamilyStreaks()
    }

    private fun onStreaksFetched(data: MemberProfile?) {
        // A null profile or null streak list leaves the current views unchanged.
        data?.streaks?.let { streaks ->
            val memberStreaks = familyViewModel.convertLegacyStreakFormat(streaks)
            val displayedStreaks = StreaksUtils.INSTANCE.filterAndOrderStreaks(ConfigUtils.getConfiguredStreaks(mActivity), memberStreaks)

            var hasData = false
            // hasData becomes true if any displayed streak has a best record with tripCount above
            // 0. For example, best tripCounts of 0 and 3 give true, while all-null bests, or a
            // null or empty list, give false and show the notice. return@forEach skips only the
            // rest of the current iteration, not the remaining items.
            displayedStreaks?.forEach { streak ->
                if (streak.best != null && streak.best.tripCount > 0) {
                    hasData = true
                    return@forEach
                }
            }

            val memberName = FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(data)

            if (!hasData) {
                binding.frmNoDataNoticeContainer.visibility = View.VISIBLE
                // The member's display name is filled into the no-data message.
                binding.txtNoDataNotice.text = mActivity.resources.getString(R.string.family_streaks_no_data, memberName)
                binding.streaksList.visibility = View.GONE
            } else {
                // Each emission with data builds a new adapter and layout manager, which replace
                // the list's previous contents.
                val adapter = displayedStreaks?.let { StreaksRecyclerAdapter(it, mActivity,false,mActivity.isMilesPreferred()) }
                val mLayoutManager = LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false)
                binding.streaksList.layoutManager = mLayoutManager
                binding.streaksList.adapter = adapter
                binding.frmNoDataNoticeContainer.visibility = View.GONE
                binding.streaksList.visibility = View.VISIBLE
            }
        }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentFamilyStreaksBinding.inflate(inflater, container, false)
        return binding.root
    }
}
