/*
 * Drives the dashboard's family-sharing card, which can show a loading spinner, a strip of member
 * icons, or a prompt to create a family, or can hide itself. createView inflates the card, gets
 * the activity-scoped view model and loads the shared config flow when it is still empty. Each
 * dashboard resume disables the card, asks the view model for fresh details and restarts the state
 * and member-profile collectors. Each member-profile emission decides whether the card is enabled
 * and which content goes into the frame, then checks for pending invitations.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.cards.DashboardCardManager
import com.talvario.drivewell.databinding.CreateFamilyCardContentBinding
import com.talvario.drivewell.databinding.DashCardFamilySharingBinding
import com.talvario.drivewell.databinding.ViewFamilyCardContentBinding
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FamilySharingCardFragment : DashboardCardManager(R.layout.dash_card_family_sharing) {
    /**
     * Nullable backing field. The getter below throws if it is read before createView assigns it.
     */
    private var _viewBinding: DashCardFamilySharingBinding? = null
    private val viewBinding get() = _viewBinding!!

    /**
     * Assigned only in setFamilyViewCardContent, so the getter throws until member content has
     * been inflated.
     */
    private var _viewFamilyViewBinding: ViewFamilyCardContentBinding? = null
    private val viewFamilyViewBinding get() = _viewFamilyViewBinding!!

    /**
     * Assigned only in setFamilyDecisionCardContent, so the getter throws until the prompt has
     * been inflated.
     */
    private var _viewSubBinding: CreateFamilyCardContentBinding? = null
    private val viewSubBinding get() = _viewSubBinding!!

    /**
     * Assigned in createView, so onDashboardResumed must run after it or this property access
     * throws.
     */
    lateinit var familyviewmodel: FamilySharingDashboardViewModel
    /**
     * These jobs are kept so that each restart cancels the previous collector, which leaves one
     * live collector per flow.
     */
    private var stateJob: Job? = null
    private var familyInfoJob: Job? = null
    private var userPrefJob: Job? = null
    override fun createView(): View {
        super.createView()
        _viewBinding = DashCardFamilySharingBinding.inflate(mInflater, mParentlayout, false)
        mCardView = viewBinding.root

        // The view model is scoped to mActivity, so other users of the same activity share this
        // instance and its flows.
        familyviewmodel =
            ViewModelProvider(
                mActivity,
                mActivity.defaultViewModelProviderFactory,
            ).get(
                FamilySharingDashboardViewModel::class.java,
            )

        val familySharingConfigFlow = FamilySharingRepo.mFSConfig
        // The config loads from FamilyUtils only when nothing has set the shared flow yet.
        if (familySharingConfigFlow.value == null) {
            familySharingConfigFlow.value = FamilyUtils.INSTANCE.loadFamilySharingConfig(mActivity)
        }

        return mCardView
    }

    override fun onDashboardResumed() {
        super.onDashboardResumed()
        // The card stays disabled until handleFamilyInfo checks the size constraints.
        setEnable(false) // initially disable familysharing card

        familyviewmodel.fetchFamilySharingDetails()
        // Called on every resume, and each call replaces the previous collectors on the dashboard
        // view lifecycle scope.
        observe()
    }

    private fun checkInvitation() {
        val pendingGroups = ArrayList<UserGroups.UserGroup>()
        // If the user groups or their results are null, nothing happens.
        FamilySharingRepo.mUserGroupsObj.value?.results?.let { groups ->
            if (groups.isNotEmpty()) {
                for (group in groups) {
                    if (group.membershipStatus == MembershipStatus.INVITE_PENDING) {
                        pendingGroups.add(group)
                    }
                }
                // The dialog opens once, whether one group or several are pending.
                if (pendingGroups.isNotEmpty()) {
                    mActivity.showFragment("FSInvitationDialogFragment")
                }
            }
        }
    }

    private fun observe() {
        observeState()
        observeFamilyInfo()
    }

    private fun handleState(state: FamilySharingUiState) {
        when (state) {
            is FamilySharingUiState.Init -> {}

            is FamilySharingUiState.IsLoading -> handleLoading(state.isLoading)

            is FamilySharingUiState.Error -> {
                // requireActivity throws if the dashboard fragment is no longer attached.
                showToast(mDashboard.requireActivity(), state.message)
            }
        }
    }

    private fun observeState() {
        stateJob?.cancel()
        // Collection pauses while the view lifecycle is below STARTED and stops when the view
        // lifecycle scope is cancelled.
        stateJob = familyviewmodel.mState
            .flowWithLifecycle(mDashboard.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleState(it) }
            .launchIn(mDashboard.viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFamilyInfo() {
        familyInfoJob?.cancel()
        familyInfoJob = familyviewmodel.mMemberProfileInfo
            .flowWithLifecycle(mDashboard.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleFamilyInfo(it) }
            .launchIn(mDashboard.viewLifecycleOwner.lifecycleScope)
    }

    private fun handleFamilyInfo(memberProfiles: List<MemberProfile>) {
        // The member count is stored in FamilyUtils before the constraint checks below run.
        FamilyUtils.INSTANCE.setFamilyMemberSize(memberProfiles.size)
        // The card stays disabled only when constraints are enabled and not satisfied. For
        // example, with constraints disabled, any list, including an empty one, enables the card.
        if (FamilyUtils.INSTANCE.areFamilySizeConstraintsEnabled(mActivity) &&
            !FamilyUtils.INSTANCE.isFamilySizeConstraintSatisfied(mActivity)
        ) {
            setEnable(false)
        } else {
            setEnable(true)
            // An empty list shows the create prompt or hides the card, based on the stored
            // preference. A non-empty list shows the member strip.
            if (memberProfiles.isEmpty()) {
                setFamilyCardBasedOnUserPref()
            } else {
                setFamilyViewCardContent(memberProfiles)
            }
            // Invitations are checked only on the enabled path.
            checkInvitation()
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            viewBinding.loadingProgressBar.visibility = View.GONE
        }
    }

    private fun onDismissFamilyCard() {
        // This hides the card and then saves true through the view model. Whenever the preference
        // flow emits true, setFamilyDecisionCardContent hides the card.
        hide(true) // once dismissed it will never appear in future
        familyviewmodel.saveUserData(true)
    }

    private fun onViewFamily() {
        mActivity.getAnalyticsLogger().logCustomEvent(
            AppAnalyticsScreenDefault.OVERVIEW, "button_tap",
            AppAnalyticsScreenDw.FAMILY_CARD, null,
        )
        mActivity.showFragment("FamilySharingDetailsFragment")
    }

    private fun setFamilyCardBasedOnUserPref() {
        // Replaces the previous collector on each call; each emission redraws the prompt or hides
        // the card.
        userPrefJob?.cancel()
        userPrefJob = familyviewmodel.readUserData()
            .flowWithLifecycle(mDashboard.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { dismiss ->
                setFamilyDecisionCardContent(dismiss)
            }
            .launchIn(mDashboard.viewLifecycleOwner.lifecycleScope)
    }

    private fun setFamilyDecisionCardContent(dismissCard: Boolean) {
        // false draws the create-family prompt, and true hides the card.
        if (!dismissCard) {
            viewBinding.txtFamilyCardTitle.visibility = View.GONE
            viewBinding.loadingProgressBar.visibility = View.GONE
            viewBinding.frmFamilyCardContent.apply {
                // The frame is cleared first because the inflate below attaches to it. Without
                // this, repeated emissions would stack copies of the prompt.
                removeAllViews()
                val inflater: LayoutInflater =
                    mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                _viewSubBinding = CreateFamilyCardContentBinding.inflate(
                    inflater,
                    this,
                    true,
                )
                // Show the cancel button only when the view model allows closing the card
                if (familyviewmodel.isShowCloseBtn(mActivity)) {
                    viewSubBinding.imgButCancel.visibility = View.VISIBLE
                } else {
                    viewSubBinding.imgButCancel.visibility = View.GONE
                }
                viewSubBinding.butFamilyMore.setOnClickListener {
                    mActivity.getAnalyticsLogger().logCustomEvent(
                        AppAnalyticsScreenDefault.OVERVIEW, "button_tap",
                        AppAnalyticsScreenDw.FAMILY_CARD, null,
                    )
                    mActivity.showFragment("FamilyDecisionFragment")
                }
                // The card is dismissed before the dismiss event is logged.
                viewSubBinding.imgButCancel.setOnClickListener {
                    onDismissFamilyCard()
                    mActivity.getAnalyticsLogger().logCustomEvent(
                        AppAnalyticsScreenDefault.OVERVIEW, "button_tap",
                        AppAnalyticsScreenDw.FAMILY_CARD_DISMISS, null,
                    )
                }
            }
        } else {
            hide(true)
        }
    }

    private fun setFamilyViewCardContent(memberProfiles: List<MemberProfile>) {
        // The header is shown only in the member view. The prompt path sets it to GONE.
        viewBinding.txtFamilyCardTitle.text = mDashboard.getString(R.string.family_title)
        viewBinding.txtFamilyCardTitle.typeface = Typeface.DEFAULT_BOLD
        viewBinding.txtFamilyCardTitle.visibility = View.VISIBLE
        viewBinding.navigateArrow.visibility = View.VISIBLE
        viewBinding.loadingProgressBar.visibility = View.GONE

        viewBinding.frmFamilyCardContent.apply {
            // The frame is cleared for the same reason as in the prompt path, since this runs on
            // every non-empty emission.
            removeAllViews()
            val inflater: LayoutInflater =
                mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            _viewFamilyViewBinding = ViewFamilyCardContentBinding.inflate(
                inflater,
                this,
                true,
            )
            // A new adapter is built on each emission from the full profile list, and then
            // replaces the grid's adapter.
            val familyCardAdapter = FamilySharingCardAdapter(memberProfiles, mActivity)
            familyCardAdapter.notifyDataSetChanged()
            viewFamilyViewBinding.hrzgFamilyIcons.adapter = familyCardAdapter
            // The icons are laid out in a single row whose height wraps its content.
            viewFamilyViewBinding.hrzgFamilyIcons.setNumRows(1)
            viewFamilyViewBinding.hrzgFamilyIcons.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

            // Both the icon overlay and the whole card open the details screen, but only when the
            // view model allows it.
            if (familyviewmodel.isShowFamilyDetailsBtn(mActivity)) {
                viewFamilyViewBinding.hrzgFamilyIconsTransparentView.setOnClickListener {
                    onViewFamily()
                }
                viewBinding.dashCardFamilyParentLayout.setOnClickListener {
                    onViewFamily()
                }
            }
        }
    }

    private fun showToast(
        context: Context,
        message: String?,
    ) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val TAG = "FamilySharingCardFragment"

        @JvmStatic
        fun newInstance(): FamilySharingCardFragment {
            val cardFragment = FamilySharingCardFragment()
            CLog.v(TAG, "FamilySharingCardFragment newInstance")
            return cardFragment
        }
    }
}
